/*
 * Draws a full-width TabBar content row in the given color with the standard indicator spacing. It
 * records in a dirty bitmask whether the modifier and the color changed, and skips drawing when
 * neither did and the composer is skipping. Last, it registers a ColorModifierComposable so the
 * group can be recomposed with the same arguments.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.ScopeUpdateScope;

public abstract class LoadingIndicatorKt {
    public static final void LoadingIndicator(int changed, int defaults, long color, androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(674753974);
        int modifierDefault = defaults & 1;
        int dirty;
        androidx.compose.ui.Modifier currentModifier;
        if (modifierDefault != 0) {
            // Bit 0 of defaults marks the modifier as defaulted; its slot is then set to static
            // (6), and Modifier.Companion is used below.
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(color) ? 32 : 16;
        }
        // Mask 0x5b covers the modifier and color slots; 18 is unchanged modifier (2) plus
        // unchanged color (16).
        if ((dirty & 0x5b) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.Modifier.Companion;
            }
            float indicatorSpacing = Dimens.indicatorSpacing;
            TabBar.TabBarContent(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(currentModifier, 1.0F), color, indicatorSpacing, 0.0F, null, null, null,
                    null, ComposableLambdaHolder.content, restartComposer, dirty & 0x70 | 0x6000180, 248);
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope == null) {
            return;
        }
        updateScope.updateScope(new ColorModifierComposable(changed, defaults, color, currentModifier));
    }
}
