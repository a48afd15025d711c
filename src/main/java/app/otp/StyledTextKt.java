/*
 * Composable that draws the drawable resource iconRes through IconBridge.Icon, passing title along
 * with an optional modifier and tint. It follows the Compose restart-group protocol. Changed flags
 * become a dirty mask, and the body is skipped when nothing relevant changed. Defaults are
 * resolved between startDefaults and endDefaults, and a StyledTextLambda is registered so the
 * group can be recomposed alone.
 */
package app.otp;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import compose.ColorBridge;
import compose.IconBridge;

public final class StyledTextKt {
    public static final void styledText(String title, Modifier modifier, long tint, int iconRes, Composer composer, int changed, int defaults) {
        Modifier modifierToUse;
        long tintToUse;
        Composer restartComposer = composer.startRestartGroup(1588682033);
        int dirty;
        // Each parameter has a pair of bits: 6 for iconRes, 48 for title, 384 for modifier and
        // 3072 for tint. A pair the caller left at zero is filled by comparing against the
        // remembered value, and the higher bit of the pair means changed.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(iconRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(title) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
            modifierToUse = modifier;
        } else if ((changed & 384) == 0) {
            modifierToUse = modifier;
            dirty |= restartComposer.changed(modifierToUse) ? 256 : 128;
        } else {
            modifierToUse = modifier;
        }
        if ((changed & 3072) == 0) {
            // A defaulted tint is marked unchanged here, because its value is only known after the
            // defaults block.
            dirty |= (defaults & 8) == 0 && restartComposer.changed(tint) ? 2048 : 1024;
        }
        // 1171 is 1024|128|16|2|1. The test is false only when the low bit is clear, the pairs
        // hold 1024, 128, 16 and 2, and the composer is skipping.
        if ((dirty & 1171) != 1170 || !restartComposer.getSkipping()) {
            // Example: with all flags zero and a new title, the title pair gets 32 and dirty
            // becomes 1186. Then 1186 & 1171 is 1154, not 1170, so the body runs.
            restartComposer.startDefaults();
            if ((changed & 1) == 0 || restartComposer.getDefaultsInvalid()) {
                if ((defaults & 4) != 0) {
                    modifierToUse = Modifier.Companion;
                }
                if ((defaults & 8) != 0) {
                    tint = ColorBridge.packedColor(restartComposer.consume(ContentColorKt.getLocalContentColor()));
                    // Clears bits 1024, 2048 and 4096, the tint pair and the bit above it, because
                    // the tint now comes from LocalContentColor.
                    dirty &= -7169;
                    tintToUse = tint;
                } else {
                    tintToUse = tint;
                }
            } else {
                // Defaults were resolved in an earlier pass, so the stored ones are reused.
                restartComposer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                    tintToUse = tint;
                } else {
                    tintToUse = tint;
                }
            }
            restartComposer.endDefaults();
            // dirty & 14 keeps only the iconRes bits for painterResource, and dirty & 8176 keeps
            // bits 16 through 4096 for title, modifier and tint.
            IconBridge.Icon(PainterResources_androidKt.painterResource(iconRes, restartComposer, dirty & 14), title, modifierToUse, tintToUse, restartComposer, dirty & 8176, 0);
        } else {
            restartComposer.skipToGroupEnd();
            tintToUse = tint;
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The lambda carries the original changed and defaults flags together with the
            // resolved modifier and tint, for restarting this group.
            scope.updateScope(new StyledTextLambda(title, modifierToUse, tintToUse, iconRes, changed, defaults));
        }
    }
}
