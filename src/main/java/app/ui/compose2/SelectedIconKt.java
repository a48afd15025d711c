/*
 * Composable that draws a full-width divider when selected is true and nothing otherwise, inside a
 * group opened on the composer. It folds the result of checking selected into changed, lets p
 * decide whether to run the body or call E, and then stores a ChipRowBlock on the returned scope
 * so the same call can be replayed.
 */
package app.ui.compose2;

import app.theme.colors.DividerComposable;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;

import androidx.compose.runtime.H0_2;

public final class SelectedIconKt {
    public static final void SelectedIcon(boolean selected, androidx.compose.runtime.i_2 composer, int changed) {
        androidx.compose.runtime.k_2 restartComposer = composer.h(1280960450);
        // selectedBits is 4 when restartComposer.b(selected) returns true and 2 otherwise, and is
        // ORed into changed.
        short selectedBits = 4;
        if (!restartComposer.b(selected)) {
            selectedBits = 2;
        }

        int dirty = changed | selectedBits;
        // The second argument is true unless the low two bits of dirty equal 2. For example,
        // changed 0 with selectedBits 2 gives dirty 2 and false, while selectedBits 4 gives dirty
        // 4 and true.
        boolean shouldRun = restartComposer.p(dirty & 1, (dirty & 3) != 2);
        if (shouldRun) {
            if (selected) {
                restartComposer.M(308424723);
                androidx.compose.ui.e_2 modifier = androidx.compose.foundation.layout.f_2.h(
                        androidx.compose.foundation.layout.g_2.d(androidx.compose.ui.e_2.a_2.a, 1.0F), 20, 0.0F, 2);
                DividerComposable.Divider(1, 54, 0, ((AppColors)restartComposer.k(DefaultCache.cache)).dividerColor(), restartComposer, modifier);
            } else {
                // Each branch passes its own integer key to M, and both branches reach the same
                // W(false) below.
                restartComposer.M(307966016);
            }

            restartComposer.W(false);
        } else {
            restartComposer.E();
        }

        // Only a non-null scope gets its d field set, to a ChipRowBlock holding the original
        // changed and selected values.
        H0_2 scope = restartComposer.Y();
        if (scope != null) {
            scope.d = new ChipRowBlock(changed, selected);
        }

    }
}
