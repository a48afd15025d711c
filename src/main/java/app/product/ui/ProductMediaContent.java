/*
 * Holds the arguments of one of two composable calls in shared untyped fields and replays that
 * call on invoke. The first constructor sets variant 0, which casts the fields back to a Modifier,
 * a ProductMedia and a click callback for ProductMediaKtKt.ProductMediaItem. The second sets
 * variant 1, which reaches the default branch and casts the same fields to an InteractionSource, a
 * TextFieldColors and a Shape for ContainerBoxBridge.outlinedContainerBox. The variant therefore
 * decides how the fields must be read, and a mismatch throws ClassCastException.
 */
package app.product.ui;

import app.ui.lambdas.ComposeUtils;
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful;

public final class ProductMediaContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * Holds a Modifier in variant 0 and an InteractionSource in variant 1.
     */
    public final Object modifier;
    public final boolean isChecked;
    /**
     * Holds a ProductMedia in variant 0 and a TextFieldColors in variant 1.
     */
    public final Object media;
    /**
     * Holds a Function0 click callback in variant 0 and a Shape in variant 1.
     */
    public final Object onClick;

    /**
     * For this variant, invoke uses the constant 7 as its changed value, independent of the flags
     * argument.
     */
    public ProductMediaContent(androidx.compose.ui.Modifier modifier, ProductDetailStateful.ProductMedia media, boolean isChecked, kotlin.jvm.functions.Function0 onClick, int flags) {
        this.variant = 0;
        this.modifier = modifier;
        this.media = media;
        this.isChecked = isChecked;
        this.onClick = onClick;
    }

    public ProductMediaContent(boolean isChecked, androidx.compose.foundation.interaction.InteractionSource interactionSource, androidx.compose.material3.TextFieldColors colors, androidx.compose.ui.graphics.Shape dpValue) {
        this.variant = 1;
        this.isChecked = isChecked;
        this.modifier = interactionSource;
        this.media = colors;
        this.onClick = dpValue;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.modifier;
                ProductDetailStateful.ProductMedia media = (ProductDetailStateful.ProductMedia) this.media;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.onClick;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // 7 is binary 111. It is converted by updateChangedFlags and passed along with
                // isChecked.
                int changed = 7;
                int updated = ComposeUtils.updateChangedFlags(changed);
                ProductMediaKtKt.ProductMediaItem(modifier, media, isChecked, onClick, composer, updated);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.interaction.InteractionSource interactionSource = (androidx.compose.foundation.interaction.InteractionSource) this.modifier;
                androidx.compose.material3.TextFieldColors colors = (androidx.compose.material3.TextFieldColors) this.media;
                androidx.compose.ui.graphics.Shape dpValue = (androidx.compose.ui.graphics.Shape) this.onClick;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Unlike variant 0, this branch reads the incoming changed value. The body is
                // skipped only when its low two bits are exactly binary 10 and the composer skips.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    float padding = (float)0;
                    // Both border thicknesses are zero, and 14352768 is passed on unchanged.
                    ContainerBoxBridge.outlinedContainerBox(isChecked, false, interactionSource, colors, dpValue, padding, padding, composer, 14352768);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
