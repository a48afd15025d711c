/*
 * Draws one of three things depending on kind, casting the payload to a different type for each.
 * Kind 0 draws a clickable section header, and kind 1 draws a promo banner whose image height
 * follows the measured height of its text. Any other kind returns the receiver modifier with a
 * click handler added. The caller must pair each kind with its payload type, or the cast throws
 * ClassCastException. Only the last case reads the receiver.
 */
package app.callbacks2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.basket4.CartState
import app.core.CardFormCallbacks
import app.compose.widgets.ScreenActionDispatcher
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.Typography
import ru.galtano.mobile.R

// Kinds 0 and 1 are lazy list item contents (receiver is a LazyItemScope);
// any other kind is a conditional modifier (receiver is a Modifier) and returns the new modifier.
class ItemContentLambda(
    private val payload: Any,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(
        receiver: Any,
    ): Any {
        // The value of this when is what invoke returns, so only the else branch gives callers a
        // modifier to chain.
        return when (kind) {
            0 -> {
                // This is an unchecked cast to a no-argument lambda, so a payload of any other
                // function type fails only when it is invoked.
                val onClick = payload as () -> Unit
                // Modifier order sets the touch area: the 20dp horizontal padding lies outside the
                // clip and clickable, while the 12dp vertical padding lies inside, so the ripple
                // covers the text plus 12dp above and below.
                SectionHeader(
                    modifier = Modifier
                        .padding(
                            horizontal = 20.dp,
                        )
                        .clip(RoundedCornerShape(4.dp))
                        .clickable(onClick = onClick)
                        .padding(vertical = 12.dp),
                )
            }
            1 -> {
                val data = payload as CartState.Content
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.sectionBackground())
                ) {
                    // This holds the text height in pixels across recompositions; it starts at 0,
                    // so before the text is measured the image is only 48dp tall.
                    var promoItemsHeight by remember { mutableIntStateOf(0) }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onSizeChanged comes after the padding modifiers, so it reports the text
                        // height without the 24dp vertical padding.
                        Text(
                            modifier = Modifier
                                .padding(start = 20.dp)
                                .padding(vertical = 24.dp)
                                .width(220.dp)
                                .onSizeChanged {
                                    promoItemsHeight = it.height
                                },
                            text = if (data.hasShelfPromoItems) {
                                // The string depends on hasShelfPromoItems, so a change in that
                                // flag can change the text's line count and therefore the image
                                // height.
                                AppStrings.shelfPromoWithItems
                            } else AppStrings.shelfPromoWithoutItems,
                            style = Typography.textStylePromo,
                            color = AppColors.promoText(),
                        )
                        // The image height is the text height plus 48dp, which covers the text's
                        // 24dp top and bottom padding. For example, 80dp of text gives 128dp,
                        // while 120dp of text gives 168dp, which heightIn caps at 147dp.
                        Image(
                            painter = painterResource(R.drawable.vector2),
                            contentDescription = null,
                            alignment = Alignment.TopStart,
                            contentScale = ContentScale.FillHeight,
                            modifier = Modifier
                                .width(104.dp)
                                .heightIn(max = 147.dp)
                                .height(with(LocalDensity.current) { promoItemsHeight.toDp() } + 48.dp)
                        )
                    }

                    // The 28dp padding is applied below the divider line, which separates the
                    // banner from the content that follows.
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                bottom = 28.dp
                            ),
                        thickness = 1.dp,
                        color = AppColors.divider()
                    )
                }
            }
            else -> {
                // In this branch the payload must be CardFormCallbacks and the receiver must be a
                // Modifier, or these casts throw.
                val callbacks = payload as CardFormCallbacks
                val modifier = receiver as Modifier
                // Keying remember on callbacks keeps the same click handler until a different
                // callbacks instance arrives. The dispatcher is passed as onClick, so it must be
                // usable as a () -> Unit.
                val onClick = remember(callbacks) { ScreenActionDispatcher(callbacks, 11) }
                // The click handler is chained onto the caller's modifier, and the resulting
                // modifier is returned.
                modifier.clickable(onClick = onClick)
            }
        }
    }
}
