// Stand-in for the Galvenor push and in-app messaging SDK's OperationResponse: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.models

/** The body the service answers an operation with; [status] is "Success", "ValidationError", "ProtocolError" ... */
data class OperationResponse(
    val status: String?,
    val validationMessages: List<Any?>?,
    val httpStatusCode: Int?,
    val errorMessage: String?,
    val errorId: String?,
)
