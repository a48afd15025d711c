package app.product.ui;

public final class ProductStatusIcons {

    public static final void drawStatusIcon(androidx.compose.ui.e_2 modifier, boolean isEnabled, boolean isSelected, boolean isVisible, androidx.compose.runtime.i_2 composer, int flags) {
        androidx.compose.runtime.k_2 composerImpl = composer.h(-1494292477);
        int changed = flags;
        // Each argument owns a pair of bits: modifier 2/4, isEnabled 16/32, isSelected 128/256 and
        // isVisible 1024/2048. A pair is filled here only when the caller left it at zero.
        if ((changed & 6) == 0) {
            int bits = composerImpl.L(modifier) ? 4 : 2;
            changed |= bits;
        }
        if ((changed & 48) == 0) {
            int bits = composerImpl.b(isEnabled) ? 32 : 16;
            changed |= bits;
        }
        if ((changed & 384) == 0) {
            int bits = composerImpl.b(isSelected) ? 256 : 128;
            changed |= bits;
        }
        if ((changed & 3072) == 0) {
            int bits = composerImpl.b(isVisible) ? 2048 : 1024;
            changed |= bits;
        }
        {
            int lowestBit = changed & 1;
            // The mask 1171 keeps the lowest bit plus both bits of the low pair and the lower bit
            // of each other pair. The check is false only when exactly 1170 remains, e.g. all four
            // pairs at 2, 16, 128 and 1024 with the lowest bit clear.
            if (composerImpl.p(lowestBit, (changed & 1171) != 1170)) {
                if (isEnabled || isSelected || isVisible) {
                    composerImpl.M(869031509);
                    // The first set state picks the icon: enabled, then selected, then visible
                    int resId = 2131231213;
                    if (!isEnabled) {
                        resId = 2131231211;
                        if (!isSelected) {
                            resId = 2131231212;
                        }
                    }
                    int shift = changed << 6;
                    int dirty = 0x30;
                    // Shifting by 6 and masking with 896 moves the modifier pair into the range
                    // 128 to 512, so modifier bits 4 become 256.
                    int dirty2 = shift & 896;
                    image.ImageIcon.draw(res.PainterResources.painterResource(resId, 0, composerImpl), null, modifier, null, null, 0.0f, null, composerImpl, dirty2 | dirty, 120);
                    composerImpl.W(false);
                } else {
                    // When no state is set, no icon is drawn.
                    composerImpl.M(868432031);
                    composerImpl.W(false);
                }
            } else {
                composerImpl.E();
            }
        }
        androidx.compose.runtime.H0_2 updateScope = composerImpl.Y();
        if (updateScope != null) {
            // Uses the caller's original flags, not the augmented changed value, so each repeat
            // starts from the same bits.
            updateScope.d = new ProductStatusIconContent(modifier, isEnabled, isSelected, isVisible, flags);
        }
    }
}
