package app.gateway.response

import cloud.galvenor.mobile_sdk.models.OperationResponse
import com.google.gson.Gson

/** Reads the body the service answers an operation with. */
class ResponseParser(private val gson: Gson) {
    fun parse(body: String): OperationResponse? = gson.fromJson(body, OperationResponse::class.java)
}
