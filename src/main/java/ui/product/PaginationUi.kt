/*
 * Draws a page indicator as one or two formatted numbers, or a message in their place.
 * showPagination shows the previous or next message when a flag is set and otherwise hands its
 * arguments to showPageState, which picks a side-by-side row for CityEvent.Page (with that page's
 * spacing) or a vertical column for CityEvent.Ellipsis. Both layouts follow the same rule: when
 * pageNumber is below currentPage, both numbers are shown, with pageNumber in the accent colour
 * and currentPage through StyledText with currentStyle and paddingValues; otherwise only
 * currentPage appears, in the primary text colour with pageStyle. Colours, strings and styles are
 * read through `.current` on composition locals, so these functions only work inside a composition
 * that provides them.
 */
package ui.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.extensions.PriceFormatter
import ru.galtano.mobile.ui.composables.primitive.StyledText
import app.ui.sizing.AppLocals
import app.ui.sizing.AppStrings2
import app.ui.sizing.DefaultCache

@Composable
fun showPageState(
    modifier: Modifier,
    currentPage: Int,
    currentStyle: TextStyle,
    paddingValues: PaddingValues,
    pageNumber: Int,
    pageStyle: TextStyle,
    state: CityEvent
) {
    // The variant picks the layout: only Page carries a spacing value, which is passed on as the
    // gap between the two numbers.
    when (state) {
        is CityEvent.Page -> showPageWithSpacing(modifier, currentPage, currentStyle, paddingValues, pageNumber, pageStyle, state.spacing)
        CityEvent.Ellipsis -> showPageNumbers(modifier, currentPage, currentStyle, paddingValues, pageNumber, pageStyle)
    }
}

@Composable
fun showPageNumbers(
    modifier: Modifier,
    currentPage: Int,
    currentStyle: TextStyle,
    paddingValues: PaddingValues,
    pageNumber: Int,
    pageStyle: TextStyle
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both values are stacked vertically when the second one is lower
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // For example, pageNumber 2 and currentPage 5 puts 5 on top and 2 below it in the
            // accent colour. With pageNumber 5 and currentPage 5 the else branch shows a single 5.
            if (pageNumber < currentPage) {
                StyledText(
                    text = PriceFormatter.formatPrice(currentPage, 3),
                    textStyle = currentStyle,
                    paddingValues = paddingValues
                )
                Text(
                    text = PriceFormatter.formatPrice(pageNumber, 3),
                    color = DefaultCache.cache.current.accentColor(),
                    style = pageStyle
                )
            } else {
                Text(
                    text = PriceFormatter.formatPrice(currentPage, 3),
                    color = DefaultCache.cache.current.primaryTextColor(),
                    style = pageStyle
                )
            }
        }
        // Leaves a fixed 4.dp gap after the column inside the row.
        Spacer(Modifier.width(4.dp))
    }
}

@Composable
fun showPagination(
    modifier: Modifier = Modifier,
    currentPage: Int,
    currentStyle : TextStyle = AppLocals.textStyles.current.currentPageStyle,
    paddingValues: PaddingValues = PaddingValues(start = 1.dp, top = 5.dp, bottom = 3.5.dp),
    pageNumber: Int,
    pageStyle : TextStyle = AppLocals.textStyles.current.pageNumberStyle,
    state: CityEvent = CityEvent.Page(8.dp),
    showPrevious : Boolean = false,
    showNext : Boolean = false
) {
    // A message replaces the values when one of the flags is set
    when {
        // showPrevious is checked first, so if both flags are true only the previous message is
        // drawn. The modifier goes to the message text instead of the number layout.
        showPrevious -> Text(
            text = AppStrings2.strings.current.previousText,
            modifier = modifier,
            color = DefaultCache.cache.current.accentColor(),
            style = AppLocals.textStyles.current.messageStyle
        )

        showNext -> Text(
            text = AppStrings2.strings.current.nextText,
            modifier = modifier,
            color = DefaultCache.cache.current.accentColor(),
            style = AppLocals.textStyles.current.messageStyle
        )
        else -> {
            // With the default state, CityEvent.Page(8.dp), this draws the side-by-side row with
            // an 8.dp gap.
            showPageState(modifier,currentPage,currentStyle,paddingValues,pageNumber,pageStyle,state)
        }
    }

}

@Composable
fun showPageWithSpacing(
    modifier: Modifier,
    currentPage: Int,
    currentStyle: TextStyle,
    paddingValues: PaddingValues,
    pageNumber: Int,
    pageStyle: TextStyle,
    spacing: Dp
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unlike the column layout, the row puts pageNumber first and currentPage after it.
        if (pageNumber < currentPage) {
            Text(
                text = PriceFormatter.formatPrice(pageNumber, 3),
                modifier = Modifier.padding(end = (spacing)),
                color = DefaultCache.cache.current.accentColor(),
                style = pageStyle
            )

            StyledText(
                text = PriceFormatter.formatPrice(currentPage, 3),
                textStyle = currentStyle,
                paddingValues = paddingValues
            )

        } else {
            Text(
                text = PriceFormatter.formatPrice(currentPage, 3),
                color = DefaultCache.cache.current.primaryTextColor(),
                style = pageStyle
            )

        }
        // The weighted spacer takes up the rest of the row's width, so the numbers stay at the
        // start.
        Spacer(Modifier.weight(1f))

    }
}
