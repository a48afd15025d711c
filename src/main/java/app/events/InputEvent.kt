package app.events

/** An event from an input field; the listeners in app.auth.phoneinput read the typed text. */
sealed class InputEvent {
    /** The field's text changed to [text]. */
    data class Text(val text: String) : InputEvent()
}
