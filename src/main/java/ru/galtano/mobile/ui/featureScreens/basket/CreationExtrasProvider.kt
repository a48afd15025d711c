/*
 * Supplies view model creation extras taken from a lazily resolved owner.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// CreationExtras provider — empty extras when the owner has no default factory
internal class CreationExtrasProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Reading owner.value resolves the lazy owner on the first call, so the owner is not built
        // until extras are first asked for.
        val o = owner.value
        return if (o is HasDefaultViewModelProviderFactory) {
            o.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
