/*
 * Holds the reservation form as one immutable value: the name, phone and email inputs, each with
 * its own validation error, the product being reserved, a loading flag, an optional error and the
 * success sheet flag.
 */
package reservation

import androidx.compose.ui.text.input.TextFieldValue
import app.receiver.EmailError
import app.receiver.NameCheckError
import app.receiver.PhoneError

data class ReservationState(

    /**
     * field errors and bottom sheet error message will be hidden on default state. */

    val name: TextFieldValue,
    val nameError: NameCheckError,

    val phone: TextFieldValue,
    val phoneError: PhoneError,

    val email: TextFieldValue,
    val emailError: EmailError,

    val productInfo: ProductInfo,

    val isLoading: Boolean,
    val error: ReservationError?,

    val isSuccessReservationBottomSheetVisible: Boolean
) {
    /**
     * currentQuantity is the amount the user picked, kept next to maxQuantity, the upper limit
     * that came with the product.
     */
    data class ProductInfo(
        val productId: String,
        val maxQuantity: Int,
        val currentQuantity: Int,
        val imageUrl: String,
        val title: String,
        val authors: String,
        val price: Int,
        val weight: Int
    )
    companion object {
        /**
         * Starting state: empty fields, every error NO_ERROR, a placeholder product with quantity
         * 1 of 1, price and weight 0, not loading, sheet hidden.
         */
        val DEFAULT = ReservationState(
            name = TextFieldValue(),
            nameError = NameCheckError.NO_ERROR,
            phone = TextFieldValue(),
            phoneError = PhoneError.NO_ERROR,
            email = TextFieldValue(),
            emailError = EmailError.NO_ERROR,
            productInfo = ProductInfo("",
                1,
                1,
                "",
                "",
                "",
                0,
                0),
            isLoading = false,
            error = null,
            isSuccessReservationBottomSheetVisible = false
        )
    }
}
