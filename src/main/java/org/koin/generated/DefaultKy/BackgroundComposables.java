/*
 * Draws a box from a modifier, a color j and a thickness f, and fills in a default for each
 * argument whose bit is set in i2. The flags gathered in i3 choose between the branch that builds
 * the box and the branch that does not. A restart callback is then recorded with the final values.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.H0_2;

import s0.P_2;

public abstract class BackgroundComposables {
    public static final void BackgroundBox(float f, int i, int i2, long j,
                                           androidx.compose.runtime.i_2 composer,
                                           androidx.compose.ui.e_2 modifier) {
        int i3;
        androidx.compose.runtime.k_2 impl = composer.h(1158576737);
        // Bit 1 of i2 marks the modifier as omitted. For example, i2 = 1 sets i3 to i | 6 and
        // later swaps in e_2.a_2.a.
        int i4 = i2 & 1;
        if (i4 != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (impl.L(modifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 112) == 0) {
            i3 |= (i2 & 2) != 0 ? 16 : impl.e(j) ? 32 : 16;
        }
        int i5 = i2 & 4;
        if (i5 != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= impl.c(f) ? 256 : 128;
        }
        if ((i3 & 731) == 146 && impl.i()) {
            impl.E();
        } else {
            impl.z0();
            if ((i & 1) == 0 || impl.g0()) {
                if (i4 != 0) {
                    modifier = androidx.compose.ui.e_2.a_2.a;
                }
                // Bit 2 of i2 means no color was passed, so j is replaced by a value from
                // D0.d_2.b, taken between ComposeGroupHelper.startGroup and impl.W(false).
                if ((i2 & 2) != 0) {
                    ComposeGroupHelper.startGroup(s0.v_2.b, "<this>", impl, -1323081498);
                    long color = D0.d_2.b(336070664);
                    impl.W(false);
                    j = color;
                }
                if (i5 != 0) {
                    f = Dimens.dividerThickness;
                }
            } else {
                impl.E();
            }
            impl.X();
            com.google.android.gms.internal.measurement.j0_2.d(impl,
                    androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.g_2.d(androidx.compose.foundation.layout.g_2.e(modifier, f), 1.0f), j,
                            P_2.a));
        }
        H0_2 scope = impl.Y();
        if (scope == null) {
            return;
        }
        // The lambda captures f, j and modifier after defaults were applied, so a restart reuses
        // those values rather than the omitted ones.
        scope.d = new BackgroundBoxRestartLambda(f, i, i2, j, modifier);
    }
}
