/*
 * Renders the collapsing header of the promo detail screen. It reads the promo's picture, name,
 * the current scroll offset and the back and share callbacks, builds the promo's share link, and
 * hands all of it to ShareUrlBar along with the scope and toolbar state it was given.
 */
package promo.detail

import androidx.compose.runtime.Composer
import app.promo2.PromoDomain
import promo.detail2.PromoDetailActions
import toolbar.ShareUrlBar

class CollapsingScaffoldContent(val promo: PromoDomain, val actions: PromoDetailActions, val toolbarState: Ge.m_2, val scrollOffset: androidx.compose.runtime.State<Float>) : Function3<Ge.n_2, Composer, Int, Unit> {
    override fun invoke(collapsingScope: Ge.n_2, composer: Composer, i: Int) {
        val pictureResizable = promo.picture
        // A missing promo name becomes an empty string, so ShareUrlBar never receives null.
        val safeName = promo.name ?: ""
        // The offset is read on every call, so each invocation sees the latest scroll value.
        val offsetFraction = scrollOffset.value
        val onBackClick = actions.onBackClick
        val onShareClick = actions.onShareClick
        
        // Calculate shareUrl
        val shareUrl = buildString {
            append("https://www.shop.example")
            val path = "/sales/${promo.id}"
            if (!path.startsWith("/")) {
                append("/")
            }
            append(path)
        }

        // Only bits 1–3 of the incoming flags are forwarded (i and 0xE); for example, 0x1F becomes
        // 0xE.
        ShareUrlBar(
            collapsingScope = collapsingScope,
            toolbarState = toolbarState,
            safeName = safeName,
            offsetFraction = offsetFraction,
            pictureResizable = pictureResizable,
            shareUrl = shareUrl,
            onBackClick = onBackClick,
            onShareClick = onShareClick,
            composer = composer,
            i = i and 0xE
        )
    }
}
