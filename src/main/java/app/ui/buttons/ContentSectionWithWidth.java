/*
 * Composes a SlotButton whose main body is the captured content and whose second slot is an
 * InnerContent built from the width and the colours. One FullButtonColors object is shared between
 * the button and that slot.
 */
package app.ui.buttons;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import s0.U_2;

public final class ContentSectionWithWidth implements Yd.n_2 {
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
    /**
     * width is used only to build the InnerContent slot; SlotButton itself does not receive it.
     */
    public final float width;

    public ContentSectionWithWidth(androidx.compose.ui.Modifier modifier, FullButtonColors colors, U_2 shape, boolean enabled, boolean selected, androidx.compose.foundation.layout.PaddingValues icon, C.e_2.e_3 textStyle, l0.c_2.c_3 indication, A.j_2 interactionSource, Function0 onClick, Function0 onLongClick, g0.f_2 content, float width) {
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
        this.width = width;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        int changed = (Integer) rawChanged;
        // Low bits equal to 2 mean the caller reports no change; then, if the composer is
        // skipping, the body is skipped. For example, changed 2 skips, while changed 3 or 0 runs.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            FullButtonColors colors = this.colors;
            // InnerContent is rebuilt through g0.g_2.c on each non-skipped pass, and the trailing
            // 0 and 384 are passed as fixed flag words.
            ButtonsKt.SlotButton(this.modifier, colors, this.shape, this.enabled, this.selected, this.icon, this.textStyle, this.indication, this.interactionSource, this.onClick, this.onLongClick, this.content, g0.g_2.c(-585633813, new InnerContent(this.width, colors), composer), composer, 0, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
