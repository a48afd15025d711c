/*
 * Stores the arguments of one LocalProductStateKtKt.ProductStateButton call and replays it when
 * invoked with a Composer. Every field is set once in the constructor and passed in declaration
 * order, followed by the Composer, a changed value derived from flags, and finally inlineColor.
 */
package app.product.ui;

import androidx.compose.foundation.layout.PaddingValues;

import app.ui.lambdas.ComposeUtils;
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState;

/**
 * Replays one ProductStateButton call. Despite their names, colors holds a TextStyle and style holds
 * a PaddingValues.
 */
public final class ProductSummaryContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final LocalProductState productState;
    public final androidx.compose.ui.text.TextStyle colors;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final PaddingValues style;
    public final kotlin.jvm.functions.Function0 onClick;

    public ProductSummaryContent(
        androidx.compose.ui.Modifier modifier,
        LocalProductState productState,
        androidx.compose.ui.text.TextStyle colors,
        boolean isEnabled,
        boolean isSelected,
        PaddingValues style,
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set before updateChangedFlags, so flags 4 gives 5. The value passed in
        // changedArg does not enter this computation.
        int changed = flags | 1;
        int updated = ComposeUtils.updateChangedFlags(changed);
        LocalProductStateKtKt.ProductStateButton(modifier, productState, colors, isEnabled, isSelected, style, onClick, composer, updated, inlineColor);
        return kotlin.Unit.INSTANCE;
    }

    public final int flags;
    /**
     * Passed unchanged as the last argument of ProductStateButton, after the converted changed
     * value.
     */
    public final int inlineColor;
}
