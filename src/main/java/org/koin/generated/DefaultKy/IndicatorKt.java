package org.koin.generated.DefaultKy;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

public abstract class IndicatorKt {
    public static final void loadingIndicator(Modifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.runtime.Composer group = composer.startRestartGroup(40734059);
        // Bit 1 of defaults means the caller omitted modifier, so Modifier.Companion replaces it.
        int defaultModifier = defaults & 1;
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // 4 is recorded when group.changed(modifier) returns true, else 2. The other bits of changed
            // are kept.
            dirty = (group.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The indicator is not emitted again only when modifier is recorded as 2 and group.getSkipping()
        // holds.
        if ((dirty & 0xb) == 2 && group.getSkipping()) {
            group.skipToGroupEnd();
        } else {
            if (defaultModifier != 0) {
                modifier = Modifier.Companion;
            }
            UserInfoItemsHolder.circularIndicator(modifier, 0L, ComposableConstants.defaultContent, group, dirty & 0xe | 0x180, 2);
        }
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Re-run this composable with the same arguments on recomposition.
        scope.updateScope(new ModifierIndexLambda(modifier, changed, defaults));
    }
}
