/*
 * Composable that draws TabBar.TabBarContent across the full width with a colour and an elevation
 * of Dimens.size16E (16). A LayoutContentBoxContent instance built from the same modifier, colour
 * and dirty bits supplies the content, wrapped by g0.g_2.b. Bit 0 of defaults means no modifier
 * was passed, so Modifier.Companion is used; bit 1 means no colour was passed, so
 * SyntaxKeywordColors.keywordColor supplies one. When the composer hands back a restart scope,
 * LayoutContentBoxRestart reruns the call with the same arguments.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

public abstract class LayoutContentBox {
    public static final void LayoutContentBox(int changed, int defaults, long color, Composer composer, Modifier modifier) {
        Composer composeImpl = composer.startRestartGroup(659909726);
        int modifierDefault = defaults & 1;
        Modifier actualModifier;
        int dirty;
        if (modifierDefault != 0) {
            // A defaulted modifier slot gets 6 in dirty. Otherwise 4 marks a changed modifier and
            // 2 an unchanged one, unless the caller already set those bits in changed.
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            actualModifier = modifier;
            dirty = changed | (composeImpl.changed(modifier) ? 4 : 2);
        } else {
            actualModifier = modifier;
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            int colorFlag;
            // A defaulted colour counts as unchanged (16); a passed colour gets 32 only when the
            // composer reports a change.
            if ((defaults & 2) == 0 && composeImpl.changed(color)) {
                colorFlag = 32;
            } else {
                colorFlag = 16;
            }
            dirty |= colorFlag;
        }
        // 0x5b masks both parameter slots. 18 means both are reported unchanged, and then
        // composeImpl.getSkipping() decides whether the body is skipped.
        if ((dirty & 0x5b) == 18 && composeImpl.getSkipping()) {
            composeImpl.skipToGroupEnd();
        } else {
            composeImpl.startDefaults();
            // When bit 0 of changed is set and composeImpl.getDefaultsInvalid() is false, defaults are not
            // resolved. A defaulted color keeps the passed value and has its dirty bits cleared.
            if ((changed & 1) != 0 && !composeImpl.getDefaultsInvalid()) {
                composeImpl.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else {
                if (modifierDefault != 0) {
                    actualModifier = Modifier.Companion;
                }
                if ((defaults & 2) != 0) {
                    color = SyntaxKeywordColors.keywordColor(androidx.compose.ui.graphics.Color.Companion, composeImpl);
                    dirty &= ~0x70;
                }
            }
            composeImpl.endDefaults();
            float elevation = Dimens.size16E;
            // Only the colour's bits of dirty (0x70) are forwarded, combined with the fixed
            // 0x6000180.
            TabBar.TabBarContent(androidx.compose.foundation.layout.g_2.c(androidx.compose.foundation.layout.g_2.g(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(actualModifier,
                    1.0F), Dimens.size98, 0.0F, 2), 1.0F), color, elevation, 0.0F, null, null, null, null,
                    g0.g_2.b(composeImpl, -807204240, new LayoutContentBoxContent(actualModifier, color, dirty)), composeImpl, dirty & 0x70 | 0x6000180, 248);
        }
        ScopeUpdateScope scope = composeImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The restart keeps the resolved modifier, so a rerun after defaulting receives
        // Modifier.Companion while defaults still has bit 0 set.
        scope.updateScope(new LayoutContentBoxRestart(changed, defaults, color, actualModifier));
    }
}
