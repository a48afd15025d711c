/*
 * Each call hands back the fragment from FragmentProvider as the view model store owner.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import androidx.lifecycle.ViewModelStoreOwner

// ViewModelStoreOwner provider
internal class ViewModelOwnerProvider(
    private val provider: FragmentProvider
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = provider.invoke()
}
