/*
 * Fragment that shows a Compose screen listing links taken from its navigation arguments, using a
 * default view model supplied through viewModels().
 */
package ru.galtano.mobile.ui.featureScreens.certificateZenriMex.additional

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import certificate2.CertificateShareLinksFragmentArgs
import certificate2.CertificateShareLinksScreen
import ui.BaseViewModel
import ui.DefaultViewModel

class CertificateShareLinksFragment : Hilt_CertificateShareLinksFragment<Any, DefaultViewModel>() {

    override val viewModel: DefaultViewModel by viewModels()

    /**
     * navArgs resolves lazily from the fragment's arguments bundle on first access, so args is
     * read only once Content runs.
     */
    private val args: CertificateShareLinksFragmentArgs by navArgs()

    @Composable
    override fun Content() {
        // Passes the links list from the navigation arguments straight to the screen composable.
        CertificateShareLinksScreen(
            args.data.links, copyItem = {

            }, downloadItem = {

            }, shareItem = {

                          ;}
            )
    }
}
