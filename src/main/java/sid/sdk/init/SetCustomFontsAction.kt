/*
 * Replaces the font setting in stored state. It reads the current value, rebuilds it through
 * ll1lllllll1llll.do__3 with a copy that carries new SIDFonts, and writes the result back.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.ll1lllllll1llll
import org.koin.generated.DefaultKy.ll1llllllllIl1lll
import org.koin.generated.DefaultKy.lllIllllIlllll
import sid.sdk.global.models.CustomFonts
import sid.sdk.global.models.SIDFonts

internal class SetCustomFontsAction(
    private val fonts: CustomFonts,
) : () -> Unit {
    override fun invoke() {
        with(ll1llllllllIl1lll.do__2().this_) {
            // The current value is read first so the rebuilt copy starts from it; only the fonts
            // argument is passed to copyNotNull, with semiBoldResID before mediumResID.
            val current = (do__2 as lllIllllIlllll).do__4()
            (do__2 as lllIllllIlllll).do__3(
                ll1lllllll1llll.do__3(
                    current,
                    null,
                    null,
                    current.for_.copyNotNull(
                        fonts = SIDFonts(fonts.semiBoldResID, fonts.mediumResID)
                    ),
                    3,
                )
            )
        }
    }
}
