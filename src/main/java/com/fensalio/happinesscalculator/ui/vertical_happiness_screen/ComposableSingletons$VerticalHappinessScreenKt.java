package com.fensalio.happinesscalculator.ui.vertical_happiness_screen;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.fensalio.happinesscalculator.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Each button label is built once, in a static field, and shared by every call, so recomposition
 * does not create a new lambda.
 */
public final class ComposableSingletons$VerticalHappinessScreenKt {
    public static final ComposableSingletons$VerticalHappinessScreenKt INSTANCE = new ComposableSingletons$VerticalHappinessScreenKt();
    /**
     * The integer key must match the one given to traceEventStart in the matching body. The false
     * flag leaves the lambda untracked for captured state.
     */
    public static Function3<RowScope, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(-827949495,
            false, ComposableSingletons$VerticalHappinessScreenKt$1.INSTANCE);
    public static Function3<RowScope, Composer, Integer, Unit> lambda_2 = (Function3) ComposableLambdaKt.composableLambdaInstance(-1946372526,
            false, ComposableSingletons$VerticalHappinessScreenKt$2.INSTANCE);
    public static Function3<RowScope, Composer, Integer, Unit> lambda_3 = (Function3) ComposableLambdaKt.composableLambdaInstance(-447751958,
            false, ComposableSingletons$VerticalHappinessScreenKt$3.INSTANCE);

    public final Function3<RowScope, Composer, Integer, Unit> getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda_2$app_release() {
        return lambda_2;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda_3$app_release() {
        return lambda_3;
    }
}

final class ComposableSingletons$VerticalHappinessScreenKt$1 extends Lambda implements Function3 {
    public static final ComposableSingletons$VerticalHappinessScreenKt$1 INSTANCE = new ComposableSingletons$VerticalHappinessScreenKt$1();

    ComposableSingletons$VerticalHappinessScreenKt$1() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Generic entry point. It casts the erased arguments to their real types and returns Unit.
        // A third argument that is not a Number throws ClassCastException.
        invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$TextButton, Composer $composer, int $changed) {
        // Fails fast if the receiver scope is null.
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Skip recomposition when nothing changed
        if (($changed & 0x51) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Tracing is checked separately before start and before end, so each event call runs
            // only while tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-827949495, $changed, -1,
                        "com.fensalio.happinesscalculator.ui.vertical_happiness_screen.ComposableSingletons$VerticalHappinessScreenKt.lambda-1.<anonymous> (VerticalHappinessScreen.kt:118)");
            }
            TextStyle body2 = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getBody2();
            // The three trailing ints record which arguments were passed and which changed.
            // Editing the argument list means updating them too.
            TextKt.Text__4IGK_g("Skip", null, ColorKt.getAboutUsTextColor(), 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, body2, $composer, 390, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}

final class ComposableSingletons$VerticalHappinessScreenKt$2 extends Lambda implements Function3 {
    public static final ComposableSingletons$VerticalHappinessScreenKt$2 INSTANCE = new ComposableSingletons$VerticalHappinessScreenKt$2();

    ComposableSingletons$VerticalHappinessScreenKt$2() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$OutlinedButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
        if (($changed & 0x51) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1946372526, $changed, -1,
                        "com.fensalio.happinesscalculator.ui.vertical_happiness_screen.ComposableSingletons$VerticalHappinessScreenKt.lambda-2.<anonymous> (VerticalHappinessScreen.kt:248)");
            }
            TextStyle body1 = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getBody1();
            // The spaces pad the label so the button is wider than the word alone.
            TextKt.Text__4IGK_g("     Next     ", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, body1, $composer, 196614, 0, 65502);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}

/**
 * Same body as the class above, differing only in its key and trace text. Change both together so
 * the two Next buttons stay identical.
 */
final class ComposableSingletons$VerticalHappinessScreenKt$3 extends Lambda implements Function3 {
    public static final ComposableSingletons$VerticalHappinessScreenKt$3 INSTANCE = new ComposableSingletons$VerticalHappinessScreenKt$3();

    ComposableSingletons$VerticalHappinessScreenKt$3() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$OutlinedButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
        if (($changed & 0x51) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-447751958, $changed, -1,
                        "com.fensalio.happinesscalculator.ui.vertical_happiness_screen.ComposableSingletons$VerticalHappinessScreenKt.lambda-3.<anonymous> (VerticalHappinessScreen.kt:273)");
            }
            TextStyle body1 = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getBody1();
            TextKt.Text__4IGK_g("     Next     ", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, body1, $composer, 196614, 0, 65502);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
