// Stand-in for the Galvenor push and in-app messaging SDK's ResponseParser: the SDK part is not in this program.
package app.gateway.response

import cloud.galvenor.mobile_sdk.models.OperationResponse
import com.google.gson.Gson

/** Reads the body the service answers an operation with. */
class ResponseParser(private val gson: Gson) {
    fun parse(body: String): OperationResponse? = gson.fromJson(body, OperationResponse::class.java)
}
