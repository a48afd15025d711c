/*
 * Runs updateArticles in a coroutine on viewModelScope, so the load is cancelled once the view
 * model is cleared.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LaunchDashboardLoad(private val receiver: DashboardViewModel) : () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch { receiver.updateArticles() }
    }
}
