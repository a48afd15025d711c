/*
 * Lays out a SlotButton on each pass that is not skipped, passing through the captured modifier,
 * colours, shape, enabled and selected flags, icon padding, text style, indication, interaction
 * source and both click callbacks. Its two slot bodies are built here. The first is an IconLabel
 * fed with the badge count, colours, enabled flag, label, size, label style and contentState. The
 * second is a LoadingOrPlaceholder fed with the label, elevation and colours.
 */
package app.ui.buttons;


import V0.P_2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import s0.U_2;

/**
 * Fields are final and set only by the constructor. contentState, labelStyle, size and badgeCount
 * reach SlotButton only through the IconLabel slot, and elevation only through
 * LoadingOrPlaceholder.
 */
public final class ContentSection implements Yd.n_2 {
    public final androidx.compose.ui.Modifier modifier;
    public final FullButtonColors colors;
    public final boolean enabled;
    public final State contentState;
    public final String label;
    public final androidx.compose.foundation.layout.PaddingValues icon;
    public final C.e_2.e_3 textStyle;
    public final boolean selected;
    public final U_2 shape;
    public final l0.c_2.c_3 indication;
    public final A.j_2 interactionSource;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Integer badgeCount;
    public final float size;
    public final float elevation;
    public final P_2 labelStyle;

    public ContentSection(
            androidx.compose.ui.Modifier modifier,
            FullButtonColors colors,
            U_2 shape,
            boolean enabled,
            boolean selected,
            androidx.compose.foundation.layout.PaddingValues icon,
            C.e_2.e_3 textStyle,
            l0.c_2.c_3 indication,
            A.j_2 interactionSource,
            Function0 onClick,
            Function0 onLongClick,
            Integer badgeCount,
            String label,
            float size,
            P_2 labelStyle,
            MutableState contentState,
            float elevation) {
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
        this.badgeCount = badgeCount;
        this.label = label;
        this.size = size;
        this.labelStyle = labelStyle;
        this.contentState = contentState;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        int changed = (Integer) rawChanged;
        // If this check fails, nothing is built and composer.E() runs instead.
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            FullButtonColors colors = this.colors;
            // The same FullButtonColors object goes to the button and to both slots, and both slot
            // lambdas are rebuilt through g0.g_2.c with fixed keys each time this line runs.
            ButtonsKt.SlotButton(this.modifier, colors, this.shape, this.enabled, this.selected, this.icon, this.textStyle, this.indication, this.interactionSource, this.onClick, this.onLongClick, g0.g_2.c(-345203348, new IconLabel(this.badgeCount, colors, this.enabled, this.label, this.size, this.labelStyle, this.contentState), composer), g0.g_2.c(815446693, new LoadingOrPlaceholder(this.label, this.elevation, colors), composer), composer, 0, 432);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
