/*
 * Composable that draws a full-width divider through TabBar.TabBarContent, with modifier and color
 * defaults chosen by bits of i2, then registers a ContentBlockLambda to re-run with the resolved
 * values.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.H0_2;

public abstract class DividerUtils {
    public static final void drawDivider(int i, int i2, long j, androidx.compose.runtime.i_2 composer, final androidx.compose.ui.e_2 eVar) {
        androidx.compose.ui.e_2 modifier = eVar;
        androidx.compose.runtime.k_2 h = composer.h(-1161118664);
        int i3 = i2 & 1;
        // Example: i = 0, i2 = 0, h.L false and h.e false give i4 = 2 | 16 = 18, which meets the
        // skip test below when h.i() is true.
        int i4 = i3 != 0 ? i | 6 : (i & 14) == 0 ? (h.L(eVar) ? 4 : 2) | i : i;
        if ((i & 112) == 0) {
            i4 |= (i2 & 2) == 0 && h.e(j) ? 32 : 16;
        }
        if (!((i4 & 91) == 18 && h.i())) {
            h.z0();
            if ((i & 1) == 0 || h.g0()) {
                if (i3 != 0) {
                    modifier = androidx.compose.ui.e_2.a_2.a;
                }
                if ((i2 & 2) != 0) {
                    j = SyntaxKeywordColors.ifKeywordColor(s0.v_2.b, h);
                    // -113 equals ~112, so this clears the color bits of i4 before (i4 & 112) is
                    // passed on.
                    i4 &= -113;
                }
            } else {
                h.E();
                if ((i2 & 2) != 0) {
                    i4 &= -113;
                }
            }
            h.X();
            TabBar.TabBarContent(androidx.compose.foundation.layout.g_2.d(modifier, 1.0f), j, Dimens.cornerRadius, 0.0f, null, null, null, null, PreviewContentHolder.content, h, (i4 & 112) | 100663680, 248);
        } else {
            h.E();
        }
        H0_2 scope = h.Y();
        if (scope == null) {
            return;
        }
        // The re-run lambda receives the color and modifier after defaults were applied, not the
        // raw arguments.
        scope.d = new ContentBlockLambda(i, i2, j, modifier);
    }
}
