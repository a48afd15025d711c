/*
 * Renders one of three composables from a single set of captured values, chosen by the variant
 * field when Compose invokes it with a Composer. Variants 0 and 1 read the four object fields as
 * order detail state, list state, padding and actions, and call ProductList or OrderListContent.
 * Any other variant reads them as a text field value and three callbacks for SuggestionsSearchBar.
 * Each path passes the captured boolean and the stored changed value with 1 ORed in, so the
 * incoming Integer is only cast and never used.
 */
package app.cart.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import app.orders.OrderDetailActions;
import app.orders.OrderDetailState;
import androidx.compose.ui.text.input.TextFieldValue;
import app.ui.details.SuggestionsSearchBarKt;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductDelegateContent implements Function2 {

    // Selects which composable is rendered; the other fields are typed per variant
    public final int variant;

    /**
     * Holds order detail state in variants 0 and 1 and a TextFieldValue in the search bar variant.
     */
    public final Object state;

    public final boolean flag;

    /**
     * Despite its name, holds a LazyListState in variants 0 and 1 and the value-change Function1
     * in the search bar variant.
     */
    public final Object callbacks;

    public final Object padding;

    public final Object actions;

    /**
     * Changed flags captured at construction; a captured 6 reaches the callee as 7 after the OR
     * with 1.
     */
    public final int changed;

    /**
     * The variant selector is the last argument, after the changed flags. The others map in order
     * to state, flag, callbacks, padding and actions.
     */
    public ProductDelegateContent(Object obj, boolean z, Object obj2, Object obj3, Object obj4, int i7, int i8) {
        this.variant = i8;
        this.state = obj;
        this.flag = z;
        this.callbacks = obj2;
        this.padding = obj3;
        this.actions = obj4;
        this.changed = i7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // The casts happen only at invoke time, so a field of the wrong type for the
                // chosen variant fails here with ClassCastException, not at construction.
                OrderDetailState state = (OrderDetailState) this.state;
                LazyListState callbacks = (LazyListState) this.callbacks;
                PaddingValues padding = (PaddingValues) this.padding;
                OrderDetailActions actions = (OrderDetailActions) this.actions;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                CartComposablesKtKt.ProductList(state, this.flag, callbacks, padding, actions, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                OrderDetailState state = (OrderDetailState) this.state;
                LazyListState callbacks = (LazyListState) this.callbacks;
                PaddingValues padding = (PaddingValues) this.padding;
                OrderDetailActions actions = (OrderDetailActions) this.actions;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                OrderListKtKt.OrderListContent(state, this.flag, callbacks, padding, actions, composer, flags);
                return Unit.INSTANCE;
            }
            // Every variant other than 0 and 1 lands here, not only 2.
            default: {
                TextFieldValue textFieldValue = (TextFieldValue) this.state;
                Function1 onValueChange = (Function1) this.callbacks;
                Function0 onClear = (Function0) this.padding;
                Function1 onSearch = (Function1) this.actions;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                SuggestionsSearchBarKt.SuggestionsSearchBar(textFieldValue, this.flag, onValueChange, onClear, onSearch, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
