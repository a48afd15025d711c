/*
 * Composable that draws full-width TabBar content with the given color, Dimens.indicatorSpacing
 * and ComposableLambdaHolder.content. It then registers a ColorModifierComposable so the call can
 * be rerun with the same arguments.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.H0_2;

public abstract class LoadingIndicatorKt {
    public static final void LoadingIndicator(int changed, int defaults, long color, androidx.compose.runtime.i_2 composer, androidx.compose.ui.e_2 modifier) {
        androidx.compose.runtime.k_2 restartComposer = composer.h(674753974);
        int modifierDefault = defaults & 1;
        int dirty;
        androidx.compose.ui.e_2 currentModifier;
        // Bit 1 of defaults marks modifier as defaulted: its slot gets 6 and e_2.a_2.a replaces it
        // below. Otherwise, when the low three bits of changed are zero, L(modifier) picks 4 or 2.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.L(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.e(color) ? 32 : 16;
        }
        // Example: with changed 0 and defaults 0, and with L and e both false, dirty is 2 | 16 =
        // 18. If i() is then true, the content is skipped and only E() runs.
        if ((dirty & 0x5b) == 18 && restartComposer.i()) {
            restartComposer.E();
        } else {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.e_2.a_2.a;
            }
            float indicatorSpacing = Dimens.indicatorSpacing;
            TabBar.TabBarContent(androidx.compose.foundation.layout.g_2.d(currentModifier, 1.0F), color, indicatorSpacing, 0.0F, null, null, null,
                    null, ComposableLambdaHolder.content, restartComposer, dirty & 0x70 | 0x6000180, 248);
        }
        H0_2 updateScope = restartComposer.Y();
        if (updateScope == null) {
            return;
        }
        updateScope.d = new ColorModifierComposable(changed, defaults, color, currentModifier);
    }
}
