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
import files.openPdf
import app.orderdetail.OrderDetailScreen
import app.orderdetail.OrderDetailViewModel
import orderdetail.ToCancelOrder
import orderdetail.ToOrderStatus
import orderdetailmodel.CertificatesListActions
import app.orders.OrderDetailActions
import orderdetailmodel.OrderDetailEffect
import orderdetailmodel.OrderState
import orders.OrderItemActions
import orders.ToCardPayment
import orders.ToSbpPayment
import product.ProductDirections
import ru.galtano.mobile.ui.base.BaseFragment
import share.shareFile
import share.shareText
import app.snackbar.SnackbarType
import app.ui.sizing.LocalAppStrings as LocalStrings

@AndroidEntryPoint
class OrderDetailFragment : Hilt_OrderDetailFragment<app.orders.OrderNavigationEvent, OrderDetailViewModel>() {

    override val viewModel by viewModels<OrderDetailViewModel>()

    /**
     * Registered as a property so it exists before the fragment is created; a launcher cannot be
     * registered once the fragment has started. The user's answer is passed straight to the view
     * model.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            viewModel.sendNotificationSubscriptionResult(isGranted)
        }

    @Composable
    override fun Content() {
        val state by viewModel.lifecycleOwner.state.collectAsState()

        // Read here because LocalStrings is only available during composition, while the copy
        // callback runs later outside it.
        val orderIdCopiedMessage = LocalStrings.current.orderIdCopied

        OrderDetailScreen(
            state = state,
            snackbarHostState = snackbarHost,
            actions = OrderDetailActions(
                onNavigateBackClick = { findNavController().popBackStack() },
                onCopyTrackShowSnackbar = { message: String -> showSnackbar(message, SnackbarType.SUCCESS) },
                onOrderIdCopied = { showSnackbar(orderIdCopiedMessage, SnackbarType.SUCCESS) },
                onWriteToSupportClick = { navigateToSupport() },
                onRepeatUpdateClick = viewModel::updateOrder,
                onPushSubToggleClick = ::handleOnPushSubToggleClick,
                onPayForOrderClick = viewModel::handlePayForOrderClick,
                onCancelOrderClick = viewModel::handleCancelOrderClick,
                onCancelOrderSheetDismiss = viewModel::handleCancelOrderBottomSheetDismiss,
                certificatesListActions =
                CertificatesListActions(
                    onDownloadAllPdfClick = viewModel::handleDownloadAllPdf,
                    onSeeCertificateClick = viewModel::handleSeeCertificate,
                    onDownloadCertificateClick = viewModel::handleDownloadCertPdf,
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

    // Subscribing needs the notification permission; it is requested on Android 13+ when missing
    private fun handleOnPushSubToggleClick(isChecked: Boolean) {
        if (isChecked) {
            val onGranted = { viewModel.sendNotificationSubscriptionResult(true) }
            val onShowRationale = { viewModel.sendNotificationSubscriptionResult(false) }

            // Order matters. An existing grant subscribes at once. If a rationale is due, the
            // answer is reported as false without showing the system dialog.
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
            // Unchecking never checks or requests the permission.
            viewModel.sendNotificationSubscriptionResult(isSubscribed = false)
        }
    }

    override fun handleEffect(oneTimeEvent: OrderDetailEffect) {
        when (oneTimeEvent) {
            is OrderDetailEffect.NavigateToCardPayment -> navigate(ToCardPayment(oneTimeEvent.args))
            is OrderDetailEffect.NavigateToSbpPayment ->
                navigate(ToSbpPayment(oneTimeEvent.args))

            is OrderDetailEffect.NavigateToOrderStatus -> navigate(ToOrderStatus(oneTimeEvent.order))
            is OrderDetailEffect.ShowError -> showSnackbar(oneTimeEvent.message, SnackbarType.ERROR)
            is OrderDetailEffect.NavigateToProduct -> {
                navigate(
                    ProductDirections.toProduct(oneTimeEvent.productId)
                )
            }

            is OrderDetailEffect.NavigateToCancelOrder -> navigate(ToCancelOrder(oneTimeEvent.args))
            is OrderDetailEffect.ShowSnackbar -> showSnackbar(oneTimeEvent.message, oneTimeEvent.type)
            is OrderDetailEffect.OpenLink -> openLink(oneTimeEvent.url)
            is OrderDetailEffect.ShareCertificate -> {
                // The certificate is shared as its URL in plain text, not as a file.
                shareText("Поделиться сертификатом", oneTimeEvent.certificate.url)
            }

            is OrderDetailEffect.OpenPdf -> {
                openPdf(requireContext(), oneTimeEvent.uri)
            }

            is OrderDetailEffect.SharePdf -> {
                shareFile(oneTimeEvent.uri)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens on the activity's fragment manager, so the payment screen must set its result
        // there under this same key. Tying it to this fragment removes the listener when the
        // fragment is destroyed. The order is reloaded only when the value is an Int; any other
        // value is ignored.
        requireActivity().supportFragmentManager.setFragmentResultListener("CARD_PAYMENT_RESULT", this) { _, result ->
            if (result.get("CARD_PAYMENT_RESULT") is Int) {
                viewModel.updateOrder()
            }
        }
        val orderDetailViewModel = viewModel
        // A reason that is missing or not a String cancels nothing.
        requireActivity().supportFragmentManager.setFragmentResultListener("CANCEL_ORDER_REASON_RESULT_KEY", this) { _, result ->
            (result.get("CANCEL_ORDER_REASON_RESULT_KEY") as? String)?.let { orderDetailViewModel.cancelOrder(it) }
        }
    }
}
