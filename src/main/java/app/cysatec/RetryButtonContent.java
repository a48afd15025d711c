package app.cysatec;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.sizing.AppColors;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;

import functions.Function2;

import graphics.BorderStrokeDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.composables.primitive.ButtonsKt;

/**
 * Full-width action button: variant 0 shows the primary label, any other value the secondary label
 * on the background colour.
 */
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
                // Falls to E() when the low two bits of the changed flags are 2, for example
                // changed 6 gives 6 & 3 = 2.
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    Modifier filled = androidx.compose.foundation.layout.g_2.d(Modifier.a_2.a, 1.0f);
                    // Same 20, 12, 20, 20 spacing as the secondary branch below.
                    float padding = 20;
                    ButtonsKt.PrimaryButton(0, 12, composer, androidx.compose.foundation.layout.f_2.i(filled, padding, 12, padding, padding), ((AppStrings) composer.k(AppStrings2.current)).primaryActionLabel, this.onClick, false, false);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            // Every variant other than 0 lands here, not only 1.
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (composer2.p(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Modifier background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.g_2.d(Modifier.a_2.a, 1.0f), ((AppColors) composer2.k(DefaultCache.cache)).background(), BorderStrokeDefaults.shape);
                    float padding2 = 20;
                    ButtonsKt.SecondaryButton(0, 12, composer2, androidx.compose.foundation.layout.f_2.i(background, padding2, 12, padding2, padding2), ((AppStrings) composer2.k(AppStrings2.current)).secondaryActionLabel, this.onClick, false, false);
                } else {
                    composer2.E();
                }
                return Unit.INSTANCE;
        }
    }
}
