/*
 * Draws a phone input screen inside CardComposable.Layout. Layout receives the background color
 * from the AppColors consumed from DefaultCache.cache and two remembered content lambdas built
 * from the four parameters. The body is skipped when the composer may skip and no parameter
 * reports a change. After that, the restart scope gets a SignUpComposableLambda of kind 0, which
 * calls this function again with the same arguments.
 */
package app.ui.lambdas2;

import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;

import app.theme.colors.CardComposable;

import compose.internal.ComposableLambdas;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AuthComposablesKt {
    public static final void PhoneInputField(String text, Function0<Unit> onNavigate, Function1<? super String, Unit> onTextChange,
            Function0<Unit> onAction, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-353860549);
        // Mark which parameters changed since the last composition
        int flags = changed | (restartComposer.changed(text) ? 4 : 2) | (restartComposer.changedInstance(onNavigate) ? 32 : 16)
                | (restartComposer.changedInstance(onTextChange) ? 256 : 128) | (restartComposer.changedInstance(onAction) ? 2048 : 1024);
        // 1171 is 1+2+16+128+1024, and 1170 is the same sum without the 1. The body is skipped
        // only when bits 2, 16, 128 and 1024 are all set, the 1 bit is clear, and getSkipping is
        // true. For example, if text reports a change it adds 4 instead of 2, which leaves bit 2
        // unset unless changed already had it, so the body runs.
        if ((flags & 1171) != 1170 || !restartComposer.getSkipping()) {
            AppColors appColors = (AppColors) restartComposer.consume(DefaultCache.cache);
            long backgroundColor = appColors.backgroundColor();
            CardComposable.Layout(null, ComposableLambdas.remember(682120183, new PaymentScreenContent(onNavigate, 0), restartComposer),
                    null, null, null, 0, backgroundColor, 0L, null,
                    ComposableLambdas.remember(1623728012, new ScreenLambda(onAction, onTextChange, text, 0), restartComposer),
                    restartComposer, 805306416, 445);
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        // endRestartGroup may return null, and then no restart lambda is registered for this call.
        if (updateScope != null) {
            updateScope.updateScope(new SignUpComposableLambda(text, onNavigate, onTextChange, onAction, changed));
        }
    }
}
