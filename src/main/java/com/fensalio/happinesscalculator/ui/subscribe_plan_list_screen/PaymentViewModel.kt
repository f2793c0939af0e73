/*
 * Loads subscription plans when created and runs a checkout flow through the payment repository,
 * publishing results as five separate read-only StateFlows. Each public action launches a
 * coroutine in viewModelScope on the IO dispatcher, awaits one repository call, and on success
 * copies new fields into exactly one state, except handleSuccess, which writes success state
 * twice. Failures are logged, and apart from getPlans clearing its loading flag they leave state
 * untouched. Nothing here enforces an order between initialiseCheckout and handleSuccess or
 * handleFailure; each takes its planId from the caller.
 */
package com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalio.happinesscalculator.domain.repository.PaymentRepository
import com.fensalio.happinesscalculator.utils.DispatcherProvider
import com.fensalio.happinesscalculator.utils.networkResult.onError
import com.fensalio.happinesscalculator.utils.networkResult.onException
import com.fensalio.happinesscalculator.utils.networkResult.onSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the repository and the dispatcher provider through the injected constructor.
 */
@HiltViewModel
class PaymentViewModel
@Inject
constructor(
    private val paymentRepository: PaymentRepository,
    private val dispatcher: DispatcherProvider

    ) : ViewModel() {

    // Each private MutableStateFlow is written only inside this class through update, which
    // applies the copy atomically; screens receive the read-only view from asStateFlow.
    private val _getPlansUiState = MutableStateFlow(GetPlansUIState())
    val getPlansUiState: StateFlow<GetPlansUIState> = _getPlansUiState.asStateFlow()

    private val _initialiseUiState = MutableStateFlow(InitialiseUIState())
    val initialiseUiState: StateFlow<InitialiseUIState> = _initialiseUiState.asStateFlow()


    private val _successUiState = MutableStateFlow(SuccessUIState())
    val successUiState: StateFlow<SuccessUIState> = _successUiState.asStateFlow()

    private val _failureUiState = MutableStateFlow(FailureUIState())
    val failureUiState: StateFlow<FailureUIState> = _failureUiState.asStateFlow()

    private val _planStatusUiState = MutableStateFlow(PlanStatusUiState())
    val planStatusUiState: StateFlow<PlanStatusUiState> = _planStatusUiState.asStateFlow()


    // MoveToHome only sets isSuccessful and keeps the current message; handleSuccess also reaches
    // this path after a successful repository call.
    fun onEvent(subscribeEvent: SubscribeEvent){
        when(subscribeEvent){
            is SubscribeEvent.MoveToHome ->{
                _successUiState.update {
                    it.copy(isSuccessful =  true)
                }
            }
        }
    }


    // Runs once per ViewModel instance, so plans are fetched when the ViewModel is first created,
    // not again each time a screen collects the state.
    init {
        getPlans()
    }

    // loading is set true before the repository call and cleared in each of the three outcomes, so
    // it never stays true once the call returns a result.
    private fun getPlans(): Job = viewModelScope.launch(dispatcher.io) {
        _getPlansUiState.update {
            it.copy(loading = true)
        }
        paymentRepository.getPlans()
            .onSuccess { data ->
                Log.d("PaymentViewModel", "getPlans $data")
                // The first plan returned becomes the preselected plan, so the screen has a
                // selection before the user picks one; an empty list leaves no plan selected.
                _getPlansUiState.update {
                    it.copy(
                        plansList = data,
                        freePlan = data.firstOrNull(),
                        loading = false
                    )
                }

            }.onError { code, message ->
                _getPlansUiState.update {
                    // On an error response only loading changes; plansList and freePlan keep
                    // whatever they held before, the initial defaults on a first failed load.
                    it.copy(loading = false)
                }
                Log.d("PaymentViewModel", "getPlans code = $code message = $message")
            }.onException { e ->
                _getPlansUiState.update {
                    it.copy(loading = false)
                }
                Log.d("PaymentViewModel", "getPlans exception = $e")
            }
    }

    // On success, every checkout secret is written in the same update that sets isSuccessful, so
    // collectors never see success without the keys. Errors and exceptions are only logged, and
    // the state stays as it was.
    fun initialiseCheckout(planId: String): Job = viewModelScope.launch(dispatcher.io) {
        // On success the client secret is stored twice: inside setupIntent and as its own
        // clientSecret field, read from that same setupIntent.
        paymentRepository.initialiseCheckout(planId)
            .onSuccess { data ->
                _initialiseUiState.update {
                    it.copy(
                        isSuccessful = true,
                        customerId = data.customer_id,
                        ephemeralKey = data.ephemeralKey,
                        planId = data.plan_id,
                        setupIntent = data.setupIntent,
                        clientSecret = data.setupIntent.client_secret
                    )
                }
            }.onError { code, message ->
                Log.d("PaymentViewModel", "initialiseCheckout code = $code message = $message")
            }.onException { e ->
                Log.d("PaymentViewModel", "initialiseCheckout exception = $e")
            }
    }

    fun handleSuccess(planId: String, paymentMethodId: String): Job =
        viewModelScope.launch(dispatcher.io) {
            // Logs under its own tag, not the "PaymentViewModel" tag used by every other log here.
            Log.d("HANDLE PAYMENT SUCCESS", "handleSuccess: $planId $paymentMethodId")
            paymentRepository.handleSuccess(planId, paymentMethodId)
                .onSuccess {
                    // These are two separate updates: isSuccessful flips first, then the message
                    // is set, so a collector can briefly see success with the previous message.
                    onEvent(SubscribeEvent.MoveToHome)
                    _successUiState.update {
                        it.copy(message = "Payment Successful")
                    }

                }.onError { code, message ->
                    Log.d("PaymentViewModel", "handleSuccess code = $code message = $message")
                }.onException { e ->
                    Log.d("PaymentViewModel", "handleSuccess exception = $e")
                }

        }

    // message and isFailure are set together, and only when the repository accepts the failure
    // report; if that report itself errors or throws, failureUiState does not change.
    fun handleFailure(planId: String): Job = viewModelScope.launch(dispatcher.io) {
        paymentRepository.handleFailure(planId)
            .onSuccess {
                _failureUiState.update {
                    it.copy(message = "Payment Failed", isFailure = true)
                }
            }.onError { code, message ->
                Log.d("PaymentViewModel", "handleFailure code = $code message = $message")
            }.onException { e ->
                Log.d("PaymentViewModel", "handleFailure exception = $e")
            }
    }


    // Only canceled changes, and only on success; resumedSuccessfully keeps its value, so after a
    // resume followed by a cancel both flags read true.
    fun cancelSubscription(): Job = viewModelScope.launch(dispatcher.io) {
        paymentRepository.cancelSubscription()
            .onSuccess {
                _planStatusUiState.update {
                    it.copy(canceled = true)
                }
                Log.d("PaymentViewModel", "cancel subscription Success")
            }.onError { code, message ->
                Log.d("PaymentViewModel", "cancel subscription Error : code = $code message = $message")
            }.onException { e ->
                Log.d("PaymentViewModel", "cancel subscription exception = $e")
            }
    }

    fun resumeSubscription(): Job = viewModelScope.launch(dispatcher.io) {
        paymentRepository.resumeSubscription()
            .onSuccess {
                // canceled is cleared in the same update that sets resumedSuccessfully, so the two
                // flags do not flip in separate steps.
                _planStatusUiState.update {
                    it.copy(canceled = false, resumedSuccessfully = true)
                }
                Log.d("PaymentViewModel", "resume subscription Success")
            }.onError { code, message ->
                Log.d("PaymentViewModel", "resume subscription Error : code = $code message = $message")
            }.onException { e ->
                Log.d("PaymentViewModel", "resume subscription exception = $e")
            }
    }


}
