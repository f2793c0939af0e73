package com.fensalio.happinesscalculator.ui.bottom_sheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * The backtick names contain characters that break Kotlin naming rules, so those lint warnings are
 * silenced.
 */
@Suppress("ObjectPropertyName", "ObjectLiteralToLambda")
object `ComposableSingletons$TaskRatingBottomSheetKt` {
  internal val `lambda-1`: @Composable RowScope.() -> Unit = @Composable
      composableLambdaInstance@{ ->
        Text(
          text =
            """
              Complete Activity
              """.trimIndent(),
          style = MaterialTheme.typography.body1
        )
      }
}
