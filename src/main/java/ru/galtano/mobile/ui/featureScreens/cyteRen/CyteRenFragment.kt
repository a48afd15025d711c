package ru.galtano.mobile.ui.featureScreens.cyteRen

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import collapsingtoolbar.rememberPairState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import cyteren.CyteRenViewModel
import almeza.CyteRenActions
import almeza.CyteRenEvent
import orderdetail.OrderDetail
import ru.galtano.mobile.ui.base.BaseFragment

@AndroidEntryPoint
class CyteRenFragment :
    Hilt_CyteRenFragment<CyteRenEvent, CyteRenViewModel>() {

    override val viewModel : CyteRenViewModel by viewModels()

    override fun getScreenName(): String = "notificationCenter"

    override val trackingEnabled: Boolean = true

    /**
     * Registered when the fragment is constructed, because the launcher must exist before the
     * fragment is started. A grant comes back as true and passes the permission check below. A
     * denial comes back as false and turns the subscription off.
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
            viewModel.onPushSubscriptionToggle(false)
            return
        }

        // Если ВКЛЮЧАЕТ — проверяем разрешение
        val permissionState = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
        val isPermissionGranted = permissionState == PackageManager.PERMISSION_GRANTED

        if (isPermissionGranted) {
            viewModel.onPushSubscriptionToggle(true)
        } else {
            // When a rationale is due, the system dialog is not launched, and the subscription is
            // still switched on.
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
        val state by viewModel.store.stateFlow.collectAsState()

        val actions = CyteRenActions(
            onBackButtonClick = viewModel::onBackButtonClick,
            onFullRefreshBtnClick = viewModel::onFullRefreshBtnClick,
            onPushSubToggleClick = ::handleOnPushSubToggleClick,
            onPagingErrorRetryClick = viewModel::onPagingErrorClick,
            onShowNotificationsGroup = viewModel::onShowNotificationsGroup,
            onNotificationClick = viewModel::onNotificationClick,
            onNotificationScrolledUp = viewModel::onNotificationScrolledUp,
            onNotificationStayedOnScreen = viewModel::onNotificationStayedOnScreen,
            onNotificationVisibilityChanged = viewModel::onNotificationVisibilityChange,
            onCheckAllBtnClick = viewModel::markAllNotificationsRead,
            onNotificationFilterClick = viewModel::onNotificationFilterClick,
            onShowSettings = viewModel::onSettingsButtonClick,
        )

        // The same state drives the nestedScroll modifier and the top bar, so scrolling the
        // content collapses the bar.
        val behavior = rememberPairState()

        Scaffold(
            modifier = Modifier.nestedScroll(behavior.nestedScrollConnection),
            topBar = {
                CyteRenTopBar(
                    state = state,
                    actions = actions,
                    behaviour = behavior,
                )
            },
            snackbarHost = { SnackbarHost(hostState = snackbarHost) },
        ) { paddingValues ->
            CyteRenContent(
                state = state,
                actions = actions,
                paddingValues = paddingValues,
            )
        }
    }

    override fun handleEvent(event: CyteRenEvent) {
        when (event) {
            CyteRenEvent.NavBack -> findNavController().navigateUp()
            // Переход по действию навигации к настройкам
            CyteRenEvent.NavSettings -> navigate(ActionOnlyNavDirections(2131361911))
            is CyteRenEvent.ShowSnackbar -> showSnackbar(event.text, event.snackbarStyle)
            is CyteRenEvent.NavOrderDetail -> navigate(OrderDetail(event.orderId))
        }
    }


    /**
     * This runs whenever the screen leaves the foreground, including navigation to settings or
     * order detail, so badges are cleared then too.
     */
    override fun onPause() {
        super.onPause()

        // Собираем уникальные ID уведомлений текущей сессии из обоих списков
        val idsToClear = (
            viewModel.pendingItems.map { it.id } + viewModel.items.map { it.id }
        ).distinct()

        if (idsToClear.isNotEmpty()) {
            // This is not tied to the fragment's lifecycle, so the clearing continues after the
            // view is paused or destroyed.
            GlobalScope.launch {
                viewModel.clearBadgeForIds(idsToClear)
            }
        }
    }
}
