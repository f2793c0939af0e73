/*
 * Keeps text composables for the subscription status screen as shared constant lambdas. Each one
 * renders a fixed label in body1 typography inside a RowScope, so it fits a Row-content slot.
 */
package com.fensalio.happinesscalculator.ui.subscriptions_status_screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * As object fields, the lambdas are created only once, so passing one gives the same instance on
 * every recomposition.
 */
object ComposableSingletonsSubscriptionStatusKt {

    /**
     * cancelSubscriptionText and cancelTrialSubscriptionText render identical text.
     */
    @JvmField
    val cancelSubscriptionText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Cancel Subscription",
            style = MaterialTheme.typography.body1
        )
    }

    /**
     * resumeSubscriptionText and resumeTrialSubscriptionText render identical text.
     */
    @JvmField
    val resumeSubscriptionText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Resume Subscription",
            style = MaterialTheme.typography.body1
        )
    }

    @JvmField
    val cancelTrialSubscriptionText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Cancel Subscription",
            style = MaterialTheme.typography.body1
        )
    }

    /**
     * The text style comes from MaterialTheme at composition time, so it follows whichever theme
     * encloses the call site.
     */
    @JvmField
    val resumeTrialSubscriptionText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Resume Subscription",
            style = MaterialTheme.typography.body1
        )
    }
}
