/*
 * Replays LocalProductStateKt.drawStateButton with a captured modifier, product state, text style,
 * two booleans, padding values and click callback. invoke ignores the composer's change flags. The
 * stored flags get bit 1 set and pass through updateChangedFlags, while inlineColor is handed over
 * untouched as the last argument.
 */
package app.product.ui;

import app.lambdas.PaddingValues2;

import app.ui.lambdas.ComposeUtils;
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState;

public final class ProductSummaryContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.e_2 modifier;
    public final LocalProductState productState;
    public final text.TextStyle colors;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final PaddingValues2 style;
    public final kotlin.jvm.functions.Function0 onClick;

    public ProductSummaryContent(
        androidx.compose.ui.e_2 modifier,
        LocalProductState productState,
        text.TextStyle colors,
        boolean isEnabled,
        boolean isSelected,
        PaddingValues2 style,
        kotlin.jvm.functions.Function0 onClick,
        int flags,
        int inlineColor
    ) {
        this.modifier = modifier;
        this.productState = productState;
        this.colors = colors;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.style = style;
        this.onClick = onClick;
        this.flags = flags;
        this.inlineColor = inlineColor;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
        ((Number) changedArg).intValue();
        int changed = flags | 1;
        int updated = ComposeUtils.updateChangedFlags(changed);
        // Only flags is adjusted: flags 4 is turned into 5 before the conversion, while
        // inlineColor goes through as given.
        LocalProductStateKt.drawStateButton(modifier, productState, colors, isEnabled, isSelected, style, onClick, composer, updated, inlineColor);
        return kotlin.Unit.a;
    }

    public final int flags;
    public final int inlineColor;
}
