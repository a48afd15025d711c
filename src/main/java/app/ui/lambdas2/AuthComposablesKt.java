/*
 * Passes CardComposable.Layout two lambdas remembered through ComposableLambdas.remember, one
 * wrapping onNavigate and one wrapping onAction, onTextChange and text. It also passes a
 * background color from the AppColors read via k(DefaultCache.cache). Afterwards it stores a
 * SignUpComposableLambda with the same arguments in the scope returned by Y, and that lambda's
 * kind 0 calls this method again.
 */
package app.ui.lambdas2;

import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;

import app.theme.colors.CardComposable;

import compose.internal.ComposableLambdas;

import androidx.compose.runtime.H0_2;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AuthComposablesKt {
    public static final void PhoneInputField(String text, Function0<Unit> onNavigate, Function1<? super String, Unit> onTextChange,
            Function0<Unit> onAction, i_2 composer, int changed) {
        k_2 restartComposer = composer.h(-353860549);
        // Mark which parameters changed since the last composition
        int flags = changed | (restartComposer.L(text) ? 4 : 2) | (restartComposer.z(onNavigate) ? 32 : 16)
                | (restartComposer.z(onTextChange) ? 256 : 128) | (restartComposer.z(onAction) ? 2048 : 1024);
        // Example: with changed 0 and every L or z call false, flags is 2|16|128|1024 = 1170,
        // masking with 1171 gives 1170, and the second argument is false. If L(text) is true,
        // flags is 1172, the mask gives 1168, and the second argument is true.
        if (restartComposer.p(flags & 1, (flags & 1171) != 1170)) {
            AppColors appColors = (AppColors) restartComposer.k(DefaultCache.cache);
            long backgroundColor = appColors.backgroundColor();
            CardComposable.Layout(null, ComposableLambdas.remember(682120183, new PaymentScreenContent(onNavigate, 0), restartComposer),
                    null, null, null, 0, backgroundColor, 0L, null,
                    ComposableLambdas.remember(1623728012, new ScreenLambda(onAction, onTextChange, text, 0), restartComposer),
                    restartComposer, 805306416, 445);
        } else {
            restartComposer.E();
        }
        H0_2 updateScope = restartComposer.Y();
        if (updateScope != null) {
            updateScope.d = new SignUpComposableLambda(text, onNavigate, onTextChange, onAction, changed);
        }
    }
}
