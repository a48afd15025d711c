package app.support

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

/** A [LinkInteractionListener] that fires [action], ignoring the clicked link. */
class ActionListener(val action: () -> Unit) : LinkInteractionListener {
    /**
     * Runs action once per call, synchronously on the calling thread.
     */
    override fun onClick(link: LinkAnnotation) = action()
}
