package support.compat

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.reactivex.functions.Function
import kotlin.jvm.internal.ReflectionFactory
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import androidx.media3.common.util.ListenerSet

// Shared callback object; mode selects the value apply() falls back to.
class ErrorMapper(@JvmField val mode: Int) : Function<Throwable, Any>, ListenerSet.Event<androidx.media3.exoplayer.analytics.AnalyticsListener> {

    // Listener event variant; its arguments are not stored.
    constructor(details: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime?, text: String?, first: Long, second: Long) : this(11)

    /**
     * Every mode, including 11 from the secondary constructor, yields an empty list.
     */
    override fun apply(error: Throwable): Any {
        return emptyList<Any>()
    }

    override fun invoke(listener: androidx.media3.exoplayer.analytics.AnalyticsListener) {
        // Nothing to notify for this event.
    }

    companion object {
        @JvmStatic
        fun booleanHash(seed: Int, flag: Boolean, multiplier: Int): Int {
            // Boolean.hashCode() is 1231 for true and 1237 for false, so seed 0, true and
            // multiplier 31 give 38161; overflow wraps silently.
            return (flag.hashCode() + seed) * multiplier
        }

        @JvmStatic
        fun propertyReference(owner: Class<*>?, name: String?, signature: String?, flags: Int, factory: ReflectionFactory) =
            factory.property1(PropertyReference1Impl(owner, name, signature, flags))

        @JvmStatic
        fun appendInt(value: Int, prefix: String): String {
            // appendInt(5, "id") gives "id5".
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun appendCanonicalName(type: Class<*>, builder: StringBuilder): String {
            // canonicalName is null for anonymous or local classes, and StringBuilder then appends
            // the text "null".
            builder.append(type.canonicalName)
            return builder.toString()
        }

        @JvmStatic
        fun concatWithFlag(prefix: String, suffix: String?, flag: Boolean): String {
            // The flag sits between prefix and suffix: "a", "b", true gives "atrueb"; a null
            // suffix appends "null".
            return StringBuilder(prefix).append(flag).append(suffix).toString()
        }

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, text: String?, character: Char): String {
            // The caller's builder is mutated, so it keeps the appended text after this returns.
            builder.append(text)
            builder.append(character)
            return builder.toString()
        }

        @JvmStatic
        fun builderOf(text: String?): StringBuilder {
            // A null text yields a builder holding "null", not an empty one.
            return StringBuilder().append(text)
        }

        // Null-checks the value and the named modifier before passing the key on.
        @JvmStatic
        fun composeCheck(value: Int?, modifier: Modifier?, name: String?, composer: Composer, key: Int) {
            // The !! throws NullPointerException before the modifier check or composer.startReplaceGroup runs.
            value!!
            Intrinsics.checkNotNullParameter(modifier, name)
            composer.startReplaceGroup(key)
        }
    }
}
