/*
 * User actions on the contact screen: the two text events carry the new value, while the button
 * press and message-shown events carry no data.
 */
package com.fensalio.happinesscalculator.domain.model.contact

sealed class ContactUsUiEvent {
    data class OnNameEntered(val name: String) : ContactUsUiEvent()
    data class OnMessageEntered(val message: String) : ContactUsUiEvent()
    object OnButtonPressed : ContactUsUiEvent()
    object OnMessageShown : ContactUsUiEvent()
}
