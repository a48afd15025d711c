/*
 * Turns the result of an app token request into stored token state plus one event. A complete
 * success replaces the stored model and sends AppTokenLoaded. Codes 400, 401 and 403 clear storage
 * and send AppTokenBlocked. Other outcomes send AppTokenFailure, and some re-save the previous
 * model with a fresh createTime.
 */
package org.koin.generated.DefaultKy

import java.util.Date

class AppTokenService(
    val repositoryAppToken: AppTokenRepository,
    val storageAppToken: AppTokenStorage,
    val storageRam: WebLinkStore,
    val coroutineScopes: CoroutineScopes,
) {
    fun handleError(e: ScreenLoadException, appTokenStorage: AppTokenModel?) {
        when (e.code) {
            400,
            401,
            403,
                -> {
                storageAppToken.clear()
                storageRam.sendEvent(AppTokenBlocked)
            }

            // Among error codes, only 500 keeps the previous model: it is re-saved with the same
            // fields but with createTime set to now, and a null previous model means nothing is
            // saved.
            500 -> {
                storageRam.sendEvent(AppTokenFailure)
                val currentTime = Date().time
                appTokenStorage?.let {
                    storageAppToken.save(
                        AppTokenModel(
                            code = it.code,
                            state = it.state,
                            token = it.token,
                            createTime = currentTime,
                            typeAuth = it.typeAuth,
                        ),
                    )
                }
            }

            else -> {
                storageRam.sendEvent(AppTokenFailure)
            }
        }
    }

    fun handleSuccess(item: AppTokenSuccess<*>, appTokenStorage: AppTokenModel?) {
        val currentTime = Date().time
        (item.body as AppTokenResponse).getData()?.let {
            // Code, state and token must all be non-null, or the response counts as a failure;
            // typeAuth comes from the previous model, not from the response.
            val model = if (it.code != null && it.state != null && it.token != null) {
                AppTokenModel(
                    code = it.code,
                    state = it.state,
                    token = it.token,
                    createTime = currentTime,
                    typeAuth = appTokenStorage?.typeAuth,
                )
            } else {
                null
            }
            if (model != null) {
                storageAppToken.save(model)
                storageRam.sendEvent(AppTokenLoaded)
                // Returning here skips the failure path below, so a success sends only
                // AppTokenLoaded.
                return
            }
        }
        // No usable token in the response: keep the previous one with a fresh timestamp
        storageRam.sendEvent(AppTokenFailure)
        val failureTime = Date().time
        appTokenStorage?.let { token ->
            storageAppToken.save(
                AppTokenModel(
                    code = token.code,
                    state = token.state,
                    token = token.token,
                    createTime = failureTime,
                    typeAuth = token.typeAuth,
                ),
            )
        }
    }
}
