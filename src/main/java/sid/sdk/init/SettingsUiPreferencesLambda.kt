/*
 * Applies UI preferences to the current stand state. The state is read from the store. If it
 * already holds any of four values, the given preferences are merged into the stored ones;
 * otherwise they replace them outright. Either way, a copy of the state carrying the result is
 * written back.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.Il1IIII1II
import org.koin.generated.DefaultKy.l1lIl1ll
import org.koin.generated.DefaultKy.ll1lllllll1llll
import org.koin.generated.DefaultKy.lllIllllIlllll
import sid.sdk.global.models.SIDPreferences

internal class SettingsUiPreferencesLambda(val preferences : SIDPreferences) : () -> Unit {
    override fun invoke() {
        val dataController = Il1IIII1II.do__2.value as l1lIl1ll
        val stateHolder = dataController.do__2

        val currentStandState = (stateHolder.do__2 as lllIllllIlllll).do__4()

        // A state where all four values are null is treated as having nothing to keep.
        if (currentStandState.do__2 != null ||
            currentStandState.if__2 != null ||
            currentStandState.for_.themeColor.light != null ||
            currentStandState.for_.themeColor.dark != null ) {

            val loadedPreferences = currentStandState.for_.merge(preferences)

            (stateHolder.do__2 as lllIllllIlllll).do__3(
                ll1lllllll1llll.do__3(currentStandState, null, null, loadedPreferences, 3)
            )
        } else {
            (stateHolder.do__2 as lllIllllIlllll).do__3(
                ll1lllllll1llll.do__3(currentStandState, null, null, preferences, 3)
            )
        }
    }
}
