package app.otp

import androidx.compose.ui.unit.Density

/**
 * ThresholdCalculator that estimates an offset as a linear interpolation between two anchor points
 * based on the [fraction] parameter.
 *
 * @param fraction Fraction of the interval between the two anchor points.
 */
data class FractionalThreshold(private val fraction: Float) : ThresholdCalculator {
    /**
     * For example, anchors 0 and 100 with fraction 0.25 give 25. Fraction 0 returns fromAnchor and
     * fraction 1 returns toAnchor.
     */
    override fun calculateThreshold(density: Density, fromAnchor: Float, toAnchor: Float): Float =
        fromAnchor * (1 - fraction) + toAnchor * fraction
}
