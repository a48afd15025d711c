package app.ui.compose;

import app.ui.sizing.DefaultPresets;
import app.ui.sizing.Typography;
import app.ui.sizing.StateCache;
import app.ui.sizing.AppLocals;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;

import text.TextStyle;

import app.theme.colors.TextKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import style.PasswordVisualTransformation;

import kotlin.Unit;

import borders.BorderModifier;
import borders.TextFieldContent;

import shapes.DpValue;
import shapes.DimensionDp;

import outline.ScaffoldContent;

/**
 * Renders the text in one of two styles by kind. Kind 0 shows it as a caption; any other kind
 * shows it as body text in a bordered box through PasswordVisualTransformation.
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
                // The arguments come from bit 0 of the flags and from whether the low two bits
                // equal 2. For example, 3 passes (1, true) and 2 passes (0, false).
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    androidx.compose.ui.Modifier modifier =
                            compose.LayoutBridge.padding(compose.LayoutBridge.padding(androidx.compose.ui.Modifier.Companion, 0.0f, 12, 1), 16, 0.0f, 12, 0.0f, 10);
                    long textColor = ((AppColors) composer.consume(DefaultCache.local)).textColor();
                    ((Typography) composer.consume(AppLocals.local)).getClass();
                    TextStyle textStyle = Typography.captionStyle;
                    TextKt.Text(this.text, modifier, textColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer, 48, 3504, 51192);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.p(intValue2 & 1, (intValue2 & 3) != 2)) {
                    androidx.compose.ui.Modifier modifier2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                    // Read once and reused for both the border color and the text color lookups.
                    ProvidableCompositionLocal colorsLocal = DefaultCache.local;
                    TextFieldContent textFieldContent = ScaffoldContent.border(((AppColors) composer2.k(colorsLocal)).borderColor(), 1);
                    ((DefaultPresets) composer2.k(StateCache.local)).getClass();
                    DpValue dpValue = DimensionDp.of(4);
                    androidx.compose.ui.Modifier modifier3 = compose.ModifierBridge.padding(BorderModifier.border(modifier2, textFieldContent.width, textFieldContent.brush, dpValue), 16);
                    ((Typography) composer2.consume(AppLocals.local)).getClass();
                    TextStyle textStyle2 = Typography.bodyStyle;
                    long textColor2 = ((AppColors) composer2.k(colorsLocal)).textColor();
                    // Only this branch passes a visual transformation to Text; kind 0 passes null
                    // in that position.
                    PasswordVisualTransformation transformation = new PasswordVisualTransformation(3);
                    TextKt.Text(this.text, modifier3, textColor2, 0L, null, null, 0L, null, transformation, 0L, 2, false, 1, 0, null, textStyle2, composer2, 0, 3120, 54776);
                } else {
                    composer2.E();
                }
                return Unit.INSTANCE;
        }
    }
}
