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
}
