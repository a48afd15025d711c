/*
 * Two-argument composable lambda with three captured values and a changed mask. Each kind casts
 * those values back and calls one composable: the search result section, an order sum row,
 * x.n_2.d, or the similar-products screen. The general constructor takes the kind from its last
 * int, and the other two fix kinds 2 and 3. Every case dereferences the incoming Integer, so null
 * throws.
 */
package app.search.ui;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.cart.ui.OrderSumRowKt;
import similarproducts.SimilarProductsScreenKt;
import app.product.state.AuthScreenCallbacks;
import app.product.state.SimilarProductsState;
import app.snackbar.SnackbarHostState;
import app.ui.lambdas.ComposeUtils;

import courier.ui.CourierUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import n1.H_2;

import suggestion.Order;

public final class ComposeLambdaB implements Function2 {
    public final int changed;
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeLambdaB(Object obj, Object obj2, Function lambda, int i9, int i10) {
        this.kind = i10;
        this.first = obj;
        this.second = obj2;
        this.third = lambda;
        this.changed = i9;
    }

    /**
     * function0 goes into third and function1 into second, matching the casts in case 2.
     */
    public ComposeLambdaB(H_2 holder, Function0 function0, Function1 function1, int i9) {
        this.kind = 2;
        this.first = holder;
        this.third = function0;
        this.second = function1;
        this.changed = i9;
    }

    /**
     * Only i10 is kept as the changed mask; i9 is not stored.
     */
    public ComposeLambdaB(SimilarProductsState similarProductsState, AuthScreenCallbacks authScreenCallbacks, SnackbarHostState snackbarHostState, int i9, int i10) {
        this.kind = 3;
        this.first = similarProductsState;
        this.second = authScreenCallbacks;
        this.third = snackbarHostState;
        this.changed = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                CourierUiState state = (CourierUiState) this.first;
                Function1 function1 = (Function1) this.second;
                Function1 function12 = (Function1) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is ORed into the stored mask before updateChangedFlags, so a changed value
                // of 6 is passed in as 7; cases 1 and 2 do the same.
                SearchScreenKt.ResultSection(state, function1, function12, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.first;
                Order order = (Order) this.second;
                Function0 function0 = (Function0) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                OrderSumRowKt.OrderSumRow(modifier, order, function0, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                H_2 holder = (H_2) this.first;
                Function0 function0 = (Function0) this.third;
                Function1 function1 = (Function1) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                x.n_2.d(holder, function0, function1, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                SimilarProductsState similarProductsState = (SimilarProductsState) this.first;
                AuthScreenCallbacks authScreenCallbacks = (AuthScreenCallbacks) this.second;
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike the other cases, the flags argument is built from the constant 1 and the
                // stored mask is passed unmodified as a separate last argument.
                SimilarProductsScreenKt.SimilarProductsScreen(similarProductsState, authScreenCallbacks, snackbarHostState, composer, ComposeUtils.updateChangedFlags(1), this.changed);
                return Unit.INSTANCE;
            }
        }
    }
}
