/*
 * Holds every argument of one ButtonsKt.IconButton call, its flag words included, so that invoking
 * it with a Composer issues that same call again. Only the composer is taken from invoke; the
 * flags come from the stored fields.
 */
package app.ui.buttons;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import s0.U_2;

public final class ContentSectionWithElevation implements Yd.n_2 {
    public final androidx.compose.ui.Modifier modifier;
    public final FullButtonColors colors;
    public final U_2 shape;
    public final boolean enabled;
    public final boolean selected;
    public final androidx.compose.foundation.layout.PaddingValues icon;
    public final A.j_2 interactionSource;
    public final C.e_2.e_3 textStyle;
    public final l0.c_2.c_3 indication;
    public final float elevation;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final g0.f_2 content;
    /**
     * changed, changed1 and defaults are the flag words of the captured call, kept exactly as
     * given.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ContentSectionWithElevation(androidx.compose.ui.Modifier modifier, FullButtonColors colors, U_2 shape, boolean enabled, boolean selected, androidx.compose.foundation.layout.PaddingValues icon, A.j_2 interactionSource, C.e_2.e_3 textStyle, l0.c_2.c_3 indication, float elevation, Function0 onClick, Function0 onLongClick, g0.f_2 content, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.enabled = enabled;
        this.selected = selected;
        this.icon = icon;
        this.interactionSource = interactionSource;
        this.textStyle = textStyle;
        this.indication = indication;
        this.elevation = elevation;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // The next line casts rawChanged to Integer only as a check: null or a non-Integer value
        // fails there, and its bits are never read.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // Bit 0 is forced on before Al.y_2.r, so a stored changed of 6 goes in as 7; changed1
        // passes through Al.y_2.r as is.
        int updatedChanged = Al.y_2.r(this.changed | 1);
        int updatedChanged1 = Al.y_2.r(this.changed1);
        // defaults goes to IconButton exactly as stored, without passing through Al.y_2.r.
        ButtonsKt.IconButton(this.modifier, this.colors, this.shape, this.enabled, this.selected, this.icon, this.interactionSource, this.textStyle, this.indication, this.elevation, this.onClick, this.onLongClick, this.content, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
