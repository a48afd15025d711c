/*
 * Passes the text of each InputEvent.Text to the callback, and other event types fail the cast.
 */
package app.auth.phoneinput

import app.events.InputEvent
import app.events.InputEventListener

public class TextInputListener(private val callback: (String) -> Unit) : InputEventListener {
    public override fun onEvent(it: InputEvent) {
        val value = (it as InputEvent.Text).text
        callback(value)
    }
}
