package app.events

/** Receives the events of an input field. */
fun interface InputEventListener {
    fun onEvent(it: InputEvent)
}
