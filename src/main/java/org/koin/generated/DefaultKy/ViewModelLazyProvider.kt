/*
 * Supplies an AppTokenViewModel on demand from the ViewModelStore of the owner that
 * `ownerProducer` returns, with no key.
 */
package org.koin.generated.DefaultKy

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelLazyProvider(
    fragment: Fragment,
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> AppTokenViewModel {
    override fun invoke(): AppTokenViewModel {
        // The owner is produced at each call, not when the provider is constructed.
        val owner = ownerProducer()
        return ViewModelResolver.createViewModel(
            kClass = AppTokenViewModel::class,
            store = owner.viewModelStore,
            key = null
        )
    }
}
