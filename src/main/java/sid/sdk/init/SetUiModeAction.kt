package sid.sdk.init

import org.koin.generated.DefaultKy.ll1llllllllIl1lll
import org.koin.generated.DefaultKy.lllIllllIlllll
import sid.sdk.ui.models.root.UIColorMode

internal class SetUiModeAction(
    private val uiColorMode: UIColorMode,
) : () -> Unit {
    /**
     * Writes through the same store type that SetCustomFontsAction casts to.
     */
    override fun invoke() {
        (ll1llllllllIl1lll.do__2().else_.do__2 as lllIllllIlllll).do__5(uiColorMode)
    }
}
