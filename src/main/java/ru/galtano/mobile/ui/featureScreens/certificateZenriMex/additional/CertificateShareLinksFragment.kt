/*
 * Hosts the certificate share-links screen in a Hilt fragment, taking the links from navigation
 * arguments and routing the screen's copy and share callbacks to the clipboard and to a
 * dispatcher.
 */
package ru.galtano.mobile.ui.featureScreens.certificateZenriMex.additional

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.galtano.callbacks.FunctionDispatcher
import app.ui.qrcodebonuscard.CopyTextAction
import certificate2.CertificateShareLinksFragmentArgs
import certificate2.CertificateShareLinksScreen
import ui.BaseViewModel
import ui.DefaultViewModel

class CertificateShareLinksFragment : Hilt_CertificateShareLinksFragment<Any, DefaultViewModel>() {

    override val viewModel: DefaultViewModel by viewModels()

    /**
     * Read lazily from navigation arguments, which must be present when Content first composes.
     */
    private val args: CertificateShareLinksFragmentArgs by navArgs()

    @Composable
    override fun Content() {
        // The clipboard is read during composition because composition locals can't be read inside
        // the click lambdas.
        val clipboardManager = LocalClipboardManager.current
        CertificateShareLinksScreen(
            args.data.links, copyItem = {
                CopyTextAction(clipboardManager, it) {}.invoke()
            }, downloadItem = {
                // A link carries no PDF (the args hold the links only), so there is nothing to
                // download.
            }, shareItem = {
                FunctionDispatcher(this, 4).invoke(it)
            }
            )
    }
}
