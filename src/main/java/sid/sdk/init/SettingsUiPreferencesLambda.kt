/*
 * Applies UI preferences to the widget state of NativeDialogLauncher. It merges them into the
 * current preferences when partner data or a theme color is already set, and replaces them
 * outright otherwise.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.NativeDialogLauncher
import sid.sdk.global.models.SIDPreferences

internal class SettingsUiPreferencesLambda(val preferences : SIDPreferences) : () -> Unit {
    override fun invoke() {
        val dataController = NativeDialogLauncher.instanceLazy.value
        val stateHolder = dataController.widgetsData

        val currentStandState = stateHolder.value

        if (currentStandState.partnerName != null ||
            currentStandState.partnerProfileUrl != null ||
            currentStandState.preferences.themeColor.light != null ||
            currentStandState.preferences.themeColor.dark != null ) {

            // Example: once a non-null partnerId has been stored as partnerName, this branch is
            // taken even if both theme colors are null.
            val loadedPreferences = currentStandState.preferences.merge(preferences)

            stateHolder.value =
                currentStandState.copy(preferences = loadedPreferences)
        } else {
            stateHolder.value =
                currentStandState.copy(preferences = preferences)
        }
    }
}
