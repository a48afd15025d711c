@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package resultsupport

/*
 * The boxed form of kotlin.Result that the SDK's resolvers keep in an Any? slot (ContainerBundleFactory):
 * a failure is the library's Result.Failure holding the exception, a success is the value itself.
 */

/** The failure value of [exception] (kotlin's createFailure). */
fun wrapFailure(exception: Throwable): Any = kotlin.createFailure(exception)

/** The exception of a failure value, null for a success value. */
fun exceptionOf(value: Any?): Throwable? = (value as? Result.Failure)?.exception

/** Throws the exception of a failure value (kotlin's throwOnFailure); a success value passes. */
fun Any?.throwIfFailure() {
    if (this is Result.Failure) throw exception
}
