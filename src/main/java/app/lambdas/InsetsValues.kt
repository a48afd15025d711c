package app.lambdas

/**
 * Four inset sizes in pixels, as InsetsHolder stores and compares them (Compose's own insets value
 * holder is internal to foundation-layout). Equal when all four sides are equal.
 */
data class InsetsValues(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
)
