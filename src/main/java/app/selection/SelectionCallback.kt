package app.selection

/**
 * Stand-in for the lowered selection callback; kind selects the case, only kind 4 is called: the order card's
 * status tap on the certificate order list, which has nothing to open there (the card's onStatusClick).
 */
class SelectionCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
