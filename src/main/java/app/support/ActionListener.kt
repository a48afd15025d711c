package app.support

/** A [V0.j_2] that fires [action], ignoring its argument. */
class ActionListener(val action: () -> Unit) : V0.j_2 {
    /**
     * Runs action once per call, synchronously on the calling thread.
     */
    override fun a(it: V0.i_2) = action()
}
