package app.shared2

/**
 * How suppressed exceptions are attached to and read from a Throwable. The base works by reflection,
 * so it also runs where Throwable has no addSuppressed/getSuppressed (before API 19): there adding does
 * nothing and reading gives an empty list. AndroidThrowableStrategy calls Throwable directly when the
 * SDK level allows it.
 */
open class ThrowableStrategy {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        addSuppressedMethod?.invoke(cause, exception)
    }

    open fun getSuppressed2(exception: Throwable): List<Throwable> {
        val suppressed = getSuppressedMethod?.invoke(exception) as? Array<*> ?: return emptyList()
        return suppressed.filterIsInstance<Throwable>()
    }

    private companion object {
        val addSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
        val getSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed" && it.parameterTypes.isEmpty()
        }
    }
}
