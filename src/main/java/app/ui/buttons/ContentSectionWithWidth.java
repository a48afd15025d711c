package app.ui.buttons;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.Shape;

/**
 * A SlotButton lambda whose second slot is an InnerContent sized by width. The content slot comes
 * from the caller.
 */
public final class ContentSectionWithWidth implements kotlin.jvm.functions.Function2 {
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
    public final float width;

    public ContentSectionWithWidth(androidx.compose.ui.Modifier modifier, FullButtonColors colors, Shape shape, boolean enabled, boolean selected, PaddingValues icon, androidx.compose.foundation.layout.Arrangement.Horizontal textStyle, androidx.compose.ui.Alignment.Vertical indication, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, Function0 onClick, Function0 onLongClick, androidx.compose.runtime.internal.ComposableLambda content, float width) {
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
        // With changed = 2, (changed & 3) != 2 is false and only skipToGroupEnd runs.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            FullButtonColors colors = this.colors;
            // One colors value goes to both the button and InnerContent. The masks 0 and 384 are
            // forwarded as given.
            ButtonsKt.SlotButton(this.modifier, colors, this.shape, this.enabled, this.selected, this.icon, this.textStyle, this.indication, this.interactionSource, this.onClick, this.onLongClick, this.content, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-585633813, true, new InnerContent(this.width, colors), composer, 0), composer, 0, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }
}
