/*
 * Loads all notifications once, when the view model is created, and exposes the result as a
 * read-only StateFlow of NotificationScreenUIState. The init block starts the load in
 * viewModelScope on the injected IO dispatcher, so the work is cancelled when the view model is
 * cleared. Only a successful response changes the state. Errors and exceptions are just logged,
 * leaving the status empty and the list unchanged.
 */
package com.fensalio.happinesscalculator.ui.notification_screen

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensalio.happinesscalculator.domain.repository.NotificationRepository
import com.fensalio.happinesscalculator.utils.DispatcherProvider
import com.fensalio.happinesscalculator.utils.networkResult.onError
import com.fensalio.happinesscalculator.utils.networkResult.onException
import com.fensalio.happinesscalculator.utils.networkResult.onSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val notificationRepository: NotificationRepository,
    private val dispatcher: DispatcherProvider
) : ViewModel() {

    /**
     * Only this class writes the state; collectors get the read-only view below.
     */
    private val _notificationUiState = MutableStateFlow(NotificationScreenUIState())
    val notificationUiState: StateFlow<NotificationScreenUIState> =
        _notificationUiState.asStateFlow()

    init {
        getAllNotifications()
    }

    private fun getAllNotifications()=viewModelScope.launch(dispatcher.io) {

        val response = notificationRepository.getAllNotification()

        response
            .onSuccess {
                // update applies the copy atomically, so the "success" status and the new list
                // always appear together.
                _notificationUiState.update { state ->
                    state.copy(
                        status = "success",
                        notifications = it
                    )
                }
            }
            .onError { code, message ->
                Log.d("HomeActivityViewModel ERROR", "code = $code message = $message")
            }
            .onException {
                Log.d("HomeActivityViewModel EXCEPTION", it.toString())
            }

    }


}
