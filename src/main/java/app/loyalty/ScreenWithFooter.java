/*
 * Composable content lambda that redraws EventsContent with the captured modifier, content state,
 * content, retry action, footer and empty action. It uses the composer from the first argument,
 * ignores the second and returns Unit.
 */
package app.loyalty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;
import app.dashboard.ContentState;

public final class ScreenWithFooter implements Function2 {
    public final Modifier $modifier;
    public final ContentState $state;
    public final Function2 $content;
    public final Function0 $onRetry;
    public final Function2 $footer;
    public final Function0 $onEmptyAction;

    public ScreenWithFooter(Modifier modifier, ContentState contentState, Function2 function2, Function0 errorAction, Function2 footer, Function0 emptyAction, int i) {
        this.$modifier = modifier;
        this.$state = contentState;
        this.$content = function2;
        this.$onRetry = errorAction;
        this.$footer = footer;
        this.$onEmptyAction = emptyAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The arguments go in the order modifier, state, content, onRetry, footer, onEmptyAction;
        // the constructor's errorAction and emptyAction land in onRetry and onEmptyAction.
        EventsContentKt.EventsContent(this.$modifier, this.$state, this.$content, this.$onRetry, this.$footer, this.$onEmptyAction, composer, ComposeUtils.toChangedFlags(1));
        return Unit.INSTANCE;
    }
}
