/*
 * Android ViewModel that only keeps the UiRamStorage given to its constructor.
 */
package org.koin.generated.DefaultKy

import androidx.lifecycle.ViewModel

class UiRamStorageViewModel(
    val uiRamStorage: UiRamStorage
) : ViewModel()
