package app.mobile.callbacks

/**
 * Closing helper of BodyReader (the finally step of `use`): closes [closeable]; when the block
 * already failed with [cause], a failure while closing is added to it as suppressed instead of
 * replacing it.
 */
object CommonUtils {
    @JvmStatic
    fun closeQuietly(closeable: AutoCloseable?, cause: Throwable?) {
        when {
            closeable == null -> {}
            cause == null -> closeable.close()
            else ->
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
        }
    }
}
