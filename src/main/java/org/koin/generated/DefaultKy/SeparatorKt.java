/*
 * Draws a full-width separator line in the given color through TabBar.TabBarContent, with the
 * thickness taken from Dimens.thickness, inside a Compose restart group. Bit 1 of defaults selects
 * the default Modifier and bit 2 marks color as defaulted. The computed dirty bits let the group
 * skip when neither argument changed. On recomposition the registered SizedElementComposable runs
 * it again with the same arguments.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

public abstract class SeparatorKt {
    public static final void separator(int changed, int defaults, long color, androidx.compose.runtime.Composer composer, Modifier modifier) {
        androidx.compose.runtime.Composer group = composer.startRestartGroup(-1784340684);
        int defaultModifier = defaults & 1;
        int dirty;
        Modifier current;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            current = modifier;
        } else if ((changed & 0xe) == 0) {
            current = modifier;
            dirty = (group.changed(modifier) ? 4 : 2) | changed;
        } else {
            current = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            // 32 is recorded when group.changed(color) returns true, else 16.
            dirty |= group.changed(color) ? 32 : 16;
        }
        // Example: with both defaults bits set, dirty holds 6 | 0x30. Masked by 0x5b this gives 2
        // + 16 = 18, so defaulted arguments count as unchanged and the group can skip.
        if ((dirty & 0x5b) == 18 && group.getSkipping()) {
            group.skipToGroupEnd();
        } else {
            if (defaultModifier != 0) {
                // The default is substituted only on the drawing path. That substituted modifier
                // is also what is kept for recomposition.
                current = Modifier.Companion;
            }
            float thickness = Dimens.thickness;
            // Only color's bits (0x70) of dirty are forwarded. fillMaxWidth with fraction 1.0
            // makes the line span the full width.
            TabBar.TabBarContent(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(current, 1.0F), color, thickness, 0.0F, null, null, null,
                    null, SeparatorContent.composableLambda, group, dirty & 0x70 | 0x6000180, 248);
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Re-run this composable with the same arguments on recomposition.
        scope.updateScope(new SizedElementComposable(changed, defaults, color, current));
    }
}
