/*
 * Backs the contact screen with one state flow that the UI reads and changes through events.
 * Creating the view model starts loading the contact details. Events edit the name and message
 * fields or clear a snackbar that has been shown. A button press sends the stored name and message
 * through the repository. Both network calls run on the io dispatcher in the view model scope and
 * report back only by copying new values into the state. Failures are logged, and on submit they
 * also end loading.
 */
package com.fensalio.happinesscalculator.ui.contact_us_screen

import android.util.Log
import androidx.compose.material.SnackbarDuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalio.happinesscalculator.domain.model.contact.ContactUsUiEvent
import com.fensalio.happinesscalculator.domain.model.contact.ContactUsUiState
import com.fensalio.happinesscalculator.domain.repository.ContactRepository
import com.fensalio.happinesscalculator.utils.DispatcherProvider
import com.fensalio.happinesscalculator.utils.SnackbarContent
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

@HiltViewModel
class ContactUsViewModel @Inject constructor(
    private val contactRepository: ContactRepository,
    private val dispatcher: DispatcherProvider
) : ViewModel() {

    /**
     * Every change goes through update, which applies its lambda as an atomic compare-and-set, so
     * writes from several io coroutines do not overwrite one another.
     */
    private val _contactUsUiState = MutableStateFlow(ContactUsUiState())
    val contactUsUiState: StateFlow<ContactUsUiState> = _contactUsUiState.asStateFlow()

    init {
        // Runs once per view model instance, so contact details are fetched again only when a new
        // view model is created.
        getContactDetails()
    }

    fun onEvent(event: ContactUsUiEvent) {
        when (event) {
            ContactUsUiEvent.OnButtonPressed -> {
                // Name and message are read from the state at press time, so they are whatever the
                // last OnNameEntered and OnMessageEntered events stored, empty strings included.
                onSubmit(
                    contactUsUiState.value.name,
                    contactUsUiState.value.message
                )
            }

            ContactUsUiEvent.OnMessageShown -> {
                // Clears both snackbar fields after the UI reports the message as shown, so a
                // later state emission does not show it again.
                _contactUsUiState.update {
                    it.copy(
                        snackbarMessage = null,
                        snackbarContent = null
                    )

                }
            }

            is ContactUsUiEvent.OnMessageEntered -> {
                _contactUsUiState.update {
                    it.copy(message = event.message)
                }
            }

            is ContactUsUiEvent.OnNameEntered -> {
                _contactUsUiState.update {
                    it.copy(name = event.name)
                }

            }
        }
    }

    private fun onSubmit(name: String, message: String): Job {
        // onEvent ignores the returned Job, and the coroutine ends if the view model scope is
        // cancelled.
        return viewModelScope.launch(dispatcher.io) {
            // Loading is switched on before the request, and each of the three result branches
            // below switches it off again.
            _contactUsUiState.update {
                it.copy(isLoading = true)
            }
            val result = contactRepository.sendMessage(name = name, message = message)
            result
                .onSuccess {
                    // On success, toggleSnackbar is flipped, so the new state differs from the old
                    // one even when the same success text is already set.
                    _contactUsUiState.update {
                        it.copy(
                            isLoading = false,
                            snackbarMessage = "Successful !!",
                            snackbarContent = SnackbarContent(
                                "Successful !!",
                                null,
                                SnackbarDuration.Short
                            ),
                            toggleSnackbar = !contactUsUiState.value.toggleSnackbar,
                        )
                    }
                    Log.d("ContactUsViewModel onSubmit SUCCESS", it.toString())
                }
                .onError { code, message ->
                    _contactUsUiState.update {
                        // Error and exception results only stop loading and show no snackbar, so
                        // the user's text stays in the state.
                        it.copy(isLoading = false)
                    }
                    Log.d("ContactUsViewModel onSubmit ERROR", "code = $code, message $message")
                }
                .onException { throwable ->
                    _contactUsUiState.update {
                        it.copy(isLoading = false)
                    }
                    Log.d("ContactUsViewModel onSubmit EXCEPTION", throwable.toString())
                }
        }
    }

    private fun getContactDetails(): Job {
        return viewModelScope.launch(dispatcher.io) {
            contactRepository.contactUsDetails()
                .onSuccess {
                    // All five fields come from the first element of data, and first() throws
                    // NoSuchElementException if that list is empty.
                    _contactUsUiState.update { state ->
                        state.copy(
                            email = it.data.first().contact_email,
                            phoneNumber = it.data.first().contact_phone,
                            instagramUrl = it.data.first().instagram_url,
                            facebookUrl = it.data.first().facebook_url,
                            websiteUrl = it.data.first().website_url
                        )
                    }
                }
                .onError { code, message ->
                    Log.d(
                        "ContactUsViewModel getContactDetails ERROR",
                        "code = $code, message $message"
                    )
                }
                .onException { throwable ->
                    Log.d("ContactUsViewModel getContactDetails EXCEPTION", throwable.toString())
                }

        }
    }

}
