package com.fensalio.happinesscalculator

import dagger.hilt.android.HiltAndroidApp

/**
 * The application: Hilt's root component lives here (through Hilt_App).
 */
@HiltAndroidApp(android.app.Application::class)
class App : Hilt_App()
