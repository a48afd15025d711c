package app.ui.buttons;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.Shape;

/**
 * Repeats an IconButton call with the stored arguments, masks and defaults.
 */
public final class ContentSectionWithElevation implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final FullButtonColors colors;
    public final Shape shape;
    public final boolean enabled;
    public final boolean selected;
    public final PaddingValues icon;
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
    public final androidx.compose.foundation.layout.Arrangement.Horizontal textStyle;
    public final androidx.compose.ui.Alignment.Vertical indication;
    public final float elevation;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ContentSectionWithElevation(androidx.compose.ui.Modifier modifier, FullButtonColors colors, Shape shape, boolean enabled, boolean selected, PaddingValues icon, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, androidx.compose.foundation.layout.Arrangement.Horizontal textStyle, androidx.compose.ui.Alignment.Vertical indication, float elevation, Function0 onClick, Function0 onLongClick, androidx.compose.runtime.internal.ComposableLambda content, int changed, int changed1, int defaults) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // rawChanged is only cast, which throws on null or a non-Integer. Bit 1 is forced on in
        // the stored mask: 0 becomes 1 and 6 becomes 7.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // elevation and defaults are forwarded exactly as stored.
        ButtonsKt.IconButton(this.modifier, this.colors, this.shape, this.enabled, this.selected, this.icon, this.interactionSource, this.textStyle, this.indication, this.elevation, this.onClick, this.onLongClick, this.content, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.a;
    }
}
