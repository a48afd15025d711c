/*
 * Hosts the notification settings screen as a Compose fragment that renders reducer state through
 * a scaffold and shows an optional permission bottom sheet. Settings are fetched from the
 * repository on each start and on error retry, and a successful fetch is reduced into the state as
 * a success result. The bottom sheet's redirect action starts the POST_NOTIFICATIONS request, and
 * its result flows back through the launcher to the view model. Error events from the view model
 * become error snackbars.
 */
package ru.galtano.mobile.ui.featureScreens.notificationSettings

import analytics.AnalyticsEvent
import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.core2.ResultState
import app.snackbar.SnackbarType
import app.ui.settings.NotificationSettingDescriptionBottomSheet
import app.ui.settings.SettingsContentLambda
import app.ui.settings.NotificationSettingsTopBar
import dagger.hilt.android.AndroidEntryPoint
import notification.model.NotificationSetting

@AndroidEntryPoint
class NotificationSettingsFragment : Hilt_NotificationSettingsFragment<UiEvent, NotificationSettingsViewModel>() {

    /**
     * Registered as a property initializer so registration happens when the fragment is created,
     * before it starts. A denial still sends an unsubscribed update for mobilepush, but the analytics
     * goal is reached only on a grant.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        viewModel.setNotificationSubscribed(isSubscribed = isGranted, NotificationSetting.Channel.mobilepush)
        // Sent for both a grant and a denial, and also when the bottom sheet is dismissed, so each
        // way out of the permission flow reduces the same effect.
        viewModel.reducer.reduce(NotificationSettingsEffect.StopLoading)
        if (isGranted) viewModel.tracker.reachGoal(AnalyticsEvent.EnablePushSettingFromAndroid())
    }

    override val viewModel: NotificationSettingsViewModel by viewModels()

    @Composable
    override fun Content() {
        // Recomposes Content whenever the reducer state changes; the State object itself is passed
        // to the settings content so it reads current values.
        val notificationSettingsState = viewModel.reducer.state.collectAsState()
        ScreenScaffold(
            scaffoldStateProvider = notificationSettingsState.value,
            onErrorRefreshClick = { loadNotificationSettings() },
            topBar = { NotificationSettingsTopBar(onBackPressedAction = { navigateBack() }) },
            content = { SettingsContentLambda(notificationSettingsState, 0, this@NotificationSettingsFragment)(it, null, null) },
        )
        // The sheet stays in composition only while this flag is set in the reducer state.
        if (notificationSettingsState.value.showSystemNotificationSettingDescriptionBottomSheet) {
            NotificationSettingDescriptionBottomSheet(
                redirectToSettingsAction = { permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) },
                onDismissAction = { viewModel.reducer.reduce(NotificationSettingsEffect.StopLoading) }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Loading here rather than once at creation refetches settings each time the fragment
        // returns to the started state.
        loadNotificationSettings()
    }

    private fun loadNotificationSettings() {
        // The success value is wrapped in ResultState.Success before it reaches the reducer.
        viewModel.subscribeSingle(
            single = viewModel.notificationSettingRepository.fetchNotificationSettings(),
            onSuccessAction = { viewModel.reducer.reduce(NotificationSettingsEffect.SetLoadableState(ResultState.Success(it))) },
        )
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.ShowErrorSnackbar -> showSnackbar(
                message = event.message,
                type = SnackbarType.ERROR,
            )
        }
    }

}
