/*
 * Composables that draw a loyalty bonus card in one of three layouts. seldeNexContent looks at a
 * CardState and picks the layout: live loyalty data, a loading card with a refresh button, or an
 * empty card with a call-to-action button. Each layout is a fixed-height Box on the theme surface
 * colour. A decorative QR image is drawn first, in the bottom-end corner, and the text column is
 * laid over it. Strings come from LocalAppStrings.current and colours and styles from AppTheme,
 * and every click callback is passed through unchanged, so the functions keep no state of their
 * own.
 */
package app.loyalty.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.interaction.formatDateMoscow
import app.serializers.AppTheme
import app.ui.buttons.FullButtonColors
import app.ui.extensions.PriceFormatter
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.Typography
import bonus.CardState
import extensions.noRippleClickable
import ru.galtano.mobile.R
import ru.galtano.mobile.domain.user.model.LoyaltyInfoDomain
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.StyledShapedButton

/**
 * Содержимое карты лояльности: ожидающие начисления, баланс, ближайшее сгорание
 * баллов и процент кешбэка. Нажатие на карту вызывает onCardClick, кнопка в углу — onQrCodeClick.
 */
@Composable
fun loyaltyInfoContent(
    domain: LoyaltyInfoDomain,
    onQrCodeClick: () -> Unit,
    onCardClick: () -> Unit,
) {
    // Each of these four values is read from domain once, and the text built below reads only
    // these copies.
    val balance = domain.balance
    val hold = domain.hold
    val percentCashback = domain.percentCashback
    val closestUpcomingExpiration = domain.closestUpcomingExpiration

    // The height is fixed at 200 dp, so the bottom-aligned image and the weighted Spacer further
    // down are both measured against this height.
    Box(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .height(200.dp),
    ) {
        // This image is drawn first, so it sits under the clickable column and under the QR
        // button.
        Image(
            painter = painterResource(id = R.drawable.qr_code),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .wrapContentWidth()
                .height(99.dp),
            contentScale = ContentScale.Crop,
        )

        // clickable comes before padding, so the 20 dp side padding is also inside the area that
        // calls onCardClick.
        Column(
            modifier = Modifier
                .clickable { onCardClick() }
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_line),
                contentDescription = null,
                modifier = Modifier.padding(top = 20.dp),
            )

            Column(modifier = Modifier.padding(top = 20.dp)) {
                // Ожидающие начисления
                if (hold != 0) {
                    // For hold = 5 this builds "+5 ", then the verb form that pluralize picks from
                    // the three given forms for 5, then " начисления". Which form is picked
                    // depends on pluralize, not on this code.
                    val holdText = buildString {
                        append("+")
                        append(hold.toString())
                        append(" ")
                        append(
                            LocalAppStrings.current.pluralize(
                                hold,
                                "ожидают",
                                "ожидает",
                                "ожидают",
                            ),
                        )
                        append(" начисления")
                    }
                    Row(
                        modifier = Modifier.padding(bottom = 6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_hold),
                            contentDescription = null,
                            modifier = Modifier
                                .background(
                                    color = AppTheme.colors.iconBackground,
                                    shape = CircleShape,
                                )
                                .size(12.dp),
                            tint = AppTheme.colors.iconTint,
                        )
                        Text(
                            text = holdText,
                            modifier = Modifier.padding(start = 4.dp),
                            color = AppTheme.colors.primaryText,
                            style = AppTheme.typography.holdTextStyle,
                        )
                    }
                }

                // Баланс
                val annotatedText = buildAnnotatedString {
                    // The formatted number keeps balanceTextStyle and is followed by a space,
                    // while the word of formatBalance next to it is drawn at
                    // 18 sp.
                    append(PriceFormatter.formatPrice(balance, 1) + " ")
                    // Only formatBalance's text is inside this block. The number appended above
                    // stays outside it and keeps balanceTextStyle.
                    withStyle(
                        style = SpanStyle(
                            fontSize = 18.sp,
                        ),
                    ) {
                        append(LocalAppStrings.current.formatBalance(balance))
                    }
                }
                // accentText and balanceTextStyle apply to the whole string. The 18 sp span is
                // laid over them for the word part only.
                Text(
                    text = annotatedText,
                    color = AppTheme.colors.accentText,
                    style = AppTheme.typography.balanceTextStyle,
                )

                // Ближайшее сгорание баллов
                val expirationText =
                    closestUpcomingExpiration?.date?.let { date ->
                        date.formatDateMoscow("d MMMM")
                    }
                // The row appears only when there is an upcoming expiration with a date and a
                // positive expirationAmount. A date with an amount of 0 or less shows nothing. The
                // date is formatted with the "d MMMM" pattern, which gives a day number and a
                // month name.
                if (expirationText != null && domain.expirationAmount > 0) {
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_airice_footer),
                            contentDescription = null,
                            tint = AppTheme.colors.expirationColor,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // formatExpiration receives the amount and the formatted date, and it
                        // decides how they are put into the text.
                        Text(
                            text = LocalAppStrings.current.formatExpiration(
                                domain.expirationAmount,
                                expirationText ?: "",
                            ),
                            color = AppTheme.colors.expirationColor,
                            style = AppTheme.typography.expirationTextStyle,
                        )
                    }
                }
            }

            // The weighted Spacer takes the height left in the column. This pushes the cashback
            // line to the bottom of the card, however many of the rows above are shown.
            Spacer(modifier = Modifier.weight(1f))

            // Percent cashback
            val percentAnnotated = buildAnnotatedString {
                // The number gets no span, so it is drawn in cashbackTextStyle. Everything between
                // pushStyle and pop is drawn at 15 sp bold in Typography.defaultShapes. For
                // percentCashback = 5, "5" uses the base style, and "% " plus percentSign use the
                // span.
                append("$percentCashback")
                // Every pushStyle must be matched by the pop below. Without the pop, any text
                // appended later in this builder would also get the 15 sp bold style.
                pushStyle(
                    SpanStyle(
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = Typography.defaultShapes,
                    ),
                )
                // The literal "%" and percentSign are both appended, with a space between them.
                append("% ")
                append(LocalAppStrings.current.percentSign)
                pop()
            }
            // The 12 dp bottom padding keeps the cashback text off the card's bottom edge.
            Text(
                text = percentAnnotated,
                color = AppTheme.colors.accentText,
                style = AppTheme.typography.cashbackTextStyle,
                modifier = Modifier.padding(bottom = 12.dp),
            )
        }

        // Кнопка QR-кода в правом верхнем углу
        IconButton(
            onClick = onQrCodeClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .aspectRatio(1f)
                .padding(top = 16.dp, end = 16.dp)
                .border(
                    width = 1.dp,
                    color = AppTheme.colors.borderColor,
                ),
            enabled = true,
        ) {
            // Unlike the decorative images, this icon has a content description, so accessibility
            // services can announce the button.
            Icon(
                painter = painterResource(id = R.drawable.qr_code),
                contentDescription = "QR-код",
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.iconTint,
            )
        }
    }
}

