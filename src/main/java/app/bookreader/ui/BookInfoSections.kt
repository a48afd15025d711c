/*
 * Renders one constructor page as a tappable card: first a spacer whose height comes from
 * blockTopPadding, then a horizontally padded box painted with the page's resolved background.
 * Inside the box sit an optional picture and, over it, a column with the bold title and the
 * optional subtitle. Both texts take their horizontal alignment from the page's alignment ordinal.
 * A tap anywhere on the box is passed to actions.onPageClick with the page, with no ripple shown.
 */
package app.bookreader.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.payment.ConstructorPage
import app.productscreen.state.ProductScreenActions
import app.productscreen.state.ProductScreenState
import app.ui.extensions.clickableWithoutRipple
import pagesection.blockTopPadding
import pagesection.resolveColor
import product.ui.ProductImage

@Composable
fun BookInfoItem(
    state: ProductScreenState,
    page: ConstructorPage.Page,
    actions: ProductScreenActions,
) {
    val backgroundColor = resolveColor(page.background)
    val topPadding = blockTopPadding(state, page)
    // The spacer is placed before the Box, so the top gap lies outside the coloured background and
    // outside the click area.
    Spacer(Modifier.height(topPadding))

    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(backgroundColor)
            .clickableWithoutRipple(null) { actions.onPageClick(page) },
        contentAlignment = Alignment.Center
    ) {

        // The picture is looked up through state.findPicture only when imageKey is non-empty.
        // Because Box stacks its children, the text column that follows draws on top of the
        // picture.
        if (page.imageKey.isNotEmpty()) {
            ProductImage(
                modifier = Modifier.fillMaxWidth(),
                picture = state.findPicture(page.imageKey)
            )
        }

        Column(Modifier.fillMaxWidth().padding(20.dp)) {
            val title = page.title
            if (title.text.isNotEmpty()) {
                // Ordinal 0 gives Start and ordinal 2 gives End; every other ordinal, for example
                // 1, centres the title.
                val textAlign = when (page.alignment.ordinal) {
                    0 -> TextAlign.Start
                    2 -> TextAlign.End
                    else -> TextAlign.Center
                }
                // The size is read from the style's size ordinal: 0 gives 28.sp, 1 or 2 gives
                // 20.sp, 3 or 4 gives 18.sp, 5 gives 16.sp, and any higher ordinal gives 0.sp.
                val fontSize = when (title.style.size.ordinal) {
                    0 -> 28
                    1, 2 -> 20
                    3, 4 -> 18
                    5 -> 16
                    else -> 0
                }.sp
                Text(
                    text = title.text,
                    modifier = Modifier.fillMaxWidth(),
                    color = resolveColor(title.style.color),
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = textAlign
                )
            }

            page.subtitle?.let { subtitle ->
                if (title.text.isNotEmpty()) {
                    // The 8dp gap is added only when a title was drawn, so a subtitle shown alone
                    // starts right at the column's 20dp padding.
                    Spacer(Modifier.height(8.dp))
                }
                // Unlike the title, the subtitle carries its own numeric font size, which is
                // converted straight to sp.
                val fontSize = subtitle.fontSize.sp
                val textAlign = when (page.alignment.ordinal) {
                    0 -> TextAlign.Start
                    2 -> TextAlign.End
                    else -> TextAlign.Center
                }
                Text(
                    text = subtitle.text,
                    modifier = Modifier.fillMaxWidth(),
                    color = resolveColor(subtitle.style.first),
                    fontSize = fontSize,
                    textAlign = textAlign
                )
            }
        }
    }
}
