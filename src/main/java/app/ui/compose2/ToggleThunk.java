/*
 * Runs one of three deferred actions chosen by kind. It flips a Boolean state and then calls a
 * callback, sends a product to the bookmark handler, or passes a CheckoutAction to a stored
 * callback. Target and value are fixed at construction and must match the kind.
 */
package app.ui.compose2;

import app.product.actions.ProductPageActions;
import app.product.actions.ProductCardState;
import checkout.ui.CheckoutAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleThunk
    implements Function0
{

    @Override
    public final Object invoke()
    {
        switch(kind)
        {
        case 0:
            Function0 onToggle = (Function0)target;
            androidx.compose.runtime.MutableState toggleState = (androidx.compose.runtime.MutableState)value;
            // The state is flipped before onToggle runs, so the callback sees the new value. A
            // null or non-Boolean state value throws.
            toggleState.setValue(Boolean.valueOf(!((Boolean)toggleState.getValue()).booleanValue()));
            onToggle.invoke();
            break;

        case 1:
            ((ProductPageActions)target).getOnBookmarkBtnClick().invoke(((ProductCardState.ContentState)value).getProductMainData().getProduct());
            break;

        default:
            ((Function1)target).invoke((CheckoutAction)value);
            break;
        }
        return Unit.INSTANCE;
    }

    public final int kind;
    public final Object target;
    public final Object value;

    public ToggleThunk(Object target, int kind, Object value)
    {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
