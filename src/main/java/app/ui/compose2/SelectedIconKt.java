package app.ui.compose2;

import app.theme.colors.DividerComposable;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;

import androidx.compose.runtime.ScopeUpdateScope;

public final class SelectedIconKt {
    public static final void SelectedIcon(boolean selected, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(1280960450);
        // selectedBits is 4 when b(selected) returns true, otherwise 2. Changed 0 with a false
        // result gives dirty 2, so the second argument to p is false.
        short selectedBits = 4;
        if (!restartComposer.changed(selected)) {
            selectedBits = 2;
        }

        int dirty = changed | selectedBits;
        boolean shouldRun = ((dirty & 3) != 2 || !restartComposer.getSkipping());
        if (shouldRun) {
            // Only the selected case draws the divider. Each branch calls startReplaceGroup with its own key, and
            // both share the closing endReplaceGroup().
            if (selected) {
                restartComposer.startReplaceGroup(308424723);
                androidx.compose.ui.Modifier modifier = compose.ModifierBridge.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), 20, 0.0F);
                DividerComposable.Divider(1, 54, 0, ((AppColors)restartComposer.consume(DefaultCache.cache)).dividerColor(), restartComposer, modifier);
            } else {
                restartComposer.startReplaceGroup(307966016);
            }

            restartComposer.endReplaceGroup();
        } else {
            restartComposer.skipToGroupEnd();
        }

        // When Y returns a scope, it stores a ChipRowBlock built from the original changed, not
        // dirty.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChipRowBlock(changed, selected));
        }

    }
}
