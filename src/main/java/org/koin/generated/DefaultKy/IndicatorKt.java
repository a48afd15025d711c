/*
 * Composable that draws a loading indicator by delegating to
 * UserInfoItemsHolder.circularIndicator, using the given modifier or Modifier.Companion when bit 0
 * of defaults is set.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.H0_2;
import androidx.compose.ui.Modifier;

public abstract class IndicatorKt {
    public static final void loadingIndicator(Modifier modifier, androidx.compose.runtime.i_2 composer, int changed, int defaults) {
        androidx.compose.runtime.k_2 group = composer.h(40734059);
        int defaultModifier = defaults & 1;
        int dirty;
        // A defaulted modifier sets the low bits to 6. Otherwise, when changed leaves them 0, they
        // become 4 or 2 depending on group.L(modifier).
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (group.L(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // For example, changed 0 with L returning false gives dirty 2. Then, if group.i() is true,
        // group.E() is called and nothing is drawn.
        if ((dirty & 0xb) == 2 && group.i()) {
            group.E();
        } else {
            if (defaultModifier != 0) {
                modifier = Modifier.Companion;
            }
            // Passes dirty's low three bits plus 0x180 and a 2 as the trailing flags.
            UserInfoItemsHolder.circularIndicator(modifier, 0L, ComposableConstants.defaultContent, group, dirty & 0xe | 0x180, 2);
        }
        H0_2 scope = group.Y();
        if (scope == null) {
            return;
        }
        // Re-run this composable with the same arguments on recomposition.
        scope.d = new ModifierIndexLambda(modifier, changed, defaults);
    }
}
