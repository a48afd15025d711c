/*
 * Replays a ProductButtonsKt.productActions call with the product state, four boolean flags, and
 * the click and long-click callbacks captured at construction. Invoking it with a Composer
 * forwards all of them in the same order. The changed value is derived from the stored flags
 * rather than from the second invoke argument.
 */
package app.product.ui;

import app.ui.lambdas.ComposeUtils;
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState;

public final class ProductActionsContent implements kotlin.jvm.functions.Function2 {
    public final LocalProductState state;
    public final boolean isEnabled;
    public final boolean isFocused;
    public final boolean isPressed;
    public final boolean isHovered;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;

    public ProductActionsContent(
        LocalProductState state,
        boolean isEnabled,
        boolean isFocused,
        boolean isPressed,
        boolean isHovered,
        kotlin.jvm.functions.Function0 onClick,
        kotlin.jvm.functions.Function0 onLongClick,
        int flags
    ) {
        this.state = state;
        this.isEnabled = isEnabled;
        this.isFocused = isFocused;
        this.isPressed = isPressed;
        this.isHovered = isHovered;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Setting bit 0 turns stored flags 0 into 1 and 4 into 5 before updateChangedFlags
        // converts the value.
        int changed = flags | 1;
        int updated = ComposeUtils.updateChangedFlags(changed);
        ProductButtonsKt.productActions(state, isEnabled, isFocused, isPressed, isHovered, onClick, onLongClick, composer, updated);
        return kotlin.Unit.INSTANCE;
    }

    public final int flags;
}
