package app.ui.buttons;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.Shape;

/**
 * Repeats a SlotButton call, with content and placeholder slots supplied by the caller.
 */
public final class ContentSectionWithSlots implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final FullButtonColors colors;
    public final Shape shape;
    public final boolean enabled;
    public final boolean selected;
    public final PaddingValues icon;
    public final androidx.compose.foundation.layout.Arrangement.Horizontal textStyle;
    public final androidx.compose.ui.Alignment.Vertical indication;
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final androidx.compose.runtime.internal.ComposableLambda placeholder;
    public final int changed1;

    /**
     * Of the two masks, only changed1 is kept.
     */
    public ContentSectionWithSlots(androidx.compose.ui.Modifier modifier, FullButtonColors colors, Shape shape, boolean enabled, boolean selected, PaddingValues icon, androidx.compose.foundation.layout.Arrangement.Horizontal textStyle, androidx.compose.ui.Alignment.Vertical indication, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, Function0 onClick, Function0 onLongClick, androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.internal.ComposableLambda placeholder, int changed, int changed1) {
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
        // rawChanged is only cast, which throws on null or a non-Integer. The first mask is always
        // built from the constant 1.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        int updatedChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        ButtonsKt.SlotButton(this.modifier, this.colors, this.shape, this.enabled, this.selected, this.icon, this.textStyle, this.indication, this.interactionSource, this.onClick, this.onLongClick, this.content, this.placeholder, composer, updatedChanged, updatedChanged1);
        return Unit.a;
    }
}
