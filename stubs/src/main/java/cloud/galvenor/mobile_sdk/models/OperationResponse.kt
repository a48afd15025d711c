package cloud.galvenor.mobile_sdk.models

/** The body the service answers an operation with; [status] is "Success", "ValidationError", "ProtocolError" ... */
data class OperationResponse(
    val status: String?,
    val validationMessages: List<Any?>?,
    val httpStatusCode: Int?,
    val errorMessage: String?,
    val errorId: String?,
)
