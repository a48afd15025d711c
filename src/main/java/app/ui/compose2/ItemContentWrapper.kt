/*
 * Repeats branch 0 of ComposeItemContent as a separate class: the captured MessageState is emitted
 * through MessageContent when the bit test passes, and E() is called otherwise.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import app.material.MessageData
import app.message.MessageState

class ItemContentWrapper(val state: MessageState) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as MessageData
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.p(changed and 1, (changed and 0x11) != 16)) {
            MessageContent(null, state, composer, 48)
        } else {
            composer.E()
        }
        return Unit
    }
}
