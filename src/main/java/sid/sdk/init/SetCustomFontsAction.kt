/*
 * Invoking the action swaps the launcher's widgets data for a copy whose font preferences hold the
 * given semiBold and medium resource IDs.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.NativeDialogLauncher
import sid.sdk.global.models.CustomFonts
import sid.sdk.global.models.SIDFonts

internal class SetCustomFontsAction(
    private val fonts: CustomFonts,
) : () -> Unit {
    override fun invoke() {
        with(NativeDialogLauncher.getInstance()) {
            val current = widgetsData.value
            // Copying from current keeps every other widget and preference field as it was.
            widgetsData.value =
                current.copy(
                    preferences = current.preferences.copy(
                        fonts = SIDFonts(fonts.semiBoldResID, fonts.mediumResID)
                    ),
                )
        }
    }
}
