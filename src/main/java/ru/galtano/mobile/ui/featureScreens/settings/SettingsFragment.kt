package ru.galtano.mobile.ui.featureScreens.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import mviext.toStateObservable
import ru.galtano.mobile.ui.base.BaseFragment
import app.settings.SettingsState
import app.snackbar.SnackbarType
import app.ui.settings.SettingsContentLambda
import core.NavigationAnimation
import ru.galtano.mobile.R

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<SettingsEffect, SettingsViewModel>() {

    private val settingsViewModel: SettingsViewModel by viewModels()

    override val viewModel get() = settingsViewModel

    @Composable
    override fun Content() {
        // The composable shows SettingsState.DEFAULT until the component emits its first state.
        val state = settingsViewModel.actions.toStateObservable().subscribeAsState(SettingsState.DEFAULT).value

        SettingsScreen(state = state)
    }

    @Composable
    fun SettingsScreen(state: SettingsState) {
        ScreenScaffold(
            topBar = {

            },
            scaffoldStateProvider = state,
            onErrorRefreshClick = {},
        ) {
            SettingsContentLambda(state, 2, this@SettingsFragment)(it, null, null)
        }
    }

    /** The "Профиль" item: the profile editing screen, as the profile screen opens it. */
    fun openProfile() {
        navigateTo(ActionOnlyNavDirections(R.id.action_global_edit_profile))
    }

    /** The "Войти" item: the sign-in screens, sliding up as from the profile screen. */
    fun openLogin() {
        navigateTo(ActionOnlyNavDirections(R.id.action_global_auth), animationTypeFlag = NavigationAnimation.SLIDE_VERTICAL)
    }

    /** Confirmed logout: the view model's Submit; its Dismiss then closes this screen. */
    fun logout() {
        settingsViewModel.actions.accept(SettingsCommand.Submit.INSTANCE)
    }

    /** Confirmed account deletion: the view model's DeleteAccount; its Dismiss then closes this screen, a failure its ShowErrorSnackbar. */
    fun deleteAccount() {
        settingsViewModel.actions.accept(SettingsCommand.DeleteAccount.INSTANCE)
    }

    /**
     * Effects are one-off events from the view model; after a successful logout, Dismiss arrives
     * and closes this screen.
     */
    override fun handleEvent(effect: SettingsEffect) {
        when (effect) {
            is SettingsEffect.ShowErrorSnackbar -> {
                showSnackbar(message = null, type = SnackbarType.ERROR)
            }
            is SettingsEffect.Dismiss -> {
                // Pops this screen off the navigation back stack.
                findNavController().popBackStack()
            }
        }
    }
}
