// Stand-in for the Galvenor push and in-app messaging SDK's InApp: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.inapp.domain.models

/** An in-app campaign from the config; only the first of its form's variants is shown. */
data class InApp(
    val id: String,
    val form: Form,
) {
    data class Form(val variants: List<InAppType>)
}

/** One way of showing an in-app (a modal window, a snackbar ...); [inAppId] is the campaign it belongs to. */
sealed class InAppType(open val inAppId: String) {
    data class ModalWindow(override val inAppId: String) : InAppType(inAppId)

    data class Snackbar(override val inAppId: String) : InAppType(inAppId)
}
