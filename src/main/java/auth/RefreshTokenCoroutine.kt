/*
 * Refreshes tokens through the platform auth API as a suspend function and maps the returned
 * AuthDto to OAuthData. OAuthHelper calls it inside rxSingle when the platform flag is on.
 */
package auth

import core.runTransform
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthData
import ru.valdalor.baseplatformnetworkmodule.model.dto.auth.AuthDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.auth.refresh.AuthRefreshRequestBody

internal suspend fun refreshTokenCoroutine(
    oAuthHelper: OAuthHelper,
    oldRefreshToken: String,
): OAuthData {
    val response = oAuthHelper.platformAuthApiService.authRefresh(
        body = AuthRefreshRequestBody(refreshToken = oldRefreshToken),
    )
    val authDtoRes = response.data
    return authDtoRes.runTransform<AuthDto, OAuthData> {
        // The !! operators throw NullPointerException when the token, access token or refresh
        // token is missing; under rxSingle this becomes a Failure result.
        val accessToken = it.token?.accessToken!!
        val refreshToken = it.token?.refreshToken!!
        OAuthData(
            it.token?.tokenType,
            it.token?.expiresIn,
            accessToken,
            refreshToken,
        )
    }
}
