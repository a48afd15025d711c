/*
 * Shows an advertisement bottom sheet whose Compose content reads the description and advertiser
 * from the navigation arguments' data and, on click, navigates to the constructor destination.
 */
package ru.galtano.mobile.ui.featureScreens.constructor.advertisment

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.advertisement.AdvertisementBottomSheetFragmentArgs
import app.advertisement.Content as AdvertisementContent
import ru.galtano.mobile.R
import ui.DefaultViewModel
import ru.galtano.mobile.ui.base.BaseBottomSheetDialogFragment

class AdvertisementBottomSheetFragment :
    BaseBottomSheetDialogFragment<Any, DefaultViewModel>() {
    /**
     * Scoped to this fragment by viewModels, so it lives as long as the sheet does.
     */
    override val viewModel: DefaultViewModel by viewModels()

    /**
     * navArgs resolves lazily from the fragment's arguments on first access, which here happens
     * when Content composes.
     */
    private val args: AdvertisementBottomSheetFragmentArgs by navArgs()

    @Composable
    override fun Content() {
        AdvertisementContent(
            description = args.data.description,
            advertiser = args.data.advertiser,
            onClick = {
                findNavController().navigate(R.id.constructorFragment)
            },
        )
    }

}
