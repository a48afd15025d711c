/*
 * Composable content lambda that redraws ArticlesContent with the captured modifier, content
 * state, header, retry action, content and empty action. It uses the composer from the first
 * argument, ignores the second and returns Unit.
 */
package app.loyalty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;
import app.dashboard.ContentState;

public final class ScreenWithHeader implements Function2 {
    public final Modifier $modifier;
    public final ContentState $state;
    public final Function2 $header;
    public final Function0 $onRetry;
    public final Function2 $content;
    public final Function0 $onEmptyAction;

    public ScreenWithHeader(Modifier modifier, ContentState contentState, Function2 function2, Function0 errorAction, Function2 content, Function0 emptyAction, int i) {
        this.$modifier = modifier;
        this.$state = contentState;
        this.$header = function2;
        this.$onRetry = errorAction;
        this.$content = content;
        this.$onEmptyAction = emptyAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The header goes before onRetry and the content after it, and a trailing 0 follows the
        // flags from ComposeUtils.toChangedFlags(1).
        ArticlesKt.ArticlesContent(this.$modifier, this.$state, this.$header, this.$onRetry, this.$content, this.$onEmptyAction, composer, ComposeUtils.toChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
