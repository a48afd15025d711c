/*
 * Composables for the loyalty section. The main one is a horizontally scrolling row: an info card
 * comes first, followed by one image card per page. The info card is drawn only when the
 * SeldeNexState is ActualCard, and the same state decides how each loaded page image looks: plain
 * for ActualCard, otherwise a blurred copy under a sharp one. While an image loads or after it
 * fails, text content stands in for it, cross-faded with the result. A bordered action button
 * takes its label from a NavigationButton value.
 */
package app.loyalty

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.model.NavigationButton
import bonus.SeldeNexState
import com.galtano.models.books.PageContent
import org.jetbrains.compose.resources.stringResource
import product.ui.PainterState
import product.ui.ProductImage

/**
 * The label comes from a when with one branch for each of the two NavigationButton values. A click
 * passes that same variant back to onClick.
 */
@Composable
private fun LoyaltyActionButton(
    modifier: Modifier = Modifier,
    onClick: (NavigationButton) -> Unit,
    variant: NavigationButton
) {
    // The min width lets the button grow with its label but never shrink below 130 dp. The white
    // surface and gray border match LoyaltyInfoCard.
    Surface(
        modifier = modifier
            .widthIn(min = 130.dp)
            .clickable {
                onClick(variant)
            },
        shape = RoundedCornerShape(4.dp),
        color = MaterialTheme.galtanoColors.basicWhite100,
        border = BorderStroke(1.dp, MaterialTheme.galtanoColors.btnGray)
    ) {
        // The box centres the text both ways, and wrapContentHeight keeps the text no taller than
        // its lines.
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = when (variant) {
                    NavigationButton.ImPartner -> stringResource(Res.string.im_partner_btn)
                    NavigationButton.NotPartnerYet -> stringResource(Res.string.not_partner_yet_btn)
                },
                style = TextStyle(
                    fontFamily = AppFontProvider.RobotoBlack,
                    fontSize = 14.sp,
                    lineHeight = 14.sp,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.galtanoColors.textMainText
                ),
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentHeight()
            )
        }
    }
}

/**
 * The row always starts with the info slot and then adds one keyed item per page. If pages is
 * null, only the info slot is added. Items are spaced 8 dp apart, with 20 dp padding at both ends
 * of the row.
 */
@Composable
fun BonusCardsList(
    modifier: Modifier,
    pages: List<PageContent>?,
    seldeNexState: SeldeNexState,
    onLoyaltyInfoClick: (() -> Unit)?,
    onItemClick: (PageContent) -> Unit?
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(horizontal = 20.dp)
    ) {
        // This first item has no key and is always added. LoyaltyInfoCard itself decides whether
        // it draws anything.
        item {
            LoyaltyInfoCard(
                cardState = seldeNexState,
                onClick = onLoyaltyInfoClick
            )
        }
        pages?.forEachIndexed { index, item ->
            item("$index - ${item.imageUrl}") {
                // The 4 dp horizontal padding adds to the row's 8 dp spacing, and aspectRatio
                // fixes the card's width-to-height at 1.27.
                ProductImage(
                    imageUrl = item.imageUrl,
                    modifier = Modifier
                        .aspectRatio(1.27f)
                        .padding(horizontal = 4.dp)
                        .pressClickEffect {
                            onItemClick(item)
                        },
                    contentScale = ContentScale.Crop,
                ) {
                    // Each change of image state cross-fades the old content out and the new
                    // content in.
                    AnimatedContent(
                        targetState = it,
                        transitionSpec = {
                            fadeIn() togetherWith fadeOut()
                        }
                    ) { state ->
                        when (state) {
                            is PainterState.Loading -> SeldeNexPainterStateContent(
                                contentText = null,
                                contentTextSize = 10.sp,
                                contentTextStartPadding = 20.dp,
                                cardNumberText = state.request?.data.toString(),
                                cardNumberTextSize = 16.sp,
                                cardNumberTextTopPadding = 5.dp,
                                cardNumberTextStartPadding = 20.dp
                            )

                            is PainterState.Error -> {

                                // On failure, the throwable's text is shown above the request
                                // data. Both texts use the same sizes and paddings as in the
                                // loading case.
                                SeldeNexPainterStateContent(
                                    contentText = state.result.throwable.toString(),
                                    contentTextSize = 10.sp,
                                    contentTextStartPadding = 20.dp,
                                    cardNumberText = state.result.request.data.toString(),
                                    cardNumberTextSize = 16.sp,
                                    cardNumberTextTopPadding = 5.dp,
                                    cardNumberTextStartPadding = 20.dp
                                )
                            }

                            is PainterState.Success -> Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(16.dp)),
                                propagateMinConstraints = true
                            ) {
                                // Once the image has loaded, the card state, not the image,
                                // decides how it is drawn.
                                when (seldeNexState) {
                                    is SeldeNexState.ActualCard -> {
                                        // Alpha is animated toward a target chosen by the state.
                                        // In this branch the state is ActualCard, so the target is
                                        // 1f.
                                        val alpha by animateFloatAsState(
                                            when (seldeNexState) {
                                                is SeldeNexState.ActualCard -> 1f
                                                else -> 0.40f
                                            }
                                        )
                                        Image(
                                            modifier = Modifier
                                                .alpha(alpha)
                                                .fillMaxSize(),
                                            painter = state.painter,
                                            contentDescription = item.toString(),
                                            contentScale = ContentScale.FillHeight
                                        )
                                    }

                                    else -> {
                                        // For any other state, the box draws a blurred copy first
                                        // and then an unblurred copy on top of it. Later children
                                        // in a Box draw over earlier ones, and the 16 dp clip
                                        // trims both.
                                        Box(
                                            modifier = Modifier
                                                .clip(RoundedCornerShape(16.dp))
                                        ) {
                                            Image(
                                                modifier = Modifier
                                                    .fillMaxSize()
                                                    .blur(6.dp),
                                                painter = state.painter,
                                                contentDescription = item.toString(),
                                                contentScale = ContentScale.FillHeight
                                            )

                                            Image(
                                                modifier = Modifier
                                                    .fillMaxSize()
                                                    .align(Alignment.Center),
                                                painter = state.painter,
                                                contentDescription = item.toString(),
                                                contentScale = ContentScale.FillHeight
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Composes nothing unless the state is ActualCard, because only that state supplies loyaltyInfo.
 */
@Composable
private fun LoyaltyInfoCard(
    modifier: Modifier = Modifier,
    cardState: SeldeNexState,
    onClick: (() -> Unit)?
) {
    // only a card with loyalty data is shown
    if (cardState is SeldeNexState.ActualCard) {
        val loyaltyInfo = cardState.loyaltyInfo
        // Height is fixed at 120 dp and width is kept between 130 and 200 dp. The surface is
        // always clickable; a null onClick just makes the tap do nothing.
        Surface(
            modifier = modifier
                .height(120.dp)
                .widthIn(130.dp, 200.dp)
                .clickable { onClick?.invoke() },
            shape = RoundedCornerShape(4.dp),
            color = MaterialTheme.galtanoColors.basicWhite100,
            border = BorderStroke(1.dp, MaterialTheme.galtanoColors.btnGray)
        ) {
            // The content fills the surface's full bounds and receives only the loyaltyInfo taken
            // from the ActualCard state.
            LoyaltyInfoCardContent(
                modifier = Modifier.fillMaxSize(),
                loyaltyInfo = loyaltyInfo
            )
        }
    }
}