/** Карта бонусов: содержимое зависит от состояния карты */
@Composable
fun seldeNexContent(
    modifier: Modifier = Modifier,
    seldeNexState: CardState,
    onCardClick: () -> Unit,
    onQrCodeCLick: () -> Unit,
    onCardFeedBackClick: () -> Unit,
    onRefreshClick: () -> Unit,
    enabled: Boolean = true,
) {
    // The wrapper fills the width and adds an empty no-ripple click handler that is switched by
    // enabled. Clicks that reach the wrapper itself do nothing.
    Box(modifier = modifier.fillMaxWidth().noRippleClickable(enabled = enabled) {}) {
        when (seldeNexState) {
            is CardState.ActualCard -> {
                // Only this branch shows loyalty data, and it passes onQrCodeCLick and onCardClick
                // on as they are.
                loyaltyInfoContent(
                    domain = seldeNexState.loyaltyInfo,
                    onQrCodeClick = onQrCodeCLick,
                    onCardClick = onCardClick,
                )
            }

            is CardState.CashedCard, is CardState.ProcessingCard -> {
                // Both CashedCard and ProcessingCard show the spinner card. Its button calls
                // onRefreshClick.
                errorCardContent(onClick = onRefreshClick)
            }

            is CardState.NoCard -> {
                // With no card, the button calls onCardFeedBackClick.
                emptyCardContent(onClick = onCardFeedBackClick)
            }
        }
    }
}

