package app.ui.buttons;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.Shape;

/**
 * Renders a SlotButton whose content slot is an IconLabel and whose second slot is a
 * LoadingOrPlaceholder, both built from these fields.
 */
public final class ContentSection implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final FullButtonColors colors;
    public final boolean enabled;
    public final State contentState;
    public final String label;
    public final PaddingValues icon;
    public final androidx.compose.foundation.layout.Arrangement.Horizontal textStyle;
    public final boolean selected;
    public final Shape shape;
    public final androidx.compose.ui.Alignment.Vertical indication;
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Integer badgeCount;
    public final float size;
    public final float elevation;
    public final TextStyle labelStyle;

    /**
     * The parameter order differs from the field order, so callers must follow this list and not
     * the declarations.
     */
    public ContentSection(
            androidx.compose.ui.Modifier modifier,
            FullButtonColors colors,
            Shape shape,
            boolean enabled,
            boolean selected,
            PaddingValues icon,
            androidx.compose.foundation.layout.Arrangement.Horizontal textStyle,
            androidx.compose.ui.Alignment.Vertical indication,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            Function0 onClick,
            Function0 onLongClick,
            Integer badgeCount,
            String label,
            float size,
            TextStyle labelStyle,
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
        // With changed = 2 the check fails, nothing is drawn and only skipToGroupEnd is called.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            FullButtonColors colors = this.colors;
            // One colors value feeds the button and both slots, so they always agree. The label
            // reaches both slots as well. The trailing 0 and 432 are forwarded as given.
            ButtonsKt.SlotButton(this.modifier, colors, this.shape, this.enabled, this.selected, this.icon, this.textStyle, this.indication, this.interactionSource, this.onClick, this.onLongClick, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-345203348, true, new IconLabel(this.badgeCount, colors, this.enabled, this.label, this.size, this.labelStyle, this.contentState), composer, 0), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(815446693, true, new LoadingOrPlaceholder(this.label, this.elevation, colors), composer, 0), composer, 0, 432);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }
}
