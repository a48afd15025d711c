// Stand-in for the Galvenor push and in-app messaging SDK's GalvenorError: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.models

/** Why a request to the Galvenor service failed; statusCode is the HTTP status when a response came back. */
sealed class GalvenorError(open val statusCode: Int?) {

    data class Validation(
        override val statusCode: Int?,
        val status: String,
        val validationMessages: List<*>,
    ) : GalvenorError(statusCode)

    data class Protocol(
        override val statusCode: Int?,
        val status: String,
        val httpStatusCode: Int?,
        val errorMessage: String?,
        val errorId: String?,
    ) : GalvenorError(statusCode)

    data class InternalServer(
        override val statusCode: Int?,
        val status: String,
        val httpStatusCode: Int?,
        val errorMessage: String?,
        val errorId: String?,
    ) : GalvenorError(statusCode)

    data class UnknownServer(
        override val statusCode: Int? = null,
        val status: String? = null,
        val httpStatusCode: Int? = null,
        val errorMessage: String? = null,
        val errorId: String? = null,
    ) : GalvenorError(statusCode)

    data class Unknown(val throwable: Throwable) : GalvenorError(null)
}
