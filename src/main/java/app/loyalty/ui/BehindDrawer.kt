package app.loyalty.ui

/**
 * Usable directly as a draw lambda; every call passes the stored color and 42F.
 */
class BehindDrawer(val color: Long) : (u0.d_2) -> Unit {
    override fun invoke(drawScope: u0.d_2) {
        drawScope.V(color, 42F)
    }
}
