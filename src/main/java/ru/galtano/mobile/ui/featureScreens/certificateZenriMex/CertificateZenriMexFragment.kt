/*
 * Shows the certificate order screen in Compose and turns its button callbacks into events posted
 * to the view model, or into direct actions such as a share chooser or coroutines that handle
 * certificate PDFs. The callbacks read store.state.value when they are clicked, not the snapshot
 * used for composition, so they act on the latest order. Posted events come back through
 * handleEffect, which maps each ThanksEffect to navigation, a link, a snackbar, a download
 * notification or opening a PDF. A back press calls dispatchSwitchOrders on the view model.
 */
package ru.galtano.mobile.ui.featureScreens.certificateZenriMex

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.certificate.thanks.CertificateThanksCallbacks
import app.certificate.thanks.PendingOrderCallbacks
import app.certificate.thanks.ThanksEffect
import app.certificate4.CertificateThanksViewModel
import app.certificate4.CertificateUtils
import app.certificate4.ToShareLinksAction
import app.certificate4.handleShareOrDownloadPdf
import app.certificate4.shareOrDownloadPdfCollect
import app.certificate4.showCertificateScaffold
import app.di.CardPaymentAction
import app.ui.extensions.addBackPressCallback
import app.ui.extensions.openPdf
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import navigation.BasketDestination
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.additional.CertificateShareLinksArgs

/**
 * The type arguments tie the base fragment to ThanksEffect and CertificateThanksViewModel, so
 * handleEffect receives ThanksEffect values and Content reads this view model's store.
 */
