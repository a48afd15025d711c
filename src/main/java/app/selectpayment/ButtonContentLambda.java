/*
 * Composable slot that draws a close-icon bar with a dismiss handler and a click handler, passing
 * the inverted active flag along with them.
 */
package app.selectpayment;

import androidx.compose.runtime.Composer;

import ru.galtano.mobile.ui.composables.primitive.ToolbarComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
    public final boolean isActive;

    public final Function0 onDismiss;
    public final Function0 onClick;

    public ButtonContentLambda(boolean isActive, Function0 onDismiss, Function0 onClick) {
        this.isActive = isActive; this.onDismiss = onDismiss;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int changed = (Integer)object2;
        // Draws unless the low two bits equal 2 and the composer allows skipping; for example,
        // changed = 2 while skipping jumps to the group end instead.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // Passing !isActive means an active button hands false here.
            ToolbarComposablesKt.CloseIconBar(onDismiss, !isActive, onClick, 0L, composer, 0, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
