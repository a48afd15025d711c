/*
 * Gets ViewModels from a ViewModelStore through KClassViewModelFactory, or reads the current one
 * from Compose state.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

public object ViewModelResolver {
  public fun <T : ViewModel> createViewModel(kClass: KClass<T>, store: ViewModelStore, key: String?): T {
    val modelClass = kClass.java
    val provider = ViewModelProvider(store, KClassViewModelFactory(kClass), CreationExtras.Empty)
    // ViewModelProvider returns the instance already in the store for that key or class and uses
    // the factory only when there is none; different keys give separate instances of one class.
    return if (key != null) provider[key, modelClass.kotlin] else provider[modelClass.kotlin]
  }

  public fun currentViewModel(state: MutableState<ViewModel>): ViewModel = state.value
}
