/*
 * Turns a link into a LinkModel for onResult. Some links get a plain link search; others have a
 * stored token exchanged for an app token that is appended to the link. SDK links, a missing
 * stored token or a missing client id go straight to searchLink. Otherwise a token-exchange POST
 * is queued on OkHttp and the coroutine suspends until it resumes with an ApiResult. A success
 * that carries an access token produces a URL with an added stand parameter and the token. A
 * failed exchange, or a success without a token, falls back to searchLink.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import okhttp3.Response
import sid.sdk.global.models.LinkInformation

private suspend fun CoroutineScope.openLinkCoroutine(
  isSdkLink: Boolean,
  service: AppTokenLinkInteractor,
  linkInformation: LinkInformation,
  onResult: (LinkModel) -> Unit,
) {
  if (isSdkLink) {
    service.searchLink(linkInformation, onResult)
    return
  }
  val storedToken = (service.tokenRepository as TokenRepositoryImpl).getToken() ?: run {
    service.searchLink(linkInformation, onResult)
    return
  }
  val clientId = linkInformation.clientId ?: run {
    service.searchLink(linkInformation, onResult)
    return
  }
  // The payload carries the stored token, the web link and the client id, with the standard OAuth
  // token-exchange grant-type URN.
  val appTokenPayload = ExchangeTokenRequest(storedToken.token, linkInformation.webLink, clientId, EncodingUtils.decode("55304a46556b6c4558304651554639555430744654673d3d"), "urn:ietf:params:oauth:grant-type:token-exchange", Bc.h.w(ScopeItem()))
  // Exchanges the stored token for an app token
  val appTokenApi = service.appTokenApi as AppTokenApiImpl
  val requestSender = (appTokenApi.networkClient as NetworkClientImpl).requestSender
  val method = HttpMethod.POST
  val url = ApiUrls.build("token-exchange")
  val builder = Request.Builder()
  RequestBuilders.applyMethod(builder, method, appTokenPayload)
  RequestBuilders.applyDefaultHeaders(builder)
  builder.url(url)
  val request = builder.build()
  val httpClient = requestSender.httpClient
  // ResponseCallback resumes the continuation when the call completes. If enqueue itself throws an
  // IOException, the catch resumes it instead with an ApiError.
  val appTokenResult: ApiResult = suspendCoroutine { continuation ->
    val responseCode = Ref.IntRef()
    // -1 marks that no HTTP response code has been received yet, and it is the code reported in
    // the IOException path.
    responseCode.element = -1
    val responseRef = Ref.ObjectRef<Response?>()
    try {
      FirebasePerfOkHttpClient.enqueue(
          (httpClient.clientHolder as OkHttpClientHolder).okHttpClient.newCall(request),
          ResponseCallback(continuation, responseCode, responseRef),
      )
    } catch (e: IOException) {
      continuation.resume(ApiError(e.message ?: "Error message was empty", responseCode.element, null))
    } finally {
      responseRef.element?.body?.close()
    }
  }
  if (appTokenResult is ApiSuccess) {
    val result = (appTokenResult.data as AppTokenResponse).accessToken
    // A success whose accessToken is null is treated like a failure and falls back to the plain
    // search.
    val data = if (result != null) AuthLinkData(result, linkInformation) else null
    if (data == null) {
      service.searchLink(linkInformation, onResult)
    } else {
      val accessToken = data.accessToken
      val currentStand = (service.standStorage as StandStorageImpl).standFlow.value as OidcStand
      // The stand parameter value is decoded from the current OidcStand, and the access token goes
      // in as the token query parameter.
      val updatedUrl = Uri.parse(data.linkInformation.webLink).buildUpon()
          .appendQueryParameter(EncodingUtils.decode("63324a6c636b6c6b556d566b61584a6c5933513d"),
              EncodingUtils.decode(currentStand.encodedParam))
          .appendQueryParameter("token", accessToken).build().toString()
      val defaults = service.configHolder.getConfig().defaults
      // The view mode comes from the link's own openIn if set, otherwise from the configured
      // ssoOpenIn default, otherwise from OpenInTypeDefault.
      val defaultOpenIn = if (defaults == null) OpenInTypeDefault else ViewModeResolver.fromString(defaults.ssoOpenIn)
      val openIn = data.linkInformation.openIn
      onResult(LinkModel(updatedUrl, data.linkInformation.clientId, data.linkInformation.partnerColorInt, if (openIn != null) ViewModeResolver.fromString(openIn) else defaultOpenIn))
    }
  } else if (appTokenResult is ApiError) {
    service.searchLink(linkInformation, onResult)
  }
}
