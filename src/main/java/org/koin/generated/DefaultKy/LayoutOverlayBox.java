/*
 * Composable that draws TabBar.TabBarContent with an overlay modifier, a colour and Dimens.size16E
 * (16), filled by the shared LayoutOverlayBoxContent.content, and registers
 * LayoutOverlayBoxRestart to rerun it.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

public abstract class LayoutOverlayBox {
    public static final void LayoutOverlay(int changed, int defaults, long overlayColor, Composer composer, Modifier overlay) {
        Composer composeImpl = composer.startRestartGroup(-847209246);
        int dirty;
        // Here the colour is slot 0 and the modifier is slot 1. With defaults bit 0 set, the
        // passed colour is still used and its slot is marked 6.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composeImpl.changed(overlayColor) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier actualOverlay;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            actualOverlay = overlay;
        } else if ((changed & 0x70) == 0) {
            actualOverlay = overlay;
            dirty |= composeImpl.changed(overlay) ? 32 : 16;
        } else {
            actualOverlay = overlay;
        }
        if ((dirty & 0x5b) == 18 && composeImpl.getSkipping()) {
            composeImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                actualOverlay = Modifier.Companion.a;
            }
            // The shifts swap the two slots for TabBarContent, whose first argument is the
            // modifier. An unchanged modifier's 16 becomes 2 via >> 3, and a changed colour's 4
            // becomes 32 via << 3.
            TabBar.TabBarContent(actualOverlay, overlayColor, Dimens.size16E, 0.0F, null, null, null, null, LayoutOverlayBoxContent.content,
                    composeImpl, dirty >> 3 & 0xe | 0x6000180 | dirty << 3 & 0x70, 248);
        }
        ScopeUpdateScope scope = composeImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope(new LayoutOverlayBoxRestart(changed, defaults, overlayColor, actualOverlay));
    }
}
