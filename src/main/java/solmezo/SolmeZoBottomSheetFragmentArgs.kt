package solmezo

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.solmeZoBottomSheet.SolmeZoArgs

/**
 * Arguments of the custom certificate amount sheet: the SolmeZoArgs that
 * CertificateApplyValueBottomSheetArgs puts under "data".
 */
class SolmeZoBottomSheetFragmentArgs(val args: SolmeZoArgs) : NavArgs {

    /** The amount entered before (0 when none). */
    val customValue: Int get() = args.customValue

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SolmeZoBottomSheetFragmentArgs {
            bundle.classLoader = SolmeZoBottomSheetFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val args = bundle.getParcelable<SolmeZoArgs>("data")
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return SolmeZoBottomSheetFragmentArgs(args)
        }
    }
}
