/*
 * Adds the certificate checkout sections to a lazy list in a fixed order and routes each callback
 * to the section that uses it.
 */
package app.ui.lambdas3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.about.AboutContent
import app.about.showCertificate
import app.about.showProducts
import app.about.showWishes
import app.certificate.checkout.CertificateCheckoutState
import app.certificate2.CertificateCoverUi
import app.certificate2.CertificateValue
import app.certificate2.CertificateWishesUi
import app.ui.sizing.LocalAppColors

/**
 * The checkout sections, each under a fixed item key: covers, value, wishes, and the about footer
 * (the only item without a key).
 */
fun LazyListScope.checkoutItems(
    model: CertificateCheckoutState,
    onChoose: (CertificateCoverUi) -> Unit,
    onPick: (CertificateCoverUi) -> Unit,
    onChange: (CertificateValue.Value) -> Unit,
    onSelect: (CertificateValue) -> Unit,
    onSubmit: () -> Unit,
    onWish: (CertificateWishesUi) -> Unit,
    onAddress: () -> Unit,
    onBack: () -> Unit,
    onRetry: () -> Unit,
) {
    // Keys must be unique within the list, since a lazy list rejects a repeated key. Here onChoose
    // is passed as onSelect and onPick as onChange.
    item(key = "chooseCarouselKey") {
        showProducts(Modifier.padding(top = 32.dp).padding(horizontal = 20.dp), model.covers, onSelect = onChoose, onChange = onPick)
    }
    item(key = "chooseValueKey") {
        // The value section gets the state's certificateValue together with onChange and onSelect,
        // in that order.
        showCertificate(Modifier.padding(top = 32.dp).padding(horizontal = 20.dp), model.certificateValue, onChange, onSelect)
    }
    item(key = "writeWishesKey") {
        showWishes(Modifier.padding(top = 32.dp).padding(horizontal = 20.dp), model.wishes, onSubmit, onWish)
    }
    // Without a key, the footer is identified by its position, and its background colour is read
    // from the app colours local each time the item composes.
    item {
        AboutContent(
            Modifier.background(LocalAppColors.current.background, RectangleShape).padding(top = 32.dp, bottom = 32.dp),
            onAddress,
            onBack,
            onRetry,
        )
    }
}
