/*
 * A composable draws a divider by passing the modifier and colour to TabBar.TabBarContent,
 * substituting defaults for any argument the caller omitted. It packs per-argument change state
 * into i3, with the modifier in the 0xe bits and the colour in the 0x70 bits, so that unchanged
 * inputs can skip the body. After the group ends, it registers SidDividerRecompose with the
 * original flags, the colour and the resolved modifier, so the function can run again when
 * invalidated.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

public abstract class SidDivider {
    public static final void drawDivider(int i, int i2, long j, Composer composer, Modifier modifier) {
        Composer composerImpl = composer.startRestartGroup(1827022555);
        // bit 0 of i2: the modifier argument was omitted; bit 1: the colour argument was omitted
        int modifierOmitted = i2 & 1;
        Modifier modifierHeight;
        int i3;
        if (modifierOmitted != 0) {
            // An omitted modifier sets the slot to 6, so no change check is made for it.
            i3 = i | 6;
            modifierHeight = modifier;
        } else if ((i & 0xe) == 0) {
            modifierHeight = modifier;
            // 4 marks the modifier as changed and 2 as unchanged; for example, i = 0 with an
            // unchanged modifier gives i3 = 2.
            i3 = (composerImpl.changed(modifier) ? 4 : 2) | i;
        } else {
            modifierHeight = modifier;
            i3 = i;
        }
        if ((i & 0x70) == 0) {
            int i4;
            // An omitted colour counts as unchanged (16), because its default is computed further
            // down.
            if ((i2 & 2) == 0 && composerImpl.changed(j)) {
                i4 = 32;
            } else {
                i4 = 16;
            }
            i3 |= i4;
        }
        // 0x5b covers both slots plus bit 0. A value of 18 (2 | 16) means both arguments are
        // unchanged; the body is then skipped only when composerImpl.getSkipping() also holds.
        if ((i3 & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // When bit 0 of i is set and the stored defaults are still valid, default resolution
            // is skipped and the earlier values are kept.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((i2 & 2) != 0) {
                    i3 &= ~0x70;
                }
            } else {
                modifierHeight = modifierOmitted != 0 ? Modifier.Companion.$$INSTANCE : modifierHeight;
                if ((i2 & 2) != 0) {
                    // The default colour is resolved inside the composition, and the colour slot
                    // bits are cleared because this value did not come from the caller.
                    j = SyntaxKeywordColors.defaultColor(androidx.compose.ui.graphics.Color.Companion, composerImpl);
                    i3 &= ~0x70;
                }
            }
            composerImpl.endDefaults();
            TabBar.TabBarContent(modifierHeight, j, 0.0F, 0.0F, null, null, null, null,
                    ComposableLambdaHolder2.composableLambda, composerImpl, i3 & 0xe | 0x6000000 | i3 & 0x70, 252);
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restartScope.updateScope(new SidDividerRecompose(i, i2, j, modifierHeight));
    }
}
