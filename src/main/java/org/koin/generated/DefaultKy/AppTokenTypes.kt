package org.koin.generated.DefaultKy

import sid.sdk.global.models.LinkInformation
import sid.sdk.global.models.OIDCParams

/**
 * What goes over the app-token / web-link channel of [WebLinkStore]. AppTokenEventCollector maps
 * the token states to the public [sid.sdk.app_token.utils.events.AppTokenEvents]; [OpenLink] and
 * [AppTokenEvent] are handled by the web-link side.
 */
sealed interface WebLinkEvent

object TokenSuccess : WebLinkEvent
object TokenReceived : WebLinkEvent
object TokenValid : WebLinkEvent
object TokenExpired : WebLinkEvent
object TokenServiceError : WebLinkEvent
object TokenBackendError : WebLinkEvent
object ServiceOffline : WebLinkEvent
object ServiceUnreachable : WebLinkEvent
object ServiceUnavailable : WebLinkEvent
object LinkNotValid : WebLinkEvent
object ReloginRequired : WebLinkEvent

/** Requests sent to the app-token channel. */
enum class AppTokenEvent : WebLinkEvent {
    /** A check was asked for before the config was loaded; it runs once the config is there. */
    REQUEST_CHECK
}

/** A link to open, with the partner's colour when known. */
data class OpenLink(val link: String, val colorRes: Int?) : WebLinkEvent

/** A new token was stored. */
typealias AppTokenLoaded = TokenSuccess

/** The backend refused the token (400, 401, 403); the stored token was wiped, so the user signs in again. */
typealias AppTokenBlocked = ReloginRequired

/** The token could not be refreshed; the previous one is kept. */
typealias AppTokenFailure = TokenServiceError

/** The partner SSO link was blank or not a valid URL. */
typealias InvalidUrlError = LinkNotValid

/** No stored token, so no app-token request was made: the user has to sign in. */
typealias NothingEvent = ReloginRequired

/** The storage of the current partner web link ([WebLinkStore]). */
interface LinkStorage

/** The state of the stored app token, as [CheckAppTokenUseCase] finds it. */
typealias TokenStatus = WebLinkEvent

/** A stored token older than the config's updateTimeAppToken. */
typealias TokenRefreshRequired = TokenExpired

/** No token is stored. */
typealias TokenMissing = ReloginRequired

/** The token could not be checked. */
typealias TokenStatusFailure = TokenServiceError

/** The token service could not be reached yet. */
typealias TokenStatusPending = ServiceUnavailable

/** Takes the result of a token check. */
fun interface TokenStatusConsumer {
    fun consumeStatusResult(status: TokenStatus)
}

/** The persisted app token. */
interface AppTokenStorage {
    fun load(): AppTokenModel?

    fun save(model: AppTokenModel)

    fun clear()
}

/** Reads the stored app token and reports whether it is valid, old or missing. */
class CheckAppTokenUseCase(
    val storage: AppTokenStorage,
    private val configInteractor: ConfigLoader,
) {
    operator fun invoke(callback: (TokenStatus) -> Unit) {
        val status = runCatching {
            val token = storage.load()
            // updateTimeAppToken is in hours.
            val maxAge = configInteractor.getConfigStorage().updateTimeAppToken * 60L * 60L * 1000L
            when {
                token == null -> TokenMissing
                System.currentTimeMillis() - token.createTime > maxAge -> TokenRefreshRequired
                else -> TokenValid
            }
        }.getOrDefault(TokenStatusFailure)
        callback(status)
    }
}

/** Logout: drops the stored app token. */
class DeleteAppTokenUseCase(private val storage: AppTokenStorage) {
    operator fun invoke() {
        storage.clear()
    }
}

/**
 * Turns the partner's link information into the [LinkModel] to open (the transit to the partner's
 * SSO). [scopeProvider] is the scope its work runs in.
 */
class AppTokenToTransitUseCase(
    val scopeProvider: CoroutineScopes,
    private val configInteractor: ConfigLoader,
) {
    operator fun invoke(isSdkLink: Boolean, linkInformation: LinkInformation, onResult: (LinkModel) -> Unit) {
        // The link's own openIn wins over the configured default.
        val defaults = runCatching { configInteractor.getConfigStorage().defaults }.getOrNull()
        val openIn = linkInformation.openIn ?: defaults?.ssoOpenIn ?: ""
        onResult(
            LinkModel(
                linkInformation.webLink,
                linkInformation.clientId,
                linkInformation.partnerColorInt,
                ViewModeResolver.fromString(openIn),
            )
        )
    }
}

/**
 * The token check that precedes a transit in SsoLauncher: once the status is known, the transit
 * runs with the controller's use case.
 */
class AppTokenCheckCallback(
    private val controller: AppTokenController,
    private val linkInformation: LinkInformation,
    private val onLink: (LinkModel) -> Unit,
) : (TokenStatus) -> Unit {
    override fun invoke(status: TokenStatus) {
        controller.appTokenToTransitUseCase.invoke(false, linkInformation, onLink)
    }
}

/** The outcome of an SDK network request, with its HTTP code. */
abstract class AppTokenResult(open val code: Int)

/** A request that succeeded; [body] is what came back. */
class AppTokenSuccess<T>(override val code: Int, val body: T) : AppTokenResult(code)

/** The data of an app-token response. */
@kotlinx.serialization.Serializable
data class AppTokenData(val code: String? = null, val state: String? = null, val token: String? = null)

/** Asks the Sber ID backend for a new app token in exchange for the stored one. */
interface AppTokenRepository {
    suspend fun request(appToken: String, params: OIDCParams): AppTokenResult
}
