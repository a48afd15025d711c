/*
 * Shows a payment form built from the form string in the navigation arguments and turns each of
 * its three outcomes (back, error, success) into a PaymentWebViewResult. finish posts that result
 * on the activity's fragment manager, then pops this screen off the back stack.
 */
package ru.galtano.mobile.ui.featureScreens.paymentwebview

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import paymentform.PaymentForm
import app.ui.lambdas2.PaymentWebViewFragmentArgs
import app.ui.lambdas2.SavedStateHolder
import ru.galtano.mobile.ui.featureScreens.paymentwebview.model.PaymentWebViewResult

@AndroidEntryPoint
internal class PaymentWebViewFragment : Hilt_PaymentWebViewFragment<Any, SavedStateHolder>() {
    private val navArgs: PaymentWebViewFragmentArgs by navArgs()

    override val viewModel: SavedStateHolder by viewModels()

    @Composable
    override fun Content() {
        // Each callback ends the screen with one result; the error handler's message is carried
        // inside Failure.
        PaymentForm(
            paymentForm = navArgs.data.acvForm,
            backAction = { finish(PaymentWebViewResult.Canceled) },
            handler = { message -> finish(PaymentWebViewResult.Failure(message)) },
            successAction = { finish(PaymentWebViewResult.Success) })
    }

    // Hands the result to the screen that opened the form (listener on the activity's fragment
    // manager under the same key) and leaves; nothing happens once the fragment is detached.
    private fun finish(result: PaymentWebViewResult) {
        // requireActivity and findNavController throw once the fragment is detached, so a late
        // callback is dropped here.
        if (isAdded) {
            // The same string is both the request key and the bundle key, so the listener must
            // read the result under it.
            requireActivity().supportFragmentManager
                .setFragmentResult("PAYMENT_WEB_VIEW_RESULT_KEY", bundleOf("PAYMENT_WEB_VIEW_RESULT_KEY" to result))
            findNavController().popBackStack()
        }
    }
}
