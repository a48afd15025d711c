/*
 * Shows one of two composables chosen by variant, passing both the same modifier and click
 * callback. Variant 0 draws AppRateSectionKt.AppRateLottieCard. Every other value draws
 * NotificationBannerKt.NotificationBanner.
 */
package app.basket.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import ru.galtano.mobile.ui.composables.primitive.NotificationBannerKt;
import app.ui.lambdas.ComposeUtils;

public final class DualModeComposable implements Function2 {
    public final int variant;
    public final Modifier composable;
    public final Function0 onClick;

    /**
     * The changed argument is accepted but not stored, so it has no effect on invoke.
     */
    public DualModeComposable(final int changed, final int variant, final Modifier composable, final Function0 onClick) {
        this.variant = variant;
        this.composable = composable;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // Only 0 selects the rate card, so negative and other nonzero variants all fall to the
        // banner. The two branches also pass different constants to ComposeUtils.changedFlags, 1
        // and 7.
        switch (variant) {
            case 0: {
                final int n = ComposeUtils.changedFlags(1);
                AppRateSectionKt.AppRateLottieCard(this.composable, this.onClick, composer, n);
                return Unit.INSTANCE;
            }
            default: {
                final int n = ComposeUtils.changedFlags(7);
                NotificationBannerKt.NotificationBanner(this.composable, this.onClick, composer, n);
                return Unit.INSTANCE;
            }
        }
    }
}
