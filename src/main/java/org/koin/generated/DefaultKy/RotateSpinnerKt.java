/*
 * Draws an image that spins on an infinite transition from 0 to 360, tinted with the given color.
 * It first builds a dirty bitmask recording, per parameter, whether the argument is defaulted,
 * static, unchanged or changed, and skips drawing when all are unchanged and the composer is
 * skipping. Otherwise it resolves defaults, builds a tween of durationMillis with the chosen
 * easing and repeat mode, and draws the painter through a graphicsLayer block built from the
 * rotation state. It then registers RotateSpinnerUpdate with the resolved values so the group can
 * be restarted.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function1;

import sid.sdk.auth.R;

public abstract class RotateSpinnerKt {
    public static final void RotateSpinner(Modifier modifier, long color, String contentDescription,
            Painter painter, int durationMillis, Easing easing, RepeatMode repeatMode, Composer composer,
            int changed, int defaults) {
        Composer restartComposer = composer.startRestartGroup(-74994824);
        // Each parameter owns a 3-bit slot in dirty: for the modifier (mask 0xe), 2 means
        // unchanged, 4 changed and 6 static. Each later parameter uses the next slot, so color
        // uses 0x70 with 16 and 32, and so on up to the repeat mode at 0x380000.
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        // A defaulted color (bit 2 of defaults) is never compared and is marked unchanged (16).
        if ((changed & 0x70) == 0) {
            int colorBits;
            if ((defaults & 2) == 0 && restartComposer.changed(color)) {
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
                if (restartComposer.changed(contentDescription)) {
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
        if (painterDefault != 0) {
            // Only a defaulted painter gets a code (0x400, unchanged); a passed painter leaves its
            // slot at 0, and the skip test below then fails.
            dirty |= 0x400;
        }
        if ((0xe000 & changed) == 0) {
            int durationBits;
            if ((defaults & 0x10) == 0 && restartComposer.changed(durationMillis)) {
                durationBits = 16384;
            } else {
                durationBits = 8192;
            }
            dirty |= durationBits;
        }
        Easing currentEasing;
        if ((0x70000 & changed) == 0) {
            int easingBits;
            if ((defaults & 0x20) == 0) {
                currentEasing = easing;
                if (restartComposer.changed(easing)) {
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
        RepeatMode currentRepeatMode;
        if (repeatModeDefault != 0) {
            // A defaulted repeat mode is marked static, 6 in its slot, which is 0x180000.
            dirty |= 0x180000;
            currentRepeatMode = repeatMode;
        } else if ((0x380000 & changed) == 0) {
            currentRepeatMode = repeatMode;
            dirty |= restartComposer.changed(repeatMode) ? 1048576 : 524288;
        } else {
            currentRepeatMode = repeatMode;
        }
        Painter currentPainter;
        // Skipping needs a defaulted painter and every slot unchanged. Mask 0x2db6db takes bit 0
        // and two bits of each slot, and 599186 is 2+16+128+1024+8192+65536+524288, the unchanged
        // code of all seven parameters.
        if (painterDefault == 8 && (0x2db6db & dirty) == 599186 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            currentPainter = painter;
        } else {
            restartComposer.startDefaults();
            // When bit 0 of changed is set and the composer reports valid defaults, the default
            // expressions are not run again. The passed values are kept as they are, and the
            // defaulted slots are cleared from dirty.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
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
                // Defaults are resolved here: the modifier is Modifier.Companion, the color is the
                // accent color, the texts come from resources, one cycle takes 1000 ms, the easing is
                // LinearEasing and the repeat mode is Restart.
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if ((defaults & 2) != 0) {
                    color = ElkThemeKt.accentColor(Color.Companion);
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    currentDescription = StringResources_androidKt.stringResource(R.string.sid_rotate_spinner_default_description, restartComposer, 0);
                    dirty &= ~0x380;
                }
                if (painterDefault != 0) {
                    currentPainter = PainterResources_androidKt.painterResource(R.drawable.ic_sid_spinner, restartComposer, 0);
                    dirty &= ~0x1c00;
                } else {
                    currentPainter = painter;
                }
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                    durationMillis = 1000;
                }
                if ((defaults & 0x20) != 0) {
                    currentEasing = EasingKt.getLinearEasing();
                    dirty &= ~0x70000;
                }
                if (repeatModeDefault != 0) {
                    currentRepeatMode = RepeatMode.Restart;
                }
            }
            restartComposer.endDefaults();
            // The rotation goes from 0 to 360 in a tween of durationMillis with no delay and the
            // chosen easing. RotateSpinnerBridge wraps that tween with the repeat mode, so with
            // all defaults one turn takes 1000 ms and then restarts.
            State<Float> rotation = InfiniteTransitionKt.animateFloat(InfiniteTransitionKt.rememberInfiniteTransition("RotateSpinnerTransition", restartComposer, 0, 0), 0.0F, 360.0F,
                    RotateSpinnerBridge.infiniteRepeatableSpec(AnimationSpecKt.<Float>tween(durationMillis, 0, currentEasing), currentRepeatMode),
                    StringResources_androidKt.stringResource(R.string.sid_rotate_spinner_label_animation, restartComposer, 0), restartComposer, 4536, 0);
            // A tint with blend mode SrcIn (BlendMode 5).
            ColorFilter colorFilter = RotateSpinnerBridge.tint(color);
            // The spinner's size always comes from Dimens.spinnerSize, applied on top of whatever
            // modifier the caller passed.
            Modifier sizedModifier = compose.ModifierBridge.size(currentModifier, Dimens.spinnerSize);
            boolean rotationChanged = restartComposer.changed(rotation);
            Object layerBlock = restartComposer.rememberedValue();
            // The stored layer block is reused unless rotation changed or nothing is stored yet
            // (Composer.Empty).
            if (rotationChanged || layerBlock == Composer.Companion.getEmpty()) {
                layerBlock = new GraphicsLayerAlphaBlock(rotation);
                restartComposer.updateRememberedValue(layerBlock);
            }
            // Shifting dirty right by 3 moves the description's slot (0x380) into the Image's
            // second slot (0x70), and 8 is added in the painter's slot. Defaults mask 56 sets bits
            // 3 to 5, marking the null, null and 0.0F passed there as defaulted.
            ImageKt.Image(currentPainter, currentDescription, GraphicsLayerModifierKt.graphicsLayer(sizedModifier, (Function1) layerBlock),
                    null, null, 0.0F, colorFilter, restartComposer, dirty >> 3 & 0x70 | 8, 56);
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope == null) {
            return;
        }
        // The update captures the resolved modifier, color, texts, painter and animation values
        // together with the original changed and defaults, so a restart reuses them.
        updateScope.updateScope(new RotateSpinnerUpdate(currentModifier, color, currentDescription, currentPainter, durationMillis,
                currentEasing, currentRepeatMode, changed, defaults));
    }
}
