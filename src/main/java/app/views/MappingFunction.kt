/*
 * Picks its behaviour from mode across several callback interfaces. In apply, mode 1 converts a
 * WorkRecord snapshot's items with ItemConverter(0) into a frozen list, mode 3 turns Cursor rows
 * into BackendContext entries, and any other mode returns an empty string. Both secondary
 * constructors discard their arguments and set only the mode, 8 or 7. The companion object holds
 * small string-building and Compose helpers.
 */
package app.views

import android.database.Cursor
import android.util.Base64
import app.analytics.PlaybackListener
import app.collect.FrozenList
import app.collect.Transforms
import app.functions.Transform
import app.listeners.CallbackList
import app.mapping.PriorityCodes
import app.playback.Counters
import app.sorting.ComposeNodeUpdate
import app.storage.EventStore
import app.transport.BackendContext
import app.work.ItemConverter
import app.work.WorkRecord
import io.reactivex.functions.Function

class MappingFunction(private val mode: Int) :
    Transform,
    EventStore.Mapper,
    Function<Any, Any>,
    CallbackList.Callback {

    /**
     * None of these arguments are kept, so the instance differs from MappingFunction(8) in
     * nothing.
     */
    constructor(
        timing: PlaybackListener.Timing,
        media: androidx.media3.common.a_2,
        counters: Counters,
    ) : this(8)

    constructor(
        timing: PlaybackListener.Timing,
        name: String,
        first: Long,
        second: Long,
    ) : this(7)

    override fun apply(input: Any): Any {
        return when (mode) {
            1 -> {
                // Mode 1: map the record's items through the converter into a list
                val wrapper = input as WorkRecord
                val items = wrapper.snapshot().items
                val converted = Transforms.map(items, ItemConverter(0))
                FrozenList.copyOf(converted)
            }

            3 -> {
                // Mode 3: read backend contexts from the database cursor rows
                val cursor = input as Cursor
                val entries = ArrayList<BackendContext>()
                // The loop starts from the cursor's current position and does not close the
                // cursor, which stays with the caller. An empty cursor gives an empty list.
                while (cursor.moveToNext()) {
                    // Columns are read by fixed index, 1 to 3. A null backend name throws and
                    // stops the whole mapping, so no partial list is returned.
                    val backend = cursor.getString(1) ?: throw NullPointerException("Null backendName")
                    val priority = PriorityCodes.fromCode(cursor.getInt(2))
                    val payloadBase64 = cursor.getString(3)
                    // A null column gives a null payload. Flag 0 is Base64.DEFAULT, and malformed
                    // text makes decode throw IllegalArgumentException.
                    val payload = if (payloadBase64 == null) null else Base64.decode(payloadBase64, 0)
                    entries.add(BackendContext(backend, payload, priority))
                }
                entries
            }

            else -> ""
        }
    }

    override fun invoke(listener: Any) {
        when (mode) {
            // Both branches make the same cast, so any mode throws ClassCastException for a
            // listener that is not a PlaybackListener.
            7 -> listener as PlaybackListener
            else -> listener as PlaybackListener
        }
    }

    companion object {
        fun concatWithList(str: String, sep: String, list: List<*>): String {
            // The list's toString comes before the separator, so ("a", ",", [1, 2]) gives "a[1,
            // 2],".
            return "$str$list$sep"
        }

        fun appendLongAndChar(builder: StringBuilder, value: Long, ch: Char): String {
            builder.append(value)
            builder.append(ch)
            // The builder is changed in place and its whole content is returned. For example, a
            // builder holding "x" with 5 and ';' returns "x5;".
            return builder.toString()
        }

        fun runComposeGroup(i: Int, composer: androidx.compose.runtime.Composer, flags: Int, a1: ComposeNodeUpdate) {
            composer.q(i)
            composer.a(flags, a1)
        }
    }
}
