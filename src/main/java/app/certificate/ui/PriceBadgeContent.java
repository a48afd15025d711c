/*
 * Composable lambda that renders a_2.a with the captured selection, click handler and enabled
 * flag, a cached price-tag lambda and colors derived from the elevation. It skips when the flags
 * and composer allow.
 */
package app.certificate.ui;

import kotlin.jvm.functions.Function2;

import app.otp.ThemeColorDefaults;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PriceBadgeContent implements Function2 {
    /**
     * Used only as the argument to ThemeColorDefaults.defaultColors on each composition.
     */
    public final float elevation;
    public final boolean selected;
    public final boolean enabled;
    public final Function1 onClick;



    public PriceBadgeContent(final float elevation, final boolean selected, final Function1 onClick, final boolean enabled) {
        this.elevation = elevation;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object object0, final Object object1) {
        final Composer c = (Composer)object0;
        final int changed = (Integer)object1;
        // A low-bit value of 2 means no forced recomposition, so the body may be skipped if the
        // composer is skipping.
        if((changed & 3) != 2 || !c.getSkipping()) {
            androidx.compose.material3.a_2.a(this.selected, this.onClick, null, ComposeLambdaCache.lambdaPriceTag, this.enabled, ThemeColorDefaults.defaultColors(this.elevation, c, 0), c, 3072, 68);
        }
        else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
