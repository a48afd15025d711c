/*
 * Attaches and reads suppressed exceptions through Throwable's own methods, but falls back to the
 * ThrowableStrategy base methods when the detected SDK level is below 19.
 */
package app.util.exception

import app.shared2.ThrowableStrategy

open class AndroidThrowableStrategy : ThrowableStrategy() {
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (SdkIntHolder.sdkInt != null && SdkIntHolder.sdkInt < 19) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    final override fun getSuppressed2(exception: Throwable): List<Throwable> {
        return if (SdkIntHolder.sdkInt != null && SdkIntHolder.sdkInt < 19) {
            super.getSuppressed2(exception)
        } else {
            exception.suppressed.asList()
        }
    }

    /**
     * SDK_INT is read once by reflection. Off Android, or when the value is not positive, sdkInt
     * is null, which selects the Throwable path.
     */
    object SdkIntHolder {
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }.getOrNull()
            ?.takeIf { version -> version > 0 }
    }
}
