package app.ui.compose2;

import app.ui.sizing.DefaultCache;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import compose.ModifierBridge;

public final class SelectedIconKt {
    public static final void SelectedIcon(boolean selected, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(1280960450);
        // selectedBits is 4 when changed(selected) returns true, otherwise 2. Changed 0 with a false
        // result gives dirty 2, so the body is skipped when the composer is skipping.
        short selectedBits = 4;
        if (!restartComposer.changed(selected)) {
            selectedBits = 2;
        }

        int dirty = changed | selectedBits;
        boolean shouldRun = (dirty & 3) != 2 || !restartComposer.getSkipping();
        if (shouldRun) {
            // Only the selected case draws the divider. Each branch starts a replace group with its
            // own key, and both share the closing endReplaceGroup().
            if (selected) {
                restartComposer.startReplaceGroup(308424723);
                Modifier modifier = ModifierBridge.padding(
                        SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 20, 0.0F);
                SelectedIconCalls.horizontalDivider(modifier, restartComposer.consume(DefaultCache.cache).getDividerColor(), restartComposer, 0);
            } else {
                restartComposer.startReplaceGroup(307966016);
            }

            restartComposer.endReplaceGroup();
        } else {
            restartComposer.skipToGroupEnd();
        }

        // When endRestartGroup returns a scope, it stores a ChipRowBlock built from the original
        // changed, not dirty.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChipRowBlock(changed, selected));
        }

    }
}
