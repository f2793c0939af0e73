/*
 * Gives one injected SubScreenViewModel to every ViewModelProvider that uses this factory, so all
 * callers share its state.
 */
package com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubscribeViewModelFactory @Inject constructor(
    private val sharedViewModel: SubScreenViewModel
) : ViewModelProvider.Factory {

    /**
     * isAssignableFrom also accepts supertypes such as ViewModel itself; any other class throws
     * IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SubScreenViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST") return sharedViewModel as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