@AndroidEntryPoint
class CertificateZenriMexFragment
    : Hilt_CertificateZenriMexFragment<ThanksEffect, CertificateThanksViewModel>() {
    // viewModels() scopes the view model to this fragment, so its store and state survive
    // configuration changes while the fragment stays.
    override val viewModel: CertificateThanksViewModel by viewModels()

    @Composable
    override fun Content() {
        val store = viewModel.store
        // Collecting the StateFlow as Compose State makes the scaffold recompose on each new
        // emission; the delegate unwraps the current value.
        val state by store.state.collectAsState()
        // The refresh button asks only for the current status, while the update button restarts
        // the timer with no delay. Going back to payment builds CardPaymentArgs from the freshest
        // state and charges orderLeftToPay for orderId, marked as a certificate payment.
        showCertificateScaffold(
            state = state,
            snackbarHostState = snackbarHost,
            pendingOrderCallbacks = PendingOrderCallbacks(
                onRefreshClick = { viewModel.updateCurrentStatus() },
                onUpdateProcessButtonClick = {
                    viewModel.updateOrder(
                        restartTimer = true,
                        hasDelay = false
                    )
                },
                onCloseClick = {
                    viewModel.postSingleEvents(ThanksEffect.NavigationEffect.NavigateToDashboard)

                },
                onGoBackToPaymentClick = {
                    val freshState = store.state.value
                    val cardPaymentArgs = CardPaymentArgs(
                        kind = CardPaymentArgs.FROM.OTHER,
                        orderId = freshState.orderId,
                        amount = freshState.orderLeftToPay,
                        isCertificate = true,
                    )
                    viewModel.postSingleEvents(
                        ThanksEffect.NavigationEffect.OpenCardPayment(cardPaymentArgs = cardPaymentArgs)
                    )
                },
                onWriteToSupportClick = {
                    val builder = StringBuilder("https://www.store.example")
                    if (!"feedback".startsWith("/")) {
                        // The constant "feedback" does not start with a slash, so one is always
                        // appended and the link becomes the base address followed by "/feedback".
                        builder.append("/")
                    }
                    val link = builder.append("feedback").toString()
                    viewModel.postSingleEvents(
                        ThanksEffect.NavigationEffect.OpenLink(
                            link = link,
                        )
                    )
                },
                thanksCallbacks = CertificateThanksCallbacks(
                    onGoToShareLinks = {
                        val links = store.state.value.pendingState.order.items?.map { it.link } ?: listOf()

                        if(links.isNotEmpty()){
                            // Share links open only when the order has at least one item; null
                            // items or an empty list post nothing.
                            viewModel.postSingleEvents(
                                ThanksEffect.NavigationEffect.OpenShareLinks(
                                    CertificateShareLinksArgs(
                                        links = links
                                    )
                                )
                            )
                        }
                    },

                    onShareOrDownloadPdf = {
                        val freshState = store.state.value
                        val items = freshState.pendingState.order.items
                        val itemsIsOneOnly = (items ?: listOf()).size == 1

                        if (itemsIsOneOnly) {
                            // With exactly one item, that item's pdfLink is handled alone, and the
                            // order id is used as the name; a null pdfLink does nothing.
                            val link = items?.firstOrNull()?.pdfLink
                            if (link != null) {
                                // Launching on viewModelScope lets the PDF work run on after the
                                // click handler returns, and it is cancelled when the view model
                                // is cleared.
                                viewModel.viewModelScope.launch {
                                    handleShareOrDownloadPdf(
                                        viewModel = viewModel,
                                        uri = link,
                                        name = freshState.orderId
                                    )
                                }
                            }
                        } else {
                            // This branch also runs for zero items or null items: the list is then
                            // empty and nothing is launched. For two or more items, every pdfLink
                            // goes to one collected share or download.
                            val links = freshState.pendingState.order.items?.map { it.pdfLink } ?: listOf()
                            if (links.isNotEmpty()) {
                                viewModel.viewModelScope.launch {
                                    shareOrDownloadPdfCollect(
                                        viewModel = viewModel,
                                        links = links,
                                        nameOrder = freshState.orderId,
                                    )
                                }
                            }
                        }
                    },

                    shareCertificate = { link: String ->
                        val sendIntent: Intent = Intent().apply {
                            // A plain-text ACTION_SEND carrying the link in EXTRA_TEXT is wrapped
                            // in a chooser and started straight from the fragment, without going
                            // through an effect.
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, link)
                            type = "text/plain"
                        }

                        val shareIntent =
                            Intent.createChooser(
                                sendIntent,
                                "\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f \u0441\u0435\u0440\u0442\u0438\u0444\u0438\u043a\u0430\u0442\u043e\u043c"
                            )
                        startActivity(shareIntent)
                    },

                    onBuyAnotherCertificate = {
                        viewModel.postSingleEvents(ThanksEffect.NavigationEffect.ToCertificateCheckout)
                    },

                    onViewCertificateClick = {
                        val link = store.state.value.pendingState.order.items?.firstOrNull()?.link
                        if (link != null) {
                            // Only the first item's link opens, even when the order holds several
                            // certificates; no items or a null link post nothing.
                            viewModel.postSingleEvents(
                                ThanksEffect.NavigationEffect.OpenLink(
                                    link = link,
                                )
                            )
                        }


                    },

                )
            )
        )
    }

    override fun handleEffect(effect: ThanksEffect) {
        // Each branch handles one effect kind; the navigation effects go to destinations, and the
        // others show feedback or act on a URI.
        when (effect) {
            is ThanksEffect.NavigationEffect.NavigateToDashboard -> {
                navigate(action = BasketDestination.dashboard)
            }

            is ThanksEffect.NavigationEffect.OpenCardPayment -> {
                // The card payment destination gets the arguments built in the go-back-to-payment
                // callback, so it charges the amount still left to pay.
                navigate(directions = CardPaymentAction(effect.cardPaymentArgs), null)
            }

            is ThanksEffect.NavigationEffect.OpenShareLinks -> {
                // The share-links screen receives the item links gathered in onGoToShareLinks,
                // which are never empty here.
                navigate(directions = ToShareLinksAction(effect.shareLinksArgs))
            }

            is ThanksEffect.NavigationEffect.ToCertificateCheckout -> {
                // navigation action leading to the certificate checkout
                navigate(ActionOnlyNavDirections(R.id.action_global_certificate_checkout), null)
            }

            is ThanksEffect.NavigationEffect.OpenLink -> {
                openLink(effect.link)
            }

            is ThanksEffect.ShowMessage -> {
                showSnackbar(effect.message, type = effect.messageType)
            }

            is ThanksEffect.OpenWebUri -> {
                // A web URI is not opened directly; the user gets a download notification built
                // from the fragment's context.
                CertificateUtils.showDownloadNotification(requireContext(),effect.uri)
            }

            is ThanksEffect.OpenUri -> {
                // A local URI is opened as a PDF through the openPdf extension.
                openPdf(effect.uri)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back press runs dispatchSwitchOrders, so the view model decides what happens to the
        // shown order.
        addBackPressCallback {
            viewModel.dispatchSwitchOrders()
        }
    }
}
