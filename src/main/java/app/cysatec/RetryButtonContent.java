/*
 * Draws a full-width action button in a composable slot and sends its click to onClick. Variant 0
 * gives a primary button labelled primaryActionLabel; any other value gives a secondary button
 * labelled secondaryActionLabel, drawn on a rectangle in the theme background colour. Labels and
 * colours are read from composition locals through the Composer, so they follow the current
 * strings and theme.
 */
package app.cysatec;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.RectangleShapeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.composables.primitive.ButtonsKtKt;

public final class RetryButtonContent implements Function2 {
    public final int variant;
    public final Function0 onClick;

    public RetryButtonContent(Function0 onClick, int variant) {
        this.variant = variant;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Skips only when the low two changed bits equal 2 and the composer is skipping;
                // any other combination builds the button again.
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    Modifier filled = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                    // Uses the same padding values as the secondary branch, 20 for three values
                    // and 12 for the second, so both button styles line up.
                    float padding = 20;
                    ButtonsKtKt.PrimaryButton(compose.ModifierBridge.padding(filled, padding, 12, padding, padding), composer.consume(AppStrings2.current).primaryActionLabel, false, this.onClick, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (((intValue2 & 3) != 2 || !composer2.getSkipping())) {
                    // Unlike the primary branch, this one fills its full width with the theme
                    // background using a rectangle shape before padding the button.
                    Modifier background = compose.ModifierBridge.background(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), composer2.consume(DefaultCache.cache).background(), RectangleShapeKt.getRectangleShape());
                    float padding2 = 20;
                    ButtonsKtKt.SecondaryButton(compose.ModifierBridge.padding(background, padding2, 12, padding2, padding2), composer2.consume(AppStrings2.current).secondaryActionLabel, false, this.onClick, composer2, 0, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
