/*
 * Holds the promoId navigation argument. fromBundle throws IllegalArgumentException when the key
 * is absent or maps to null, so every instance it builds carries a non-null id.
 */
package promo.detail

import android.os.Bundle

data class PromoDetailArgs(val promoId: String) : androidx.navigation.NavArgs {
    override fun toString(): String = "PromoDetailFragmentArgs(promoId=" + promoId + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoDetailArgs {
            // Set before any read, so the Bundle unpacks its values with this class's loader.
            bundle.setClassLoader(PromoDetailArgs::class.java.getClassLoader())
            if (bundle.containsKey("promoId")) {
                val promoId = bundle.getString("promoId") ?: throw IllegalArgumentException("Argument \"promoId\" is marked as non-null but was passed a null value.")
                return PromoDetailArgs(promoId)
            } else {
                throw IllegalArgumentException("Required argument \"promoId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
