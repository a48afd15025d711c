package app.basket.composables;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import app.basket2.BasketProductState;
import app.basket2.PromocodeState;
import app.otp.CardState;
import text.TextFieldValue;

/**
 * One Function0 serving two callbacks. variant picks the branch and decides how first, second and
 * third are cast. Variant 0 expects BasketProductState, CardState and CoroutineScope. Any other
 * value expects Function1, PromocodeState and MutableState. A mismatch throws ClassCastException on
 * invoke.
 */
public final class SheetCallbackLambda implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public SheetCallbackLambda(Object first, Object second, Object third, final int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                final BasketProductState basketProductState = (BasketProductState) this.first;
                final CardState cardState = (CardState) this.second;
                final CoroutineScope coroutineScope = (CoroutineScope) this.third;
                // Opens the sheet when it is closed while an item action is loading.
                if ((basketProductState.isDeleteLoading || basketProductState.isBookmarkLoading) && ((MutableState) cardState.state).getValue() == SheetPosition.CLOSED) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new OpenStateCoroutine(cardState, null), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                final Function1 function1 = (Function1) this.first;
                final PromocodeState promocodeState = (PromocodeState) this.second;
                // Clears the input and reports whether a promocode is set.
                ((MutableState) this.third).setValue(new TextFieldValue("", 0L, 6));
                // The field is reset first, then the callback runs. It receives true for any
                // non-null promocode, including an empty one.
                function1.invoke(promocodeState.promocode != null);
                return Unit.INSTANCE;
            }
        }
    }
}
