package com.fensalio.happinesscalculator.ui.subscriptions_status_screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Fixed English labels used as RowScope content, for example inside a button.
 */
object ComposableSingletonsSubscriptionStatusKt {

    /**
     * lambda1 and lambda3 render identical text.
     */
    @JvmField
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = "Cancel Subscription",
            style = MaterialTheme.typography.body1
        )
    }

    /**
     * lambda2 and lambda4 render identical text.
     */
    @JvmField
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = "Resume Subscription",
            style = MaterialTheme.typography.body1
        )
    }

    @JvmField
    val lambda3: @Composable RowScope.() -> Unit = {
        Text(
            text = "Cancel Subscription",
            style = MaterialTheme.typography.body1
        )
    }

    @JvmField
    val lambda4: @Composable RowScope.() -> Unit = {
        Text(
            text = "Resume Subscription",
            style = MaterialTheme.typography.body1
        )
    }
}
