/*
 * A ViewModelProvider factory that ignores the requested class and returns whatever
 * DependencyContainer resolves for the KClass given at construction, cast unchecked to T.
 */
package org.koin.generated.DefaultKy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class KClassViewModelFactory(
    private val kClass: KClass<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = super.create(modelClass)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        return DependencyContainer.resolve(kClass) as T
    }
}
