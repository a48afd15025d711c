/*
 * Replays a ProductMediaKt.drawPicture call with a stored PictureResizable and checked flag.
 * invoke passes both with a changed value built from the stored flags, setting bit 0 first, so
 * flags 2 becomes 3.
 */
package app.product.ui;

import app.ui.lambdas.ComposeUtils;
import picture.PictureResizable;

public final class ProductBadgeContent implements kotlin.jvm.functions.Function2 {
    /**
     * Despite its name, this holds the picture passed as the first argument to drawPicture, not a
     * Modifier.
     */
    public final PictureResizable modifier;
    public final boolean isChecked;

    public ProductBadgeContent(PictureResizable modifier, boolean isChecked, int flags) {
        this.modifier = modifier;
        this.isChecked = isChecked;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = flags | 1;
        int updated = ComposeUtils.updateChangedFlags(changed);
        ProductMediaKt.drawPicture(modifier, isChecked, composer, updated);
        return kotlin.Unit.INSTANCE;
    }

    public final int flags;
}
