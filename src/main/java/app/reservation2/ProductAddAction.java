/*
 * Requests adding a product by passing the stored list index and the id of the stored
 * ProductUiState to the onProductAdd handler in ReservationActions.
 */
package app.reservation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import domain.ProductUiState;
import reservation.edit.ReservationActions;

public final class ProductAddAction implements Function0 {
    public final ReservationActions actions;
    public final int index;
    public final ProductUiState product;

    public ProductAddAction(ReservationActions actions, int index, ProductUiState product) {
        this.actions = actions;
        this.index = index;
        this.product = product;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id is read from the product object when the callback runs, not when it is built.
        this.actions.onProductAdd.invoke(Integer.valueOf(this.index), this.product.id);
        return Unit.INSTANCE;
    }
}
