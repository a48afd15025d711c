/*
 * Replays one ButtonsKt.SlotButton call whose two slot bodies, content and placeholder, were
 * already built by the caller. Invoking it with a Composer repeats the call with the stored
 * arguments. The flag argument of invoke is only cast and then ignored.
 */
package app.ui.buttons;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import s0.U_2;

public final class ContentSectionWithSlots implements Yd.n_2 {
    public final androidx.compose.ui.Modifier modifier;
    public final FullButtonColors colors;
    public final U_2 shape;
    public final boolean enabled;
    public final boolean selected;
    public final androidx.compose.foundation.layout.PaddingValues icon;
    public final C.e_2.e_3 textStyle;
    public final l0.c_2.c_3 indication;
    public final A.j_2 interactionSource;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final g0.f_2 content;
    public final g0.f_2 placeholder;
    public final int changed1;

    /**
     * The changed argument is accepted but not stored; only changed1 is kept as a field.
     */
    public ContentSectionWithSlots(androidx.compose.ui.Modifier modifier, FullButtonColors colors, U_2 shape, boolean enabled, boolean selected, androidx.compose.foundation.layout.PaddingValues icon, C.e_2.e_3 textStyle, l0.c_2.c_3 indication, A.j_2 interactionSource, Function0 onClick, Function0 onLongClick, g0.f_2 content, g0.f_2 placeholder, int changed, int changed1) {
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.enabled = enabled;
        this.selected = selected;
        this.icon = icon;
        this.textStyle = textStyle;
        this.indication = indication;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
        this.placeholder = placeholder;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The first flag word is always Al.y_2.r(1), with only bit 0 set, whatever changed was at
        // construction.
        int updatedChanged = Al.y_2.r(1);
        int updatedChanged1 = Al.y_2.r(this.changed1);
        // Unlike ContentSection, no slot is created here; the captured content and placeholder
        // lambdas are passed on as received, in the same order as the constructor takes them.
        ButtonsKt.SlotButton(this.modifier, this.colors, this.shape, this.enabled, this.selected, this.icon, this.textStyle, this.indication, this.interactionSource, this.onClick, this.onLongClick, this.content, this.placeholder, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}
