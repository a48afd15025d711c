/*
 * Runs a notification-center screen. Compose content is drawn from the view model's router state,
 * and UI callbacks are grouped in one CyteRenActions bundle that points at view model methods.
 * Navigation events arrive in handleEvent and become nav controller calls or snackbars. The
 * push-subscription toggle goes through a notification-permission check before it reaches the view
 * model, and the system dialog's result goes back into the same handler. On pause, the ids of the
 * listed notifications are passed to the view model so their badges can be cleared.
 */
package ru.galtano.mobile.ui.featureScreens.cyteRen

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import app.snackbar.AppSnackbarHost
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import cyteren.CyteRenViewModel
import almeza.CyteRenActions
import almeza.CyteRenNavigation
import app.di.OrderDetailAction
import cyteren.CyteRenContent
import cyteren.CyteRenTopBar
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseFragment

@AndroidEntryPoint
class CyteRenFragment :
    Hilt_CyteRenFragment<CyteRenNavigation, CyteRenViewModel>() {

    /**
     * viewModels() ties the view model to this fragment, so state outlives recompositions and
     * configuration changes.
     */
    override val viewModel : CyteRenViewModel by viewModels()

    override fun getScreenName(): String = "notificationCenter"

    val trackingEnabled: Boolean = true

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment starts. The callback reuses the toggle handler: a grant re-enters with
     * true and now passes the permission check, while a denial re-enters with false and turns the
     * subscription off.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        handleOnPushSubToggleClick(isGranted)
    }


    /**
     * Обрабатываем тап по тоглу
     */
    private fun handleOnPushSubToggleClick(newState: Boolean) {
        // Если пользователь ВЫКЛЮЧАЕТ свитч — сразу пускаем дальше
        if (!newState) {
            // Switching off needs no permission, so it goes straight to the view model.
            viewModel.onPushSubscriptionToggle(false)
            return
        }

        // Если ВКЛЮЧАЕТ — проверяем разрешение
        val permissionState = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
        val isPermissionGranted = permissionState == PackageManager.PERMISSION_GRANTED

        if (isPermissionGranted) {
            viewModel.onPushSubscriptionToggle(true)
        } else {
            // True after the user has already declined the system dialog once, so that case takes
            // the rationale path instead of asking again.
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
               showPushRationale()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                showPushRationale()
            }
        }
    }

    private fun showPushRationale() {
            viewModel.onPushSubscriptionToggle(true)
    }

    @Composable
    override fun Content() {
        // collectAsState recomposes Content on every new router state.
        val state by viewModel.router.state.collectAsState()

        // One instance feeds both the top bar and the content, so both dispatch to the same
        // handlers.
        val actions = CyteRenActions(
            onBackButtonClick = viewModel::onBackButtonClick,
            onErrorRefreshClick = viewModel::onFullRefreshBtnClick,
            onPushSubToggleClick = ::handleOnPushSubToggleClick,
            onPagingErrorRetryClick = viewModel::onPagingErrorClick,
            onPagingShowGroup = viewModel::onShowNotificationsGroup,
            onNotificationClick = viewModel::onNotificationClick,
            onNotificationScrolledUp = viewModel::onNotificationScrolledUp,
            onNotificationStayedOnScreen = viewModel::onNotificationStayedOnScreen,
            onNotificationVisibilityChanged = viewModel::onNotificationVisibilityChange,
            onCheckAllBtnClick = viewModel::markAllNotificationsRead,
            onNotificationFilterClick = viewModel::onNotificationFilterClick,
            onSettingsBtnClick = viewModel::onSettingsButtonClick,
        )

        // The same behavior goes to the Scaffold's nestedScroll and to the top bar, so scrolling
        // the content collapses the bar.
        val behavior = rememberCollapsingToolbarScrollBehavior()

        Scaffold(
            modifier = Modifier.nestedScroll(behavior.nestedScrollConnection),
            topBar = {
                CyteRenTopBar(
                    state = state,
                    actions = actions,
                    behaviour = behavior,
                )
            },
            snackbarHost = { AppSnackbarHost(snackbarHost) },
        ) { paddingValues ->
            CyteRenContent(
                state = state,
                actions = actions,
                paddingValues = paddingValues,
            )
        }
    }

    /**
     * Maps view-model navigation events to screen actions: going up, opening settings, opening an
     * order by its id, or showing a snackbar.
     */
    override fun handleEvent(event: CyteRenNavigation) {
        when (event) {
            CyteRenNavigation.NavBack -> findNavController().navigateUp()
            // Переход по действию навигации к настройкам
            CyteRenNavigation.NavSettings -> navigate(ActionOnlyNavDirections(R.id.action_global_notification_settings))
            is CyteRenNavigation.ShowSnackbar -> showSnackbar(event.text, event.snackbarStyle)
            is CyteRenNavigation.NavOrderDetail -> navigate(OrderDetailAction(orderId = event.orderId))
        }
    }


    /**
     * Ids from both lists may overlap; distinct drops repeats, so [1,2] plus [2,3] becomes
     * [1,2,3]. No coroutine starts for an empty list. GlobalScope is not tied to the fragment's
     * lifecycle, so the clearing call is not cancelled when the screen goes away.
     */
    override fun onPause() {
        super.onPause()

        // Собираем уникальные ID уведомлений текущей сессии из обоих списков
        val idsToClear = (
            viewModel.pendingItems.map { it.id } + viewModel.items.map { it.id }
        ).distinct()

        if (idsToClear.isNotEmpty()) {
            GlobalScope.launch {
                viewModel.clearBadgeForIds(idsToClear)
            }
        }
    }
}
