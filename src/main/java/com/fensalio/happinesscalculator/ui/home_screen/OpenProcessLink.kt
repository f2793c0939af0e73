/*
 * A no-argument callback that opens a fixed web page by starting an ACTION_VIEW intent from the
 * held context, so the system picks an app such as a browser to show it.
 */
package com.fensalio.happinesscalculator.ui.home_screen

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat

class OpenProcessLink(
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        val browserIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://product-site.example/#process")
        )
        ContextCompat.startActivity(context,browserIntent,null)
    }
}