/** Карта без данных: заголовок, описание и кнопка */
@Composable
fun emptyCardContent(onClick: () -> Unit) {
    // This card is 220 dp tall, 20 dp more than the data card. Its background image is 219 dp, so
    // it nearly fills that height.
    Box(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .height(220.dp),
    ) {
        Image(
            painter = painterResource(id = R.drawable.qr_code_large),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .wrapContentWidth()
                .height(219.dp),
            contentScale = ContentScale.Crop,
        )

        // aspectRatio comes before fillMaxWidth and padding. The padding therefore insets the
        // content inside the box the ratio has already sized.
        Column(
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 16.dp,
                    bottom = 20.dp,
                    end = 20.dp,
                ),
            horizontalAlignment = Alignment.Start,
        ) {
            // Unlike errorCardContent, these images carry iconDescription, so accessibility
            // services announce them.
            Image(
                painter = painterResource(id = R.drawable.ic_line),
                contentDescription = LocalAppStrings.current.iconDescription,
            )

            Row(
                modifier = Modifier.padding(top = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The title takes all the width the plus icon leaves, so the icon is pinned to the
                // row's end and long titles wrap beside it.
                Text(
                    text = LocalAppStrings.current.emptyTitle,
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.accentText,
                    style = AppTheme.typography.cardTitleTextStyle,
                )

                // The 12 dp bottom padding makes the icon taller, which changes how it lines up
                // against the top-aligned title.
                Image(
                    painter = painterResource(id = R.drawable.ic_plus),
                    contentDescription = LocalAppStrings.current.iconDescription,
                    modifier = Modifier.padding(bottom = 12.dp),
                )
            }

            Text(
                text = LocalAppStrings.current.emptyBody,
                modifier = Modifier.padding(top = 8.dp),
                color = AppTheme.colors.mutedText,
                style = AppTheme.typography.cardBodyTextStyle,
            )

            // The weighted Spacer pushes the button down to the column's bottom padding, whatever
            // the length of emptyBody.
            Spacer(modifier = Modifier.weight(1f))

            // The button is built from theme colours buttonBackground and buttonLabel and calls
            // onClick directly.
            StyledShapedButton(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                label = LocalAppStrings.current.emptyButton,
                buttonColors = FullButtonColors(
                    AppTheme.colors.buttonBackground,
                    AppTheme.colors.buttonLabel,
                ),
                onClick = onClick,
            )
        }
    }
}

/** Карта с индикатором загрузки и кнопкой обновления */
@Composable
fun errorCardContent(onClick: () -> Unit) {
    // The layout matches emptyCardContent: 220 dp height, the same large background image, and the
    // same padding. The changes are the texts, the spinner in place of the plus icon, and the
    // button colours.
    Box(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .height(220.dp),
    ) {
        // Drawn first, so it stays under the text and the button.
        Image(
            painter = painterResource(id = R.drawable.qr_code_large),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .wrapContentWidth()
                .height(219.dp),
            contentScale = ContentScale.Crop,
        )

        Column(
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 16.dp,
                    bottom = 20.dp,
                    end = 20.dp,
                ),
            horizontalAlignment = Alignment.Start,
        ) {
            // No content description here, so accessibility services skip this decorative line.
            Image(
                painter = painterResource(id = R.drawable.ic_line),
                contentDescription = null,
            )

            // As in emptyCardContent, the weighted title takes the free width, which keeps the
            // spinner at the row's end.
            Row(
                modifier = Modifier.padding(top = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = LocalAppStrings.current.errorTitle,
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.accentText,
                    style = AppTheme.typography.cardTitleTextStyle,
                )

                // The spinner runs for as long as this card is shown, which is the CashedCard and
                // ProcessingCard states in seldeNexContent.
                LoadingSpinner(
                    modifier = Modifier.padding(end = 10.dp, bottom = 12.dp),
                    size = 22.dp,
                    strokeWidth = 3.dp,
                    color = AppTheme.colors.spinnerColor,
                )
            }

            // The body text is muted and has the same 8 dp gap under the title row as the empty
            // card.
            Text(
                text = LocalAppStrings.current.errorBody,
                modifier = Modifier.padding(top = 8.dp),
                color = AppTheme.colors.mutedText,
                style = AppTheme.typography.cardBodyTextStyle,
            )

            // The weighted Spacer keeps the refresh button at the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))

            // This button gets 16 dp of top padding, where the empty card's button gets 8 dp.
            // FullButtonColors is given buttonLabel and buttonOutline here, where emptyCardContent
            // passes buttonBackground and buttonLabel.
            StyledShapedButton(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                label = LocalAppStrings.current.errorButton,
                buttonColors = FullButtonColors(
                    AppTheme.colors.buttonLabel,
                    AppTheme.colors.buttonOutline,
                ),
                onClick = onClick,
            )
        }
    }
}
