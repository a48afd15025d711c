/*
 * Runs one of two fixed actions chosen by kind, using target and argument. Kind 0 passes argument
 * to a ValueConsumer. Any other kind walks controller.c and, for each entry's operation with a
 * view, calls operation.a.a(view, container), with argument as the ViewGroup.
 */
package app.shared

import android.view.View
import android.view.ViewGroup
import media.ValueConsumer

class TaskRunnable(@JvmField val target: Any, @JvmField val kind: Int, @JvmField val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as ValueConsumer<Any?>).accept(argument)
                return
            }

            else -> {
                val controller = target as androidx.fragment.app.c_2.g_2
                val container = argument as ViewGroup
                val iterator = controller.c.iterator()
                while (iterator.hasNext()) {
                    val operation: androidx.fragment.app.U_2.c_2 =
                        (iterator.next() as androidx.fragment.app.c_2.h).a
                    val view: View? = operation.c.getView()
                    // Entries whose view is null are skipped.
                    if (view != null) {
                        operation.a.a(view, container)
                    }
                }
                return
            }
        }
    }
}
