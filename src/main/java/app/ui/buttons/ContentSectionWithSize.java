/*
 * Replays one ButtonsKt.LabeledButton call from the arguments it captured: the label and its
 * style, badge count, size and elevation, along with the common button arguments and both click
 * callbacks. Invoking it with a Composer repeats the call. The change-flag argument of invoke is
 * never read; the stored flag words are used instead.
 */
package app.ui.buttons;


import V0.P_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import s0.U_2;

public final class ContentSectionWithSize implements Yd.n_2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final FullButtonColors colors;
    public final U_2 shape;
    public final boolean enabled;
    public final boolean selected;
    public final androidx.compose.foundation.layout.PaddingValues icon;
    public final A.j_2 interactionSource;
    public final P_2 labelStyle;
    public final C.e_2.e_3 textStyle;
    public final l0.c_2.c_3 indication;
    public final Integer badgeCount;
    public final float size;
    public final float elevation;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * These are the flag words of the captured call. Only changed gets bit 0 added, changed1 only
     * passes through Al.y_2.r, and defaults is handed on untouched.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ContentSectionWithSize(androidx.compose.ui.Modifier modifier, String label, FullButtonColors colors, U_2 shape, boolean enabled, boolean selected, androidx.compose.foundation.layout.PaddingValues icon, A.j_2 interactionSource, P_2 labelStyle, C.e_2.e_3 textStyle, l0.c_2.c_3 indication, Integer badgeCount, float size, float elevation, Function0 onClick, Function0 onLongClick, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.label = label;
        this.colors = colors;
        this.shape = shape;
        this.enabled = enabled;
        this.selected = selected;
        this.icon = icon;
        this.interactionSource = interactionSource;
        this.labelStyle = labelStyle;
        this.textStyle = textStyle;
        this.indication = indication;
        this.badgeCount = badgeCount;
        this.size = size;
        this.elevation = elevation;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // The cast on the next line is the only use of rawChanged, so a null or non-Integer value
        // throws there.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // Bit 0 is ORed into the stored changed before Al.y_2.r, so 0 goes in as 1 and 5 stays 5.
        int updatedChanged = Al.y_2.r(this.changed | 1);
        int updatedChanged1 = Al.y_2.r(this.changed1);
        // The argument order matches the constructor's, so adding a parameter means changing the
        // constructor, the fields and this call together.
        ButtonsKt.LabeledButton(this.modifier, this.label, this.colors, this.shape, this.enabled, this.selected, this.icon, this.interactionSource, this.labelStyle, this.textStyle, this.indication, this.badgeCount, this.size, this.elevation, this.onClick, this.onLongClick, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
