/*
 * Drives the certificate checkout screen: each user action reads the current state snapshot,
 * computes a replacement value and posts it to the reducer as an event, while screen changes go
 * through navigate. On creation it seeds the login flag from the session repository and then keeps
 * it in step through an Rx subscription handed to addDisposable. Because handlers read state.value
 * and then post a whole new field value, a later event fully overwrites what an earlier one wrote
 * to the same field.
 */
package app.ui.lambdas3

import app.analytics.AnalyticsTracker
import app.certificate.checkout.CertificateCheckoutState
import app.certificate.checkout.CheckoutNavigation
import app.certificate.checkout.CheckoutNavigation.Destination
import app.certificate.checkout.CertificateCheckoutEvent
import app.certificate2.CertificateCoverUi
import app.certificate2.CertificateValue
import app.certificate2.CertificateWishesUi
import app.certificate4.demoCertificateUrl
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.solmeZoBottomSheet.SolmeZoArgs
import app.dispatch.CheckoutPresenter
import app.user.UserSessionRepository
import androidx.lifecycle.SavedStateHandle
import ui.BaseViewModel
import io.reactivex.functions.Consumer
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CertificateCheckoutViewModel(
    savedState: SavedStateHandle,
    val reducer: CertificateCheckoutReducer,
    userInteractor: UserSessionRepository,
    val orderRepository: CheckoutPresenter,
    val analyticsTracker: AnalyticsTracker
) : BaseViewModel<CheckoutNavigation>(savedState) {

    /**
     * Each read wraps the reducer's flow in a new read-only view, and collectors see the same
     * values the reducer writes.
     */
    val state: StateFlow<CertificateCheckoutState>
        get() = reducer.state.asStateFlow()

    init {
        // Seeds isLoggedIn synchronously, so the state holds the current login flag even before
        // the observable emits.
        reducer.onEvent(CertificateCheckoutEvent.LoadingChanged(userInteractor.isAuthorized()))
        // Every emission from observeAuthorized is posted as LoadingChanged, which the reducer
        // stores in isLoggedIn.
        addDisposable(
            userInteractor.observeAuthorized().subscribe(
                Consumer { isAuthorized -> reducer.onEvent(CertificateCheckoutEvent.LoadingChanged(isAuthorized)) }
            )
        )
    }

    fun navigateToHowToGiftCert() = navigate(Destination.ToHowToGiftCertificate)

    fun navigateToAboutPlasticCert() = navigate(Destination.ToAboutPlasticCertificate)

    fun navigateToAboutCorpCert() = navigate(Destination.ToAboutCorpCertificate)

    // Only the tapped cover is marked selected; the order is created with it.
    fun handleCoverClick(cover: CertificateCoverUi) = reducer.onEvent(
        CertificateCheckoutEvent.ItemsLoaded(ArrayList(state.value.covers.map { CertificateCoverUi(it.coverId, it.coverId == cover.coverId) }))
    )

    // The demo page shows the cover with the wishes typed so far (p=1 as in demoCertificateUrl's example).
    fun navigateToPreview(cover: CertificateCoverUi) =
        navigate(Destination.OpenLink(demoCertificateUrl(cover.coverId, 1, state.value.wishes.text.text)))

    // A fixed value deselects every other value, the custom one included.
    fun handleFixedValueClick(value: CertificateValue.Value) {
        // For fixed values 1000, 3000 and 5000, clicking 3000 leaves only 3000 selected; the
        // custom value keeps its amount and only loses its selection flag.
        val current = state.value.certificateValue
        reducer.onEvent(
            CertificateCheckoutEvent.ErrorShown(
                CertificateValue(
                    fixedValues = current.fixedValues.map { it.copy(isSelected = it.value == value.value) },
                    customValue = current.customValue.copy(isSelected = false)
                )
            )
        )
    }

    // The sheet returns the amount under APPLY_CUSTOM_CERTIFICATE_VALUE_RESULT_KEY (see the fragment).
    fun handleCustomValueClick(value: CertificateValue) =
        navigate(Destination.ToSolmeZo(SolmeZoArgs(value.customValue.value)))

    /**
     * Only makes the text field visible; any text already typed is kept.
     */
    fun handleWriteWishesClick() = reducer.onEvent(CertificateCheckoutEvent.ResultShown(state.value.wishes.copy(isTextFieldVisible = true)))

    fun handleWishesTextChanged(wishes: CertificateWishesUi) = reducer.onEvent(CertificateCheckoutEvent.ResultShown(wishes))

    /**
     * Posts the current count plus one, so 2 becomes 3, which the reducer stores in count.
     */
    fun handleCountInc() = reducer.onEvent(CertificateCheckoutEvent.PageSelected(state.value.count + 1))

    /**
     * Posts the current count minus one, so 3 becomes 2; no limit is applied in this method.
     */
    fun handleCountMinus() = reducer.onEvent(CertificateCheckoutEvent.PageSelected(state.value.count - 1))
}
