package ru.valdalor.baseplatformnetworkmodule.model.network

import okhttp3.Request
import okhttp3.Response

/**
 * Contract that takes an OkHttp response and its code, reports through error, success or loading
 * callbacks, and returns a follow-up request or null.
 */
interface OAuthPlatformHelper {
    fun validateAndGetNextRequest(
        response: Response,
        responseCode: Int,
        doOnError: (Throwable) -> Unit,
        doOnSuccess: (String?) -> Unit,
        doOnLoading: () -> Unit,
    ): Request?
}
