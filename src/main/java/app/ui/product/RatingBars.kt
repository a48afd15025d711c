/*
 * Renders a numeric rating as centred text over a filled rounded box, choosing the box colour and
 * the text colour by the band the average falls in. Each composable reads its palette from
 * Cache.cache.current and turns the dp corner size into pixels with the current density. It
 * remembers a draw lambda keyed on colour and pixel size, so drawBehind keeps the same instance
 * until either one changes. The two Float-taking functions let Java callers pass the size and
 * alignment ratio as plain floats, then delegate to the Dp versions.
 */
package app.ui.product

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.sizing.Cache
import app.ui.sizing.LocalAppTypography
import catalog.Rating
import domain.RatingStatsDomain

/**
 * Shows ratingStats.roundedAverage. For example, 5.0 lands in 4.5..5.4 and gives ratingAverage
 * behind onRatingMedium text, while 8.2 gives ratingExcellent behind onRating. Values outside
 * 0..10 take the else branches, ratingPoor and onRating.
 */
@Composable
fun RatingValueText(
    modifier: Modifier,
    ratingStats: RatingStatsDomain,
    textStyle: TextStyle = LocalAppTypography.current.ratingText,
    shadowSize: Dp = 16.dp,
    lineHeightAlignment: LineHeightStyle.Alignment = LineHeightStyle.Alignment.Center,
) {
    // Background colour by rating band
    val color = when (ratingStats.roundedAverage) {
        in 0.0..3.4 -> Cache.cache.current.ratingPoor
        in 3.5..4.4 -> Cache.cache.current.ratingBelowAverage
        in 4.5..5.4 -> Cache.cache.current.ratingAverage
        in 5.5..6.4 -> Cache.cache.current.ratingAboveAverage
        in 6.5..7.5 -> Cache.cache.current.ratingGood
        in 7.5..10.0 -> Cache.cache.current.ratingExcellent
        else -> Cache.cache.current.ratingPoor
    }

    // shadowSize is used as the corner radius, so drawRoundRect needs it in pixels; at density 2
    // the default 16.dp becomes a radius of 32 px.
    val elevationInPixels = with(LocalDensity.current) { shadowSize.toPx() }

    // The keys mean a new lambda, and so a new drawBehind, is built only when the colour or the
    // radius changes.
    val elevationShadow = remember<DrawScope.() -> Unit>(color, elevationInPixels) {
        {
            // Fills the text's whole bounds with no offset or blur, so the box acts as the badge
            // background rather than a cast shadow.
            drawRoundRect(color = color, cornerRadius = CornerRadius(elevationInPixels))
        }
    }

    // Trim.None keeps the line-height padding above and below the glyphs, so the drawn box
    // includes it and lineHeightAlignment decides where the digits sit inside it.
    Text(
        modifier = modifier.drawBehind(elevationShadow),
        text = ratingStats.roundedAverage.toString(),
        style = textStyle.copy(
            lineHeightStyle = LineHeightStyle(lineHeightAlignment, LineHeightStyle.Trim.None)
        ),
        // Text colour matching the rating background
        color = when (ratingStats.roundedAverage) {
            in 0.0..3.4 -> Cache.cache.current.onRating
            in 3.5..4.4 -> Cache.cache.current.onRating
            in 4.5..5.4 -> Cache.cache.current.onRatingMedium
            in 5.5..6.4 -> Cache.cache.current.onRatingMedium
            in 6.5..7.4 -> Cache.cache.current.onRating
            in 7.5..10.0 -> Cache.cache.current.onRating
            else -> Cache.cache.current.onRating
        },
        textAlign = TextAlign.Center,
    )
}

/**
 * Works like RatingValueText but takes a catalog Rating and uses its average directly for both the
 * text and the band choice. For example, 6.0 gives ratingAboveAverage behind onRatingMedium and is
 * printed as its toString value.
 */
@Composable
fun RatingStatsText(
    modifier: Modifier,
    ratingStats: Rating,
    textStyle: TextStyle = LocalAppTypography.current.ratingText,
    shadowSize: Dp = 16.dp,
    lineHeightAlignment: LineHeightStyle.Alignment = LineHeightStyle.Alignment.Center,
) {
    // Background colour by rating band
    val color = when (ratingStats.average) {
        in 0.0..3.4 -> Cache.cache.current.ratingPoor
        in 3.5..4.5 -> Cache.cache.current.ratingBelowAverage
        in 4.5..5.5 -> Cache.cache.current.ratingAverage
        in 5.5..6.5 -> Cache.cache.current.ratingAboveAverage
        in 6.5..7.5 -> Cache.cache.current.ratingGood
        in 7.5..10.0 -> Cache.cache.current.ratingExcellent
        else -> Cache.cache.current.ratingPoor
    }

    val elevationInPixels = with(LocalDensity.current) { shadowSize.toPx() }

    val elevationShadow = remember<DrawScope.() -> Unit>(color, elevationInPixels) {
        {
            drawRoundRect(color = color, cornerRadius = CornerRadius(elevationInPixels))
        }
    }

    Text(
        modifier = modifier.drawBehind(elevationShadow),
        text = ratingStats.average.toString(),
        style = textStyle.copy(
            lineHeightStyle = LineHeightStyle(lineHeightAlignment, LineHeightStyle.Trim.None)
        ),
        // Text colour matching the rating background
        color = when (ratingStats.average) {
            in 0.0..3.4 -> Cache.cache.current.onRating
            in 3.5..4.5 -> Cache.cache.current.onRating
            in 4.5..5.5 -> Cache.cache.current.onRatingMedium
            in 5.5..6.5 -> Cache.cache.current.onRatingMedium
            in 6.5..7.4 -> Cache.cache.current.onRating
            in 7.5..10.0 -> Cache.cache.current.onRating
            else -> Cache.cache.current.onRating
        },
        textAlign = TextAlign.Center,
    )
}

/**
 * RatingValueText for the lowered Java callers (FloatShapeLambda), which pass the shadow size in dp and the
 * line-height alignment's top ratio as plain floats: the same call with them wrapped. Named apart in Kotlin so
 * Kotlin callers keep the Dp one.
 */
@Composable
@JvmName("RatingValueText")
fun ratingValueTextWithFloats(
    modifier: Modifier,
    ratingStats: RatingStatsDomain,
    textStyle: TextStyle,
    shadowSize: Float,
    lineHeightAlignment: Float,
) {
    // Dp(shadowSize) reads the float as dp, not pixels, and the second float becomes the
    // alignment's top ratio.
    RatingValueText(modifier, ratingStats, textStyle, Dp(shadowSize), LineHeightStyle.Alignment(lineHeightAlignment))
}

/**
 * RatingStatsText for the lowered Java callers (ProgressLambda), with the shadow size in dp and the line-height
 * alignment's top ratio as plain floats, and the same defaults.
 */
@Composable
@JvmName("RatingStatsText")
fun ratingStatsTextWithFloats(
    modifier: Modifier,
    ratingStats: Rating,
    textStyle: TextStyle = LocalAppTypography.current.ratingText,
    shadowSize: Float = 16f,
    lineHeightAlignment: Float = 0.5f,
) {
    // This wrapper keeps defaults in line with the Dp version: 16f becomes 16.dp, and 0.5f is the
    // top ratio that Alignment.Center uses.
    RatingStatsText(modifier, ratingStats, textStyle, Dp(shadowSize), LineHeightStyle.Alignment(lineHeightAlignment))
}
