// Stand-in for the Galvenor push and in-app messaging SDK's BooleanCallback: the SDK part is not in this program.
package app.gateway.response

/** Answers whether an operation was accepted by the service. */
fun interface BooleanCallback {
    fun invoke(accepted: Boolean)
}
