/*
 * Composable that draws a small colored bar sized from Dimens, with modifier and color defaults
 * chosen by bits of i2, then registers a ContentLambda so it can re-run with the resolved values.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.H0_2;

public abstract class SectionDividerUtils {
    public static final void drawSectionDivider(int i, int i2, long color, androidx.compose.runtime.i_2 composer, androidx.compose.ui.e_2 eVar) {
        androidx.compose.runtime.k_2 h = composer.h(-1388132683);
        int i3 = i2 & 1;
        // Same flag scheme as drawDivider: bit 0 of i2 forces 6, otherwise 4 or 2 from h.L(eVar)
        // when bits 1 to 3 of i are clear.
        int i4 = i3 != 0 ? i | 6 : (i & 14) == 0 ? (h.L(eVar) ? 4 : 2) | i : i;
        if ((i & 112) == 0) {
            i4 |= (i2 & 2) == 0 && h.e(color) ? 32 : 16;
        }
        if ((i4 & 91) == 18 && h.i()) {
            h.E();
        } else {
            h.z0();
            if ((i & 1) == 0 || h.g0()) {
                if (i3 != 0) {
                    eVar = androidx.compose.ui.e_2.a_2.a;
                }
                if ((i2 & 2) != 0) {
                    s0.v_2.a_2 primaryColor = s0.v_2.b;
                    // With bit 1 of i2 set, the color argument is ignored and replaced by this
                    // fixed value.
                    color = D0.d_2.b(687865856);
                }
            } else {
                h.E();
            }
            h.X();
            com.google.android.gms.internal.measurement.j0_2.d(h, androidx.compose.foundation.a_2.b(com.google.android.gms.internal.measurement.j0_2.j(androidx.compose.foundation.layout.g_2.e(androidx.compose.foundation.layout.g_2.r(eVar, Dimens.smallSize), Dimens.mediumSize), J.f_2.a(Dimens.borderWidth)), color, s0.P_2.a));
        }
        H0_2 scope = h.Y();
        if (scope == null) {
            return;
        }
        // eVar and color here already hold any defaults applied above.
        scope.d = new ContentLambda(i, i2, color, eVar);
    }
}
