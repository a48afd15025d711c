/*
 * Turns a network response into one callback call by decoding the body bytes as a string, parsing
 * them through ParseBodyContinuation on Dispatchers.Default, and then mapping the parsed status
 * string to success or a GalvenorError subtype. Each error subtype carries the HTTP code from the
 * response along with the parsed status and details, and when onError is an ErrorStatusFunction
 * those errors end up reduced to a boolean.
 */
package app.gateway.response

import logging.Logger as AppLogger
import cloud.galvenor.mobile_sdk.models.GalvenorError
import cloud.galvenor.mobile_sdk.models.i_2
import com.android.volley.t_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every path ends in one call to onError or onSuccess. A thrown exception is logged and reported
 * as GalvenorError.Unknown rather than rethrown.
 */
public suspend fun CoroutineScope.handleError(
    response: t_2,
    onError: ErrorStatusFunction,
    onSuccess: SwitchCallback,
    parser: ResponseParser,
) {
    try {
        val networkResponse = response.a
        // With no value here there is no status code or body, so a bare UnknownServer is reported.
        if (networkResponse == null) {
            onError(GalvenorError.UnknownServer())
            return
        }
        val statusCode = networkResponse.a
        val data = networkResponse.b

        // Parse server response
        val parsedData: i_2? = data?.let { d ->
            val body = String(d)
            // Parsing is moved to Dispatchers.Default, and this coroutine suspends until the
            // parsed value comes back.
            withContext(Dispatchers.Default, ParseBodyContinuation(parser, body))
        }

        val status = parsedData?.status
        // A missing body and a body without a status both end as a detail-free UnknownServer.
        if (parsedData == null || status == null) {
            onError(GalvenorError.UnknownServer())
            return
        }

        when (status) {
            "Success",
            "TransactionAlreadyProcessed" -> {
                // Here data is non-null because parsedData is only set when data was. The raw body
                // text is passed on, and a repeated transaction counts as success.
                onSuccess(String(data!!))
            }

            "ValidationError" -> {
                // Missing validation messages become an empty list, so the error always holds a
                // list.
                onError(
                    GalvenorError.Validation(
                        statusCode = statusCode,
                        status = status,
                        validationMessages = parsedData.validationMessages ?: emptyList(),
                    )
                )
            }

            "ProtocolError" -> {
                onError(
                    GalvenorError.Protocol(
                        statusCode = statusCode,
                        status = status,
                        httpStatusCode = parsedData.httpStatusCode,
                        errorMessage = parsedData.errorMessage,
                        errorId = parsedData.errorId,
                    )
                )
            }

            "InternalServerError" -> {
                onError(
                    GalvenorError.InternalServer(
                        statusCode = statusCode,
                        status = status,
                        httpStatusCode = parsedData.httpStatusCode,
                        errorMessage = parsedData.errorMessage,
                        errorId = parsedData.errorId,
                    )
                )
            }

            else -> {
                // Unrecognised status strings still keep the parsed HTTP code, message and error
                // id.
                onError(
                    GalvenorError.UnknownServer(
                        statusCode = statusCode,
                        status = status,
                        httpStatusCode = parsedData.httpStatusCode,
                        errorMessage = parsedData.errorMessage,
                        errorId = parsedData.errorId,
                    )
                )
            }
        }
    } catch (e: Exception) {
        // Any exception in fetching, parsing or mapping ends here and is reported as Unknown with
        // its cause.
        AppLogger.error(this, "Parsing server response was failure", e)
        onError(GalvenorError.Unknown(e))
    }
}
