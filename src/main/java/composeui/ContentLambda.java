/*
 * Captures every argument of CoverHeader.drawCoverHeader so the header can be composed later
 * through a Function2 over a Composer. invoke ignores its second argument and rebuilds the flags
 * from the stored int.
 */
package composeui;

import app.ui.lambdas.ComposeUtils;

import screen.ScreenConfig;
import screen.ScreenState;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import s0.w_2;

public final class ContentLambda implements Function2 {
    /**
     * Fields go to drawCoverHeader in declaration order, and their names do not match their
     * contents: padding holds a String and colors a float.
     */
    public final ScreenState config;
    public final ScreenConfig hint;
    public final String padding;
    public final float colors;
    public final String subtitle;
    public final String title;
    public final w_2 colorFilter;
    public final Function0 onClick;
    public final Function0 onDismiss;
    /**
     * The caller's changed-flags int, not screen state; invoke sets its low bit before use.
     */
    public final int state;

    public ContentLambda(ScreenState rowState, ScreenConfig listState, String str, float f, String str2, String str3, w_2 colorFilter, Function0 function02, Function0 function03, int i) {
        this.config = rowState;
        this.hint = listState;
        this.padding = str;
        this.colors = f;
        this.subtitle = str2;
        this.title = str3;
        this.colorFilter = colorFilter;
        this.onClick = function02;
        this.onDismiss = function03;
        this.state = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For example, a stored state of 4 gives updateChangedFlags(5), and the result becomes
        // drawCoverHeader's last argument.
        int flags = ComposeUtils.updateChangedFlags(this.state | 1);
        CoverHeader.drawCoverHeader(this.config, this.hint, this.padding, this.colors, this.subtitle, this.title, this.colorFilter, this.onClick, this.onDismiss, composer, flags);

        return Unit.INSTANCE;
    }
}
