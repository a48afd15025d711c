package app.ui.buttons;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.Shape;

/**
 * Keeps every LabeledButton argument together with the caller's masks and defaults, and repeats
 * the call each time it is invoked.
 */
public final class ContentSectionWithSize implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final FullButtonColors colors;
    public final Shape shape;
    public final boolean enabled;
    public final boolean selected;
    public final PaddingValues icon;
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
    public final TextStyle labelStyle;
    public final androidx.compose.foundation.layout.Arrangement.Horizontal textStyle;
    public final androidx.compose.ui.Alignment.Vertical indication;
    public final Integer badgeCount;
    public final float size;
    public final float elevation;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ContentSectionWithSize(androidx.compose.ui.Modifier modifier, String label, FullButtonColors colors, Shape shape, boolean enabled, boolean selected, PaddingValues icon, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, TextStyle labelStyle, androidx.compose.foundation.layout.Arrangement.Horizontal textStyle, androidx.compose.ui.Alignment.Vertical indication, Integer badgeCount, float size, float elevation, Function0 onClick, Function0 onLongClick, int changed, int changed1, int defaults) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The cast above throws if rawChanged is null or not an Integer, and its value is
        // otherwise ignored. Bit 1 is forced on in the stored mask, so changed = 4 becomes 5
        // before updateChangedFlags.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // changed1 goes through updateChangedFlags with no extra bits added.
        int updatedChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // defaults is forwarded exactly as stored.
        ButtonsKt.LabeledButton(this.modifier, this.label, this.colors, this.shape, this.enabled, this.selected, this.icon, this.interactionSource, this.labelStyle, this.textStyle, this.indication, this.badgeCount, this.size, this.elevation, this.onClick, this.onLongClick, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.a;
    }
}
