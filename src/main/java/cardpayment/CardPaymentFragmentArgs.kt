/*
 * Rebuilds the card payment screen's single required argument from a Bundle. fromBundle checks
 * that the "data" key exists, reads it as CardPaymentArgs and rejects a null value, so a returned
 * instance always holds non-null data.
 */
package cardpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import java.io.Serializable

data class CardPaymentFragmentArgs(
    val data: CardPaymentArgs
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardPaymentFragmentArgs {
            // Setting the class loader first lets the Bundle unpack the app's own classes stored
            // in it as Parcelable.
            bundle.setClassLoader(CardPaymentFragmentArgs::class.java.classLoader)
            val __data : CardPaymentArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(CardPaymentArgs::class.java) || Serializable::class.java.isAssignableFrom(CardPaymentArgs::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException, not
                    // with the IllegalArgumentException used below.
                    __data = bundle.get("data") as CardPaymentArgs?
                } else {
                    throw UnsupportedOperationException(CardPaymentArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return CardPaymentFragmentArgs(__data)
        }
    }
}
