/*
 * Serves two unrelated composables through one Function2, with variant chosen by which constructor
 * runs. The constructor taking a media item sets variant 0, and invoke then calls
 * ProductMediaKt.drawMediaItem. The constructor taking an interaction source sets variant 1, and
 * invoke then calls TextFieldDefaults.container. The three Object fields hold different types per
 * variant and are cast back in the matching branch, so each field's meaning depends on variant.
 */
package app.product.ui;

import app.ui.lambdas.ComposeUtils;
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful;

public final class ProductMediaContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * Typed Object so that each constructor can store its own type. It holds a modifier for
     * variant 0 and an InteractionSource for variant 1.
     */
    public final Object modifier;
    public final boolean isChecked;
    public final Object media;
    public final Object onClick;

    /**
     * The trailing flags argument is not kept; the media branch uses a constant instead.
     */
    public ProductMediaContent(androidx.compose.ui.e_2 modifier, ProductDetailStateful.ProductMedia media, boolean isChecked, kotlin.jvm.functions.Function0 onClick, int flags) {
        this.variant = 0;
        this.modifier = modifier;
        this.media = media;
        this.isChecked = isChecked;
        this.onClick = onClick;
    }

    /**
     * colors is stored in media and dpValue in onClick, so those field names only fit variant 0.
     */
    public ProductMediaContent(boolean isChecked, app.interaction.InteractionSource interactionSource, app.theme.colors.TextFieldColors colors, shape.DpValue dpValue) {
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
                androidx.compose.ui.e_2 modifier = (androidx.compose.ui.e_2) this.modifier;
                ProductDetailStateful.ProductMedia media = (ProductDetailStateful.ProductMedia) this.media;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.onClick;
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
                ((Number) changedArg).intValue();
                // Variant 0 always passes 7 to updateChangedFlags, whatever flags were passed in
                // or given to the constructor.
                int changed = 7;
                int updated = ComposeUtils.updateChangedFlags(changed);
                ProductMediaKt.drawMediaItem(modifier, media, isChecked, onClick, composer, updated);
                return kotlin.Unit.a;
            }
            default: {
                app.interaction.InteractionSource interactionSource = (app.interaction.InteractionSource) this.modifier;
                app.theme.colors.TextFieldColors colors = (app.theme.colors.TextFieldColors) this.media;
                shape.DpValue dpValue = (shape.DpValue) this.onClick;
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Only this branch reads the incoming flags. It hands composer.p the low bit and
                // whether the two low bits differ from 2, and composer.E runs otherwise.
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    app.theme.colors.TextFieldDefaults defaults = app.theme.colors.TextFieldDefaults.INSTANCE;
                    float padding = (float)0;
                    // The container gets isChecked as its first boolean, false as its second, both
                    // padding values at 0 and 14352768 as the fixed flag argument.
                    defaults.container(isChecked, false, interactionSource, colors, dpValue, padding, padding, composer, 14352768);
                } else {
                    composer.E();
                }
                return kotlin.Unit.a;
            }
        }
    }

}
