/*
 * Captures every input of renderProductCard (the product and its detail, the loading,
 * availability, reservation and editing flags, auth and edit state, and the reservation actions)
 * so the product card can be drawn again from a supplied composer. The second invoke argument is
 * not read.
 */
package app.reservation2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;

import domain.ProductUiState;
import lambdas.Lambda2;
import reservation.edit.AuthState;
import reservation.edit.ReceiverEditState;
import reservation.edit.ReservationActions;
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful;

public final class ProductDetailsScreen implements Lambda2 {
    public final Modifier modifier;
    public final ProductUiState product;
    public final ProductDetailStateful productDetail;
    public final boolean isLoading;
    public final boolean isAvailable;
    /**
     * flags and extraFlags are passed to renderProductCard as stored, ahead of the flags computed
     * at call time.
     */
    public final int flags;
    public final int extraFlags;
    public final AuthState authState;
    public final ReceiverEditState editState;
    public final boolean isReserved;
    public final boolean isEditing;
    public final ReservationActions actions;

    /**
     * The ints come first and the booleans last, in the same order renderProductCard takes them.
     */
    public ProductDetailsScreen(int flags, int extraFlags, int changed, Modifier modifier, ReservationActions actions, ReceiverEditState editState, AuthState authState, ProductDetailStateful productDetail, ProductUiState product, boolean isLoading, boolean isAvailable, boolean isReserved, boolean isEditing) {
        this.modifier = modifier;
        this.product = product;
        this.productDetail = productDetail;
        this.isLoading = isLoading;
        this.isAvailable = isAvailable;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.authState = authState;
        this.editState = editState;
        this.isReserved = isReserved;
        this.isEditing = isEditing;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Recomputed from the constant 1 on each invocation and passed third, after the two stored
        // int values.
        int updatedFlags = ComposeUtils.updateChangedFlags(1);
        ProductDetailSections.renderProductCard(this.flags, this.extraFlags, updatedFlags, composer, this.modifier, this.actions, this.editState, this.authState, this.productDetail, this.product, this.isLoading, this.isAvailable, this.isReserved, this.isEditing);
        return Unit.INSTANCE;
    }
}
