package app.user

import app.rx.consumers.BaseApiRepository
import ru.galtano.mobile.model.network.apiservices.BrSignApiService

/**
 * Signs a phone verification with a CSRF token: UserSessionRepository asks brSignApiService for the token,
 * sending the device uuid and the two csrfParams (kv1, kv2) with a random kv3.
 */
class CartItemRecompose(
    val brSignApiService: BrSignApiService,
    val deviceInfoProvider: RequiredHeadersProvider,
) : BaseApiRepository(deviceInfoProvider) {

    companion object {
        /** The tree holds no values for these, in clear or encoded; placeholders as for the other client keys. */
        val csrfParams: Pair<String, String> = Pair("YOUR_CSRF_KV1", "YOUR_CSRF_KV2")
    }
}
