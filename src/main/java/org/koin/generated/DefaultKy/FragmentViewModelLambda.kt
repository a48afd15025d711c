/*
 * Builds a UiRamStorageViewModel on each invoke by taking a ViewModelStoreOwner from the provider
 * and having ViewModelResolver create the model in its store.
 */
package org.koin.generated.DefaultKy

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class FragmentViewModelLambda(
    fragment: Fragment,
    storeOwnerProvider: FragmentProvider,
) : Lambda<UiRamStorageViewModel>(0),
    Function0<UiRamStorageViewModel> {
    val storeOwnerProvider: Function0<*> = storeOwnerProvider

    override fun invoke(): UiRamStorageViewModel {
        // The cast throws if the provider returns anything other than a ViewModelStoreOwner.
        val storeOwner2 = this.storeOwnerProvider.invoke() as ViewModelStoreOwner
        return ViewModelResolver.createViewModel(UiRamStorageViewModel::class, storeOwner2.viewModelStore, null)
    }
}
