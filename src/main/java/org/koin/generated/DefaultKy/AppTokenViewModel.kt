/*
 * Android ViewModel that only holds the AppTokenController given to its constructor.
 */
package org.koin.generated.DefaultKy

import androidx.lifecycle.ViewModel

class AppTokenViewModel(val appTokenInteractor: AppTokenController) : ViewModel()
