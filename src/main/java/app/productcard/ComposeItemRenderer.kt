/*
 * Draws one of six UI blocks, chosen by the integer `it`: a product main info section, a group of
 * profile menu rows, an order composition header, a text paragraph that reports its layout
 * position, an event filter block, or an event details card. The constructor stores two untyped
 * arguments, and invoke casts them to the types its branch expects, so each selector value must be
 * paired with matching argument types. Values 0 to 4 each pick their own branch, and every other
 * value falls through to the event card. Colors, strings and typography are read from composition
 * locals each time invoke composes.
 */
package app.productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.events3.EventListActions
import eventlist.EventFilterBlock
import app.events.EventDomain
import app.events.EventFilter
import app.eventpage.EventPageActions
import fragmentactions.FragmentClickAction
import layoutcallbacks.LayoutPositionCallback
import menuactions.FragmentMenuAction
import app.product.actions.ProductCardState
import app.product.actions.ProductPageActions
import profilemenu.ProfileMenuItem
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi
import ru.galtano.mobile.ui.featureScreens.profile.ProfileActions
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment
import app.ui.sizing.AppTypography
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * Both arguments only gain meaning through `it`. If a selector is paired with the wrong argument
 * types, the error shows up as a ClassCastException when invoke runs, not when the object is
 * built.
 */
class ComposeItemRenderer(
    val itemArg1: Any?,
    val it: Int,
    val itemArg2: Any?,
) {

    @Composable
    operator fun invoke(scope: Any) {
        // Negative values and values above 4 all land in the else branch. So a value like 7 draws
        // the event card and needs an EventDomain and an EventPageActions.
        when (it) {
            0 -> {
                val state = itemArg1 as ProductCardState.MainDataState
                val actions = itemArg2 as ProductPageActions
                val data = state.data
                // The 20 dp horizontal padding is set here rather than by the caller. The action
                // lambdas are passed through unchanged, so click handling stays in
                // ProductPageActions.
                ProductMainInfo(
                    Modifier.padding(horizontal = 20.dp),
                    data.product,
                    data.details,
                    data.isLoading,
                    actions.onCartClick,
                    actions.onFavoriteClick,
                    actions.onShareClick,
                    actions.onSubscribeClick,
                )
            }

            1 -> {
                val actions = itemArg1 as ProfileActions
                val fragment = itemArg2 as ProfileFragment
                // Four rows are emitted in a fixed order. The first and last take handlers
                // straight from ProfileActions, and the middle two build handlers around the
                // fragment.
                ProfileMenuItem(
                    title = LocalAppStrings.current.profileAboutApp,
                    icon = 2131231235,
                    onClick = actions.onAboutAppClick,
                )
                ProfileMenuItem(
                    title = LocalAppStrings.current.profileWriteToUs,
                    icon = 2131231103,
                    onClick = remember(fragment) { FragmentClickAction(fragment, 4) },
                )
                ProfileMenuItem(
                    title = LocalAppStrings.current.profileCallUs,
                    icon = 2131231165,
                    onClick = remember(fragment) { FragmentMenuAction(fragment, 3) },
                )
                ProfileMenuItem(
                    title = LocalAppStrings.current.profileSettings,
                    icon = 2131231272,
                    onClick = actions.onSettingsClick,
                )
            }

            2 -> {
                val modifier = itemArg1 as Modifier
                val ui = itemArg2 as OrderUi
                Text(
                    text = LocalAppStrings.current.orderComposition,
                    modifier = modifier,
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.headline,
                )
                // Only the order number can be selected; the heading above it stays plain text.
                // Both reuse the caller's modifier.
                SelectionContainer {
                    Text(text = ui.number, modifier = modifier)
                }
                // The divider's 32 dp vertical padding puts space above and below the line inside
                // the divider itself.
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 32.dp),
                    color = LocalAppColors.current.divider,
                )
            }

            3 -> {
                // The cast uses a star-projected function type because generic parameter types are
                // erased at runtime, so only the function arity can be checked.
                val onPositioned = itemArg1 as Function1<*, *>
                val text = itemArg2 as String
                // The position callback is remembered per onPositioned, so recomposition does not
                // hand onGloballyPositioned a new callback object unless a different function
                // arrives.
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(top = 12.dp)
                        .onGloballyPositioned(remember(onPositioned) { LayoutPositionCallback(1, onPositioned) }),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.body,
                )
            }

            4 -> {
                val filter = itemArg1 as EventFilter
                val actions = itemArg2 as EventListActions
                // The filter click handler is forwarded directly. The 12 dp spacer after the block
                // keeps distance from whatever follows in the same parent.
                EventFilterBlock(null, null, filter, actions.onFilterClick)
                Spacer(Modifier.height(12.dp))
            }

            else -> {
                val event = itemArg1 as EventDomain
                val actions = itemArg2 as EventPageActions
                // This spacer sits outside the Column, so it adds space above the rounded
                // background instead of inside it.
                Spacer(Modifier.height(16.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LocalAppColors.current.backgroundSecondary, RoundedCornerShape(4))
                        .padding(16.dp)
                ) {
                    Row {
                        Icon(
                            painterResource(2131231106),
                            null,
                            Modifier.size(20.dp),
                            tint = LocalAppColors.current.iconPrimary,
                        )
                        Spacer(Modifier.width(8.dp))
                        // The date is centered vertically against the 20 dp icon next to it.
                        Text(
                            text = event.formattedDate(),
                            modifier = Modifier.align(Alignment.CenterVertically),
                            color = LocalAppColors.current.textPrimary,
                            style = AppTypography.caption,
                        )
                    }
                    // Reading address once into a local lets the null check cover the value used
                    // inside the SelectionContainer lambda.
                    val address = event.address
                    // When address is null, both the row and its 12 dp spacer are left out. The
                    // card then holds only the date row, plus the button if sign-up is available.
                    if (address != null) {
                        Spacer(Modifier.height(12.dp))
                        Row {
                            Icon(
                                painterResource(2131231181),
                                null,
                                tint = LocalAppColors.current.iconPrimary,
                            )
                            Spacer(Modifier.width(8.dp))
                            SelectionContainer {
                                Text(text = address)
                            }
                        }
                    }
                    // The sign-up button and its 16 dp spacer appear only when isSignUpAvailable
                    // is true.
                    if (event.isSignUpAvailable) {
                        Spacer(Modifier.height(16.dp))
                        PrimaryButton(
                            Modifier.fillMaxWidth(),
                            LocalAppStrings.current.eventSignUp,
                            actions.onSignUpClick,
                            false,
                        )
                    }
                }
            }
        }
    }
}
