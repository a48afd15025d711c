/*
 * Shows a trailing clickable icon after a text field's value. When the text has characters, it
 * emits a spacer of width 4 and an icon clipped to the default shape preset, tinted with tint,
 * that calls onClick when tapped. With empty text it emits nothing.
 */
package app.ui.buttons;

import compose.IconBridge;

import androidx.compose.ui.text.input.TextFieldValue;

import app.ui.sizing.DefaultPresets;
import app.ui.sizing.StateCache;

import androidx.compose.foundation.layout.SpacerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalIconLabel implements kotlin.jvm.functions.Function2 {
    public final TextFieldValue value;
    public final Function0 onClick;
    public final long tint;

    public OptionalIconLabel(TextFieldValue value, Function0 onClick, long tint) {
        this.value = value;
        this.onClick = onClick;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        int changed = (Integer) rawChanged;
        // Runs unless the low two changed bits equal 2 while the composer is skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // The icon is shown only while the text is not empty.
            if (this.value.getAnnotatedString().getText().length() > 0) {
                composer.startReplaceGroup(-909592926);
                androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;
                SpacerKt.Spacer(compose.ModifierBridge.width(baseModifier, 4), composer, 0);
                ((DefaultPresets) composer.consume(StateCache.cache)).getClass();
                androidx.compose.ui.Modifier iconModifier = compose.ModifierBridge.clickable(androidx.compose.ui.draw.ClipKt.clip(baseModifier, DefaultPresets.getDefaultPreset()), this.onClick);
                IconBridge.Icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231130, composer, 6), null, iconModifier, this.tint, composer, 48, 0);
            } else {
                // Empty text still opens a group under its own key, so the single endReplaceGroup
                // below closes a group on both paths.
                composer.startReplaceGroup(-914978463);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
