/*
 * Tells the splash screen whether to skip straight to login, as read by the injected use case.
 */
package com.fensalio.happinesscalculator.ui.splash_screen

import androidx.lifecycle.ViewModel
import com.fensalio.happinesscalculator.domain.use_cases.ReadSkipSplashBoolUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel class SplashScreenViewModel
@Inject constructor(readSkipSplashBoolUseCase: ReadSkipSplashBoolUseCase): ViewModel() {
	// The use case is invoked once, at construction, and its result is kept as returned.
	val skipToLoginScreen = readSkipSplashBoolUseCase()
}
