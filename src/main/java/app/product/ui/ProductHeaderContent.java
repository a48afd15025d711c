/*
 * Replays CityPickerContentKt.CityPickerBody with a captured modifier, DeliveryState, text and
 * three callbacks. Compose invokes it with a composer and change flags. Both the incoming flags
 * and the constructor's flags argument go unused, and the flags for the call are a constant.
 */
package app.product.ui;

import app.ui.lambdas.ComposeUtils;

public final class ProductHeaderContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final DeliveryState state;
    public final String text;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onSecondaryClick;
    public final kotlin.jvm.functions.Function0 onDismiss;

    public ProductHeaderContent(
        androidx.compose.ui.Modifier modifier,
        DeliveryState state,
        String text,
        kotlin.jvm.functions.Function0 onClick,
        kotlin.jvm.functions.Function0 onSecondaryClick,
        kotlin.jvm.functions.Function0 onDismiss,
        int flags
    ) {
        this.modifier = modifier;
        this.state = state;
        this.text = text;
        this.onClick = onClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The fixed value 196615 (7 | 196608) goes to updateChangedFlags on every call, whatever
        // flags were given to the constructor or passed in.
        int changed = 7 | 196608;
        int updated = ComposeUtils.updateChangedFlags(changed);
        CityPickerContentKt.CityPickerBody(modifier, state, text, onClick, onSecondaryClick, onDismiss, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
