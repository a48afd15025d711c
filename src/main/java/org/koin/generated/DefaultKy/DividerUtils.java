/*
 * Composable that draws a full-width divider through TabBar.TabBarContent, with an optional
 * modifier and an optional color that falls back to SyntaxKeywordColors.ifKeywordColor. The i
 * argument carries change flags from the caller and i2 marks omitted parameters; both drive the
 * skip check and are passed to ContentBlockLambda so the group can restart with the same inputs.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.ScopeUpdateScope;

public abstract class DividerUtils {
    public static final void drawDivider(int i, int i2, long j, androidx.compose.runtime.Composer composer, final androidx.compose.ui.Modifier eVar) {
        androidx.compose.ui.Modifier modifier = eVar;
        androidx.compose.runtime.Composer h = composer.startRestartGroup(-1161118664);
        int i3 = i2 & 1;
        // Bit 1 of i2 means no modifier was passed, which forces 6; otherwise a changed modifier
        // adds 4 and an unchanged one adds 2.
        int i4 = i3 != 0 ? i | 6 : (i & 14) == 0 ? (h.changed(eVar) ? 4 : 2) | i : i;
        if ((i & 112) == 0) {
            i4 |= (i2 & 2) == 0 && h.changed(j) ? 32 : 16;
        }
        // A masked value of 18 means both parameters reported unchanged, so drawing is skipped if
        // the composer allows it.
        if (!((i4 & 91) == 18 && h.getSkipping())) {
            h.startDefaults();
            if ((i & 1) == 0 || h.getDefaultsInvalid()) {
                if (i3 != 0) {
                    modifier = androidx.compose.ui.Modifier.Companion;
                }
                if ((i2 & 2) != 0) {
                    j = SyntaxKeywordColors.ifKeywordColor(androidx.compose.ui.graphics.Color.Companion, h, 0);
                    // Clearing mask 112 drops the color's change flags, because the color now
                    // comes from the default and not from the caller.
                    i4 &= -113;
                }
            } else {
                h.skipToGroupEnd();
                if ((i2 & 2) != 0) {
                    i4 &= -113;
                }
            }
            h.endDefaults();
            TabBar.TabBarContent(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f), j, Dimens.cornerRadius, 0.0f, null, null, null, null, (kotlin.jvm.functions.Function3) PreviewContentHolder.contentLambda, h, (i4 & 112) | 100663680, 248);
        } else {
            h.skipToGroupEnd();
        }
        ScopeUpdateScope scope = h.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope(new ContentBlockLambda(i, i2, j, modifier));
    }
}
