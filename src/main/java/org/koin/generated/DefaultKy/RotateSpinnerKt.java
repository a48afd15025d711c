/*
 * Composable that draws a painter turned by an animated value, tinted with one color and sized to
 * Dimens.spinnerSize. Seven parameters can each be defaulted through one bit of defaults, giving
 * an empty modifier, ColorUtils.resolveColor, a description and a painter from resources, 1000 ms,
 * C_2.c easing or Z_2.Restart. The changed bits and these defaults build dirty, which decides
 * whether the body is skipped. The resolved values are then handed to a RotateSpinnerUpdate for a
 * later rerun.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.H0_2;

import kotlin.jvm.functions.Function1;

import sid.sdk.auth.R;

import u.A_2;
import u.C_2;
import u.L_2;
import u.M_2;
import u.P_2;
import u.Z_2;

import w.O_2;

public abstract class RotateSpinnerKt {
    public static final void RotateSpinner(androidx.compose.ui.e_2 modifier, long color, String contentDescription,
            x0.b painter, int durationMillis, A_2 easing, Z_2 repeatMode, androidx.compose.runtime.i_2 composer,
            int changed, int defaults) {
        androidx.compose.runtime.k_2 restartComposer = composer.h(-74994824);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.e_2 currentModifier;
        int dirty;
        // Each parameter owns three bits of changed and dirty, starting at mask 0xe for modifier
        // and moving up three bits per parameter. A slot already set in changed is kept. Otherwise
        // a defaulted parameter gets the lower pattern, and L, e or d on a supplied value chooses
        // the higher or the lower one, such as 4 or 2 here.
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
        if ((changed & 0x70) == 0) {
            int colorBits;
            // When color is defaulted its slot always gets 16, whatever e(color) would return.
            if ((defaults & 2) == 0 && restartComposer.e(color)) {
                colorBits = 32;
            } else {
                colorBits = 16;
            }
            dirty |= colorBits;
        }
        String currentDescription;
        if ((changed & 0x380) == 0) {
            int descriptionBits;
            if ((defaults & 4) == 0) {
                currentDescription = contentDescription;
                if (restartComposer.L(contentDescription)) {
                    descriptionBits = 256;
                } else {
                    descriptionBits = 128;
                }
            } else {
                currentDescription = contentDescription;
                descriptionBits = 128;
            }
            dirty |= descriptionBits;
        } else {
            currentDescription = contentDescription;
        }
        int painterDefault = defaults & 8;
        // A defaulted painter only sets 0x400 here and is never passed to L.
        if (painterDefault != 0) {
            dirty |= 0x400;
        }
        if ((0xe000 & changed) == 0) {
            int durationBits;
            if ((defaults & 0x10) == 0 && restartComposer.d(durationMillis)) {
                durationBits = 16384;
            } else {
                durationBits = 8192;
            }
            dirty |= durationBits;
        }
        A_2 currentEasing;
        if ((0x70000 & changed) == 0) {
            int easingBits;
            if ((defaults & 0x20) == 0) {
                currentEasing = easing;
                if (restartComposer.L(easing)) {
                    easingBits = 131072;
                } else {
                    easingBits = 65536;
                }
            } else {
                currentEasing = easing;
                easingBits = 65536;
            }
            dirty |= easingBits;
        } else {
            currentEasing = easing;
        }
        int repeatModeDefault = defaults & 0x40;
        Z_2 currentRepeatMode;
        if (repeatModeDefault != 0) {
            dirty |= 0x180000;
            currentRepeatMode = repeatMode;
        } else if ((0x380000 & changed) == 0) {
            currentRepeatMode = repeatMode;
            dirty |= restartComposer.L(repeatMode) ? 1048576 : 524288;
        } else {
            currentRepeatMode = repeatMode;
        }
        x0.b currentPainter;
        // The body is skipped only when the painter is defaulted, the masked dirty bits equal
        // 599186 and i() is true, so a supplied painter always forces the body to run.
        if (painterDefault == 8 && (0x2db6db & dirty) == 599186 && restartComposer.i()) {
            restartComposer.E();
            currentPainter = painter;
        } else {
            restartComposer.z0();
            // When bit 1 of changed is set and g0() is false, E() is called and defaulted
            // parameters keep the values passed in, with only their dirty slots cleared; the
            // modifier is not replaced on this path.
            if ((changed & 1) != 0 && !restartComposer.g0()) {
                restartComposer.E();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
                if (painterDefault != 0) {
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                currentPainter = painter;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = androidx.compose.ui.e_2.a_2.a;
                }
                if ((defaults & 2) != 0) {
                    // Defaults are resolved in parameter order, and each one clears its dirty
                    // slot; the modifier and repeat mode slots are left as they are.
                    color = ColorUtils.resolveColor(s0.v_2.b);
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    currentDescription = An.w_2.p(restartComposer, R.string.sid_rotate_spinner_default_description);
                    dirty &= ~0x380;
                }
                if (painterDefault != 0) {
                    currentPainter = Q0.b.a(R.drawable.ic_sid_spinner, 0, restartComposer);
                    dirty &= ~0x1c00;
                } else {
                    currentPainter = painter;
                }
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                    // Example: with bit 0x10 of defaults set, durationMillis becomes 1000, and
                    // that value, not the argument, feeds the animation spec and the
                    // RotateSpinnerUpdate.
                    durationMillis = 1000;
                }
                if ((defaults & 0x20) != 0) {
                    currentEasing = C_2.c;
                    dirty &= ~0x70000;
                }
                if (repeatModeDefault != 0) {
                    currentRepeatMode = Z_2.Restart;
                }
            }
            restartComposer.X();
            // P_2.a receives 0F and 360F and a spec built from durationMillis, currentEasing and
            // currentRepeatMode. It also receives a label from the
            // sid_rotate_spinner_label_animation resource.
            M_2.a_2 rotation = P_2.a(P_2.c("RotateSpinnerTransition", restartComposer, 0), 0.0F, 360.0F,
                    new L_2<>(u.l_2.d(durationMillis, 0, currentEasing, 2), currentRepeatMode, 0),
                    An.w_2.p(restartComposer, R.string.sid_rotate_spinner_label_animation), restartComposer, 4536, 0);
            s0.o_2 colorFilter = new s0.o_2(color, 5);
            androidx.compose.ui.e_2 sizedModifier = androidx.compose.foundation.layout.g_2.n(currentModifier, Dimens.spinnerSize);
            boolean rotationChanged = restartComposer.L(rotation);
            Object layerBlock = restartComposer.x();
            // The layer block from x() is reused across runs. A new GraphicsLayerAlphaBlock is
            // built and stored with q() only when L(rotation) is true or x() returns i_2.a_2.a.
            if (rotationChanged || layerBlock == androidx.compose.runtime.i_2.a_2.a) {
                layerBlock = new GraphicsLayerAlphaBlock(rotation);
                restartComposer.q(layerBlock);
            }
            // dirty >> 3 & 0x70 moves the description slot into the second slot of this call, so
            // description bits of 256 become 32 before being combined with 8.
            O_2.a(currentPainter, currentDescription, androidx.compose.ui.graphics.a_2.a(sizedModifier, (Function1) layerBlock),
                    null, null, 0.0F, colorFilter, restartComposer, dirty >> 3 & 0x70 | 8, 56);
        }
        H0_2 updateScope = restartComposer.Y();
        if (updateScope == null) {
            return;
        }
        // The update keeps the resolved values together with the original changed and defaults. If
        // Y() returns null, nothing is stored.
        updateScope.d = new RotateSpinnerUpdate(currentModifier, color, currentDescription, currentPainter, durationMillis,
                currentEasing, currentRepeatMode, changed, defaults);
    }
}
