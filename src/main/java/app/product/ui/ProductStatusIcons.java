/*
 * Draws a single status image whose resource depends on three booleans, or nothing when all are
 * false. drawStatusIcon follows the Compose restart-group protocol. It fills in change bits for
 * each parameter, skips the body when nothing changed, and registers ProductStatusIconContent so
 * the same call can be replayed.
 */
package app.product.ui;

public final class ProductStatusIcons {

    public static final void drawStatusIcon(androidx.compose.ui.Modifier modifier, boolean isEnabled, boolean isSelected, boolean isVisible, androidx.compose.runtime.Composer composer, int flags) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-1494292477);
        int changed = flags;
        // Each parameter owns a slot in the flags, from bits 1-2 for modifier up to bits 10-11 for
        // isVisible. An empty slot is filled from composer.changed: 4, 32, 256 or 2048 when the
        // value changed, and 2, 16, 128 or 1024 when it did not.
        if ((changed & 6) == 0) {
            int bits = composerImpl.changed(modifier) ? 4 : 2;
            changed |= bits;
        }
        if ((changed & 48) == 0) {
            int bits = composerImpl.changed(isEnabled) ? 32 : 16;
            changed |= bits;
        }
        if ((changed & 384) == 0) {
            int bits = composerImpl.changed(isSelected) ? 256 : 128;
            changed |= bits;
        }
        if ((changed & 3072) == 0) {
            int bits = composerImpl.changed(isVisible) ? 2048 : 1024;
            changed |= bits;
        }
        {
            int lowestBit = changed & 1;
            // 1170 is the sum of the four 'not changed' values, and 1171 adds bit 1. The body is
            // skipped only when every slot reports unchanged, bit 1 is clear and the composer is
            // skipping. Flags 1171 from the restart lambda never equal 1170, so a replay always
            // draws.
            if (((changed & 1171) != 1170 || !composerImpl.getSkipping())) {
                // Distinct replace-group keys keep the image branch and the empty branch apart in
                // the composition when the booleans flip.
                if (isEnabled || isSelected || isVisible) {
                    composerImpl.startReplaceGroup(869031509);
                    // The first set state picks the icon: enabled, then selected, then visible
                    int resId = 2131231213;
                    if (!isEnabled) {
                        resId = 2131231211;
                        if (!isSelected) {
                            resId = 2131231212;
                        }
                    }
                    // Shifting left by 6 and masking with 896 moves the modifier's bits (mask 14)
                    // into the slot of Image's third argument, where the modifier is passed. 0x30
                    // fills the slot of the second argument, the null description.
                    int shift = changed << 6;
                    int dirty = 0x30;
                    int dirty2 = shift & 896;
                    androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(resId, composerImpl, 0), null, modifier, null, null, 0.0f, null, composerImpl, dirty2 | dirty, 120);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(868432031);
                    composerImpl.endReplaceGroup();
                }
            } else {
                composerImpl.skipToGroupEnd();
            }
        }
        // endRestartGroup gives null when no restart is needed. Otherwise the scope is given a
        // ProductStatusIconContent carrying the original flags, not the computed ones.
        androidx.compose.runtime.ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ProductStatusIconContent(modifier, isEnabled, isSelected, isVisible, flags));
        }
    }
}
