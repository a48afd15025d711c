package app.ui.lambdas3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import E.f_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.certificate.checkout.CertificateCheckoutState

class CheckoutScaffoldContent(
    val state: LazyListState,
    val model: CertificateCheckoutState,
    val onChoose: Function1<Any?, Unit>,
    val onChange: Function1<Any?, Unit>,
    val onSelectPayment: Function1<Any?, Unit>,
    val onSelectDelivery: Function1<Any?, Unit>,
    val onSubmit: Function0<Unit>,
    val onAddress: Function1<Any?, Unit>,
    val onBack: Function0<Unit>,
    val onDismiss: Function0<Unit>,
    val onRetry: Function0<Unit>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val padding = paddingArg as PaddingValues
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // Records whether the padding argument changed since the last composition.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(padding)) 4 else 2)
        }
        // Reaching 18 under mask 0x13 needs the 2 from an unchanged padding plus bit 4. The 4 set
        // for a changed padding lies outside the mask, so a changed padding always gives true.
        if (((changed and 0x13) != 18 || !composer.skipping)) {
            val modifier = Modifier.padding(padding)
            // `or` evaluates all ten comparisons on every pass, which keeps each input's
            // remembered slot aligned. model is compared by identity, the callbacks by equals.
            val invalid = composer.changedInstance(model) or
                composer.changed(onChoose) or
                composer.changed(onChange) or
                composer.changed(onSelectPayment) or
                composer.changed(onSelectDelivery) or
                composer.changed(onSubmit) or
                composer.changed(onAddress) or
                composer.changed(onBack) or
                composer.changed(onDismiss) or
                composer.changed(onRetry)
            var content = composer.rememberedValue()
            if (invalid || content === Composer.Empty) {
                // Arguments are positional and the names differ from the builder's. This onChange
                // fills its onPick, onAddress fills its onWish, onBack fills its onAddress and
                // onDismiss fills its onBack.
                val builder = CheckoutLazyColumnBuilder(
                    model,
                    onChoose,
                    onChange,
                    onSelectPayment,
                    onSelectDelivery,
                    onSubmit,
                    onAddress,
                    onBack,
                    onDismiss,
                    onRetry,
                )
                composer.updateRememberedValue(builder)
                content = builder
            }
            f_2.b(modifier, state, null, null, null, null, false, null, content as (LazyListScope) -> Unit, composer, 0, 508)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
