/*
 * Hosts the order detail Compose screen and connects it to OrderDetailViewModel. Content collects
 * the view model's state and routes every user callback either to a view model method or to a
 * local navigation, snackbar or permission helper. The view model answers with one-time
 * OrderNavigationEvent values, which handleEffect turns into navigation, snackbars, links, sharing
 * or opening a PDF. onCreate registers two activity-level fragment result listeners: a finished
 * card payment refreshes the order, and a chosen cancel reason cancels it. The notification toggle
 * passes a permission check before its result reaches the view model.
 */
package ru.galtano.mobile.ui.featureScreens.orderdetail

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.openPdf
import app.orderdetail.OrderDetailScreen
import app.orderdetail.OrderDetailViewModel
import app.orderdetail.ActionFromOrderDetailToCancelOrder
import app.orderdetail.ActionFromOrderDetailToStatusBottomSheet
import app.orders.CertificateActions
import app.orders.OrderDetailActions
import app.orders.OrderNavigationEvent
import orders.OrderItemActions
import app.di.CardPaymentAction
import app.di.SbpPaymentAction
import product.ProductDirections
import ru.galtano.mobile.ui.base.BaseFragment
import share.shareFile
import app.ui.extensions.shareText
import app.ui.extensions.openUrl
import app.snackbar.SnackbarType
import app.ui.sizing.LocalAppStrings as LocalStrings

@AndroidEntryPoint
class OrderDetailFragment : Hilt_OrderDetailFragment<app.orders.OrderNavigationEvent, OrderDetailViewModel>() {

    /**
     * Scoped to this fragment by viewModels, so it outlives configuration changes and is the same
     * instance used by Content, handleEffect and the result listeners.
     */
    override val viewModel by viewModels<OrderDetailViewModel>()

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. The callback forwards the user's grant or denial straight to
     * the view model.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            viewModel.sendNotificationSubscriptionResult(isGranted)
        }

    @Composable
    override fun Content() {
        // collectAsState recomposes the screen each time the state holder emits a new state.
        val state by viewModel.stateHolder.state.collectAsState()

        // LocalStrings.current can only be read during composition, so the text is resolved here
        // and captured by the copy-order-id callback below.
        val orderIdCopiedMessage = LocalStrings.current.orderIdCopied

        OrderDetailScreen(
            state = state,
            snackbarHostState = snackbarHost,
            actions = OrderDetailActions(
                onBackClick = { findNavController().popBackStack() },
                onCopyTrackShowSnackbar = { message: String -> showSnackbar(message, SnackbarType.SUCCESS) },
                onCopyOrderIdClick = { showSnackbar(orderIdCopiedMessage, SnackbarType.SUCCESS) },
                onWriteToSupportClick = { navigateToSupport() },
                onRefreshClick = viewModel::updateOrder,
                onNotificationToggleCheck = ::handleOnPushSubToggleClick,
                onPayForOrderClick = viewModel::handlePayForOrderClick,
                onCancelOrderClick = viewModel::handleCancelOrderClick,
                onCancelOrderBottomSheetDismiss = viewModel::handleCancelOrderBottomSheetDismiss,
                certificateActions =
                CertificateActions(
                    onDownloadAllPdfClick = viewModel::handleDownloadAllPdf,
                    onSeeCertificateClick = viewModel::handleSeeCertificate,
                    onDownloadPdfClick = viewModel::handleDownloadCertPdf,
                    onShareCertificateClick = viewModel::handleShareCertificate
                ),
                pushToggleActions =
                    OrderItemActions(
                        onProductClick = viewModel::onProductClick,
                        onOrderStatusClick = viewModel::handleStatusClick
                    )
            )
        )
    }

    // The feedback page, as the profile screen's support item opens it.
    private fun navigateToSupport() = openUrl("https://www.shop.example/feedback")

    // Subscribing needs the notification permission; it is requested on Android 13+ when missing
    private fun handleOnPushSubToggleClick(isChecked: Boolean) {
        // Turning the toggle off needs no permission, so that case reports false directly in the
        // else branch.
        if (isChecked) {
            val onGranted = { viewModel.sendNotificationSubscriptionResult(true) }
            val onShowRationale = { viewModel.sendNotificationSubscriptionResult(false) }

            // Traced cases: if the permission is already granted, the result is true. If it was
            // denied before and a rationale is due, the result is false with no prompt. If it is
            // not granted on Android 13 (API 33) or newer, the system dialog is shown and its
            // answer arrives through permissionLauncher. Otherwise the result is false.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                onGranted()
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                onShowRationale()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                onShowRationale()
            }
        } else {
            viewModel.sendNotificationSubscriptionResult(isGranted = false)
        }
    }

    /**
     * Each one-time event from the view model maps to exactly one UI reaction. ShowMessageEvent
     * always uses the ERROR style, while ShowSnackbar carries its own style.
     */
    override fun handleEffect(oneTimeEvent: OrderNavigationEvent) {
        when (oneTimeEvent) {
            is OrderNavigationEvent.NavCardPayment -> navigate(CardPaymentAction(oneTimeEvent.args))
            is OrderNavigationEvent.NavSbpPayment ->
                navigate(SbpPaymentAction(oneTimeEvent.args))

            is OrderNavigationEvent.NavOrderDetail -> navigate(ActionFromOrderDetailToStatusBottomSheet(oneTimeEvent.order))
            is OrderNavigationEvent.ShowMessageEvent -> showSnackbar(oneTimeEvent.message, SnackbarType.ERROR)
            is OrderNavigationEvent.NavProductCard -> {
                navigate(
                    ProductDirections.toProduct(oneTimeEvent.productId)
                )
            }

            is OrderNavigationEvent.NavCancelOrder -> navigate(ActionFromOrderDetailToCancelOrder(oneTimeEvent.args))
            is OrderNavigationEvent.ShowSnackbar -> showSnackbar(oneTimeEvent.text, oneTimeEvent.snackbarStyle)
            is OrderNavigationEvent.ShowLinkEvent -> openLink(oneTimeEvent.link)
            is OrderNavigationEvent.NavCertificate -> {
                // The certificate is shared as its code in plain text, not as a file.
                shareText("Поделиться сертификатом", oneTimeEvent.cert.code)
            }

            is OrderNavigationEvent.NavUri -> {
                // NavUri is opened for viewing as a PDF, whereas NavExternalUri below is passed to
                // shareFile.
                openPdf(oneTimeEvent.uri)
            }

            is OrderNavigationEvent.NavExternalUri -> {
                shareFile(oneTimeEvent.uri)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listening on the activity's fragment manager with this fragment as lifecycle owner lets
        // results set by other destinations reach it once it is started. Any Int under the key
        // triggers a reload, and its value is ignored.
        requireActivity().supportFragmentManager.setFragmentResultListener("CARD_PAYMENT_RESULT", this) { _, result ->
            if (result.get("CARD_PAYMENT_RESULT") is Int) {
                viewModel.updateOrder()
            }
        }
        val orderDetailViewModel = viewModel
        // The reason is forwarded only when the bundle holds a String under the key; any other
        // value or a missing entry is dropped.
        requireActivity().supportFragmentManager.setFragmentResultListener("CANCEL_ORDER_REASON_RESULT_KEY", this) { _, result ->
            (result.get("CANCEL_ORDER_REASON_RESULT_KEY") as? String)?.let { orderDetailViewModel.cancelOrder(it) }
        }
    }
}
