/*
 * Draws a card whose slot shows a ButtonContent wired to a click callback, following the Compose
 * restart-group protocol. The caller's flags decide whether the callback or a remembered default
 * is used and whether the body can be skipped. When the group ends, a restart object is registered
 * so the composable can run again with the same inputs.
 */
package app.ui.composeLambdas;

import app.productpage.ButtonContent;
import app.theme.colors.CardComposable;
import app.ui.sizing.DefaultCache;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import compose.internal.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonKt {
    public static final void ActionButton(Function0<Unit> onClick, Composer composer, final int i, final int i2) {
        Composer composerImplH = composer.startRestartGroup(-884040250);
        // Bit 0 of i2 set means no callback was passed, so a remembered default replaces it.
        int i3 = i2 & 1;
        int i4;
        Function0 function0;
        if (i3 != 0) {
            i4 = i | 6;
            function0 = onClick;
        } else {
            function0 = onClick;
            // changedInstance yields 4 when the callback differs from the last composition and 2
            // when it is the same.
            i4 = (composerImplH.changedInstance(onClick) ? 4 : 2) | i;
        }
        // The body is skipped only when the callback is known unchanged and the composer is
        // skipping.
        if ((i4 & 3) != 2 || !composerImplH.getSkipping()) {
            if (i3 != 0) {
                // A default PagingRetryAction(0) is built only when the read value is
                // Composer.Companion.getEmpty(); otherwise the earlier object is reused.
                Object objX = composerImplH.rememberedValue();
                if (objX == Composer.Companion.getEmpty()) {
                    objX = new PagingRetryAction(0);
                    composerImplH.updateRememberedValue(objX);
                }
                function0 = (Function0) objX;
            }
            // The top bar is app.productpage.ButtonContent kind 1 (the back bar), drawn through its Content.
            ButtonContent topBar = new ButtonContent(1, function0);
            // The card background is read from the DefaultCache.cache composition local.
            CardComposable.Card(null, ComposableLambdas.rememberComposableLambdaImpl(1166591370, (Function2<Composer, Integer, Unit>) (topBarComposer, topBarChanged) -> { topBar.Content(topBarComposer, 0); return Unit.INSTANCE; }, composerImplH), null, null, null, 0, composerImplH.consume(DefaultCache.cache).background(), 0L, null, TextFieldContent.content, composerImplH, 805306416, 445);
        } else {
            composerImplH.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImplH.endRestartGroup();
        if (recomposeScope != null) {
            // The restart object keeps the original flags and the resolved callback for later
            // recompositions.
            recomposeScope.updateScope(new ActionButtonRestart(i, i2, function0));
        }
    }
}
