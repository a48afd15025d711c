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
    public final androidx.compose.foundation.layout.Arrangement.e_3 textStyle;
    public final androidx.compose.ui.Alignment.c_3 indication;
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final g0.f_2 content;
    public final float width;

    public ContentSectionWithWidth(androidx.compose.ui.Modifier modifier, FullButtonColors colors, Shape shape, boolean enabled, boolean selected, PaddingValues icon, androidx.compose.foundation.layout.Arrangement.e_3 textStyle, androidx.compose.ui.Alignment.c_3 indication, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, Function0 onClick, Function0 onLongClick, g0.f_2 content, float width) {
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
        // With changed = 2, (changed & 3) != 2 is false and only E runs.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            FullButtonColors colors = this.colors;
            // One colors value goes to both the button and InnerContent. The masks 0 and 384 are
            // forwarded as given.
            ButtonsKt.SlotButton(this.modifier, colors, this.shape, this.enabled, this.selected, this.icon, this.textStyle, this.indication, this.interactionSource, this.onClick, this.onLongClick, this.content, g0.g_2.c(-585633813, new InnerContent(this.width, colors), composer), composer, 0, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }
}
