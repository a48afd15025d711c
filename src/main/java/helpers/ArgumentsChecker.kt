package helpers

import android.os.Bundle

/** Checks for navigation arguments in the generated *Args classes. */
object ArgumentsChecker {
    /**
     * Sets [owner]'s class loader on [bundle], so Parcelable values of app classes can be read, and
     * tells whether it holds [key]. [bundleName] names the bundle parameter of the caller.
     */
    @JvmStatic
    fun containsArgument(bundle: Bundle, bundleName: String, owner: Class<*>, key: String): Boolean {
        bundle.classLoader = owner.classLoader
        return bundle.containsKey(key)
    }

    /** [prefix] first [separator] second [suffix]: the toString of a two-int value class. */
    @JvmStatic
    fun formatPair(first: Int, second: Int, prefix: String, separator: String, suffix: String): String =
        prefix + first + separator + second + suffix

    /** [prefix] followed by the value: the log lines of the SDK's web views ("SidWebView - uri - " + uri). */
    @JvmStatic
    fun withPrefix(value: Any?, prefix: String): String = prefix + value

    /** The same line as [withPrefix], under the name the SDK's not-found messages call. */
    @JvmStatic
    fun withMessage(value: Any?, message: String): String = message + value
}
