/*
 * Shows a location's name with the part that matches a search query highlighted, then
 * caller-supplied content below it in a top-aligned, start-aligned column. The two wrapper
 * functions differ only in which call builds the content, each passing the domain, a number and
 * the query. Colors come from DefaultCache's current value and the text style from
 * LocalAppTypography.
 */
package app.location

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import app.composable.lambdas.ScreenContentLambda
import app.otp.highlightMatch
import app.reviewlist.ui.WriteReviewLambda
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.domain.city.model.LocationDomain

@Composable
fun LocationHeader(
    modifier: Modifier,
    domain: LocationDomain,
    query: String,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The shown name is cityNameWithType, falling back to cityName only when it is empty;
        // highlightMatch then styles the query match with the highlight color.
        Text(
            text = highlightMatch(
                whereToFind = domain.cityNameWithType.ifEmpty { domain.cityName },
                query = query,
                highlightStyle = SpanStyle(
                    color = DefaultCache.cache.current.highlightColor()
                )
            ),
            modifier = Modifier,
            color = DefaultCache.cache.current.textColor(),
            style = LocalAppTypography.current.textStyleAj
        )
        // Keeps a fixed 4 dp gap between the name and the content.
        Spacer(modifier = Modifier.height(4.dp))
    
        // Content is emitted last, so it always sits below the name.
        content()
    }

}

@Composable
fun LocationHeaderPreview(modifier: Modifier, domain: LocationDomain, query: String) {
    // WriteReviewLambda is called with the number 2, and its result is invoked at once with the
    // current composer and 0.
    LocationHeader(modifier = modifier,
        domain = domain,
        query = query,
        content = { WriteReviewLambda(domain, 2, query)(currentComposer, 0) }
    )
}
@Composable
fun LocationHeaderDarkPreview(modifier: Modifier, domain: LocationDomain, query: String) {
    // Same shape as above, but ScreenContentLambda is called with the number 1.
    LocationHeader(modifier = modifier,
        domain = domain,
        query = query,
        content = { ScreenContentLambda(domain, 1, query)(currentComposer, 0) }
    )
}
