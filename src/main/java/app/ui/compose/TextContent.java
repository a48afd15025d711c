/*
 * Draws a string with Compose Text in one of two layouts chosen by kind, reading colours,
 * typography and shape presets from composition locals through the Composer. Each branch first
 * checks the incoming changed-flags integer and, when the low two bits equal 2 and the composer is
 * skipping, skips to the group end instead of emitting anything. Otherwise it builds a modifier,
 * picks a style and colour, and emits one Text.
 */
package app.ui.compose;

import app.ui.sizing.DefaultPresets;
import app.ui.sizing.Typography;
import app.ui.sizing.StateCache;
import app.ui.sizing.AppLocals;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;

import androidx.compose.ui.text.TextStyle;

import compose.TextKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.BorderStroke;

import androidx.compose.ui.graphics.Shape;
import org.koin.generated.DefaultKy.ShapeBridge;

import compose.BorderBridge;

/**
 * Renders the text in one of two styles by kind. Kind 0 shows it as a caption; any other kind
 * shows it as centred body text in a bordered box.
 */
public final class TextContent implements Function2 {
    public final int kind;
    public final String text;

    public TextContent(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Example: flags 6 has low bits 2, so with skipping on the text is not redrawn;
                // flags 3 has low bits 3 and always draws.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.ui.Modifier modifier =
                            compose.LayoutBridge.padding(compose.LayoutBridge.padding(androidx.compose.ui.Modifier.Companion, 0.0f, 12, 1), 16, 0.0f, 12, 0.0f, 10);
                    // The caption colour comes from the colour set held in the DefaultCache local.
                    long textColor = composer.consume(DefaultCache.local).textColor();
                    ((Typography) composer.consume(AppLocals.local)).getClass();
                    // The Typography local is consumed only to null-check it; the caption style
                    // itself comes from the AppTypography singleton.
                    TextStyle textStyle = app.ui.sizing.AppTypography.INSTANCE.getCaptionStyle();
                    TextKt.Text(this.text, modifier, textColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer, 48, 3504, 51192);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    // The body branch stretches the box to the full available width before adding
                    // border and padding.
                    androidx.compose.ui.Modifier modifier2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                    ProvidableCompositionLocal colorsLocal = DefaultCache.local;
                    // The border uses the colour set's borderColor with a width argument of 1.
                    BorderStroke textFieldContent = BorderBridge.borderStroke(((AppColors) composer2.consume(colorsLocal)).borderColor(), 1);
                    ((DefaultPresets) composer2.consume(StateCache.cache)).getClass();
                    // The presets local is consumed only to null-check it; the corner shape is
                    // built directly with a radius argument of 4.
                    Shape dpValue = ShapeBridge.roundedCornerShape(4);
                    // Border is applied before padding, so the 16 padding falls inside the border
                    // and the text sits inset from its edge.
                    androidx.compose.ui.Modifier modifier3 = compose.ModifierBridge.padding(BorderKt.border(modifier2, textFieldContent, dpValue), 16);
                    ((Typography) composer2.consume(AppLocals.local)).getClass();
                    TextStyle textStyle2 = app.ui.sizing.AppTypography.INSTANCE.getBodyStyle();
                    // The colour set is read from the same local again, this time for the text
                    // colour.
                    long textColor2 = ((AppColors) composer2.consume(colorsLocal)).textColor();
                    // Only this branch passes a text alignment (centre) to Text; kind 0 passes null
                    // in that position.
                    TextAlign transformation = compose.TextBridge.textAlign(3);
                    TextKt.Text(this.text, modifier3, textColor2, 0L, null, null, 0L, null, transformation, 0L, 2, false, 1, 0, null, textStyle2, composer2, 0, 3120, 54776);
                } else {
                    // Skipping keeps the previously emitted bordered text without rebuilding its
                    // modifier or style.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
