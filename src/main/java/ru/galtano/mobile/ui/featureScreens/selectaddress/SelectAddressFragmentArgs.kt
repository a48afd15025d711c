/*
 * Rebuilds the address search screen's arguments from a navigation Bundle; unlike the other args
 * classes here, its key is "selectAddressArgs", not "data", so the writer and this reader must use
 * the same name.
 */
package ru.galtano.mobile.ui.featureScreens.selectaddress

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.galtano.mobile.ui.featureScreens.selectaddress.model.SelectAddressArgs

/**
 * Navigation arguments of the address search: the SelectAddressArgs that
 * ActionFromSelectDeliveryToSelectAddress puts under "selectAddressArgs".
 */
data class SelectAddressFragmentArgs(val selectAddressArgs: SelectAddressArgs) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectAddressFragmentArgs {
            // Set before reading so SelectAddressArgs is unparcelled with the app's class loader.
            bundle.classLoader = SelectAddressFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("selectAddressArgs")) {
                throw IllegalArgumentException("Required argument \"selectAddressArgs\" is missing and does not have an android:defaultValue")
            }
            // Null under a present key fails here with the non-null message.
            @Suppress("DEPRECATION")
            val selectAddressArgs = bundle.getParcelable<SelectAddressArgs>("selectAddressArgs")
                ?: throw IllegalArgumentException("Argument \"selectAddressArgs\" is marked as non-null but was passed a null value.")
            return SelectAddressFragmentArgs(selectAddressArgs)
        }
    }
}
