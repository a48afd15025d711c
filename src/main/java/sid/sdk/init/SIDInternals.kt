package sid.sdk.init

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.koin.generated.DefaultKy.AppTokenController
import org.koin.generated.DefaultKy.DependencyContainer
import org.koin.generated.DefaultKy.ElkInstance
import org.koin.generated.DefaultKy.NativeDialogLauncher
import org.koin.generated.DefaultKy.SsoLauncher
import org.koin.generated.DefaultKy.WidgetEventLogger
import sid.sdk.global.models.ContourData
import sid.sdk.global.models.CustomFonts
import sid.sdk.global.models.SIDPreferences
import sid.sdk.elk.utils.types.ELKAvatarStatusType
import sid.sdk.elk.utils.types.ELKEventType
import sid.sdk.elk.utils.types.ELKWidgetType

/** The SDK's ELK instance (widgets settings, stand, custom elements). */
internal fun getInstance(): ElkInstance = NativeDialogLauncher.getInstance()

/** Scope of the SDK's own background work (picture loading). */
internal val application: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

/** What LoginManager builds its login links from. */
internal data class LoginDataInfoVO(
    val redirectUri: String,
    val uriSchemeRedirect: String,
    val loginUrl: String,
    val clientId: String?,
)

/** App-to-app return: this build's stands all have the address of the endpoint setting (see StandName). */
internal object App2App {
    val REDIRECT: String get() = ContourData.LOCAL_STAND_IN.getUrlAuthCallBack()
}

internal object App2AppData {
    /** Addresses a sign-in may return to. */
    fun redirectUrls(isDevStand: Boolean): List<String> = listOf(ContourData.LOCAL_STAND_IN.getUrlAuthCallBack())
}

/** ELK data of the partner: the partner app token once one is issued. */
internal class PartnerElkData(var appToken: String? = null)

internal class MainELKData(val partnerElkData: PartnerElkData = PartnerElkData())

internal val mainELKData = MainELKData()

/** The partner app token for the lite re-login. */
internal val getAppTokenUpdatedSsoLite: () -> String? = { mainELKData.partnerElkData.appToken }

/** The app-token controller of the current session, when the session manager is one. */
internal val curAppTokenDataController: AppTokenController?
    get() = SsoLauncher.sessionManagerLazy.value as? AppTokenController

/** ELK settings set through SID.ELK. */
internal object ELKApi {
    var customFonts: CustomFonts? = null
}

/** Merges [preferences] into the widgets' settings, or puts them in place when none are set yet. */
internal object UIManager {
    fun setUIPreferences(widgetsData: MutableStateFlow<ElkInstance.WidgetsData>, preferences: SIDPreferences) {
        val current = widgetsData.value
        val newPreferences = if (current.partnerName != null ||
            current.partnerProfileUrl != null ||
            current.preferences.themeColor.light != null ||
            current.preferences.themeColor.dark != null
        ) {
            current.preferences.merge(preferences)
        } else {
            preferences
        }
        widgetsData.value = current.copy(preferences = newPreferences)
    }
}

/** The partner's name and profile link shown in the ELK widgets. */
internal fun setCustomL2ELKKey(partnerName: String?, partnerProfileUrl: String?) {
    val widgetsData = getInstance().widgetsData
    widgetsData.value = widgetsData.value.copy(partnerName = partnerName, partnerProfileUrl = partnerProfileUrl)
}

/** Sends an ELK analytics event through the SDK's widget event logger. */
internal fun sendElkDataEvent(
    eventType: ELKEventType,
    widgetName: String?,
    widgetType: ELKWidgetType,
    status: String?,
    avatar: ELKAvatarStatusType
) {
    DependencyContainer.container.resolveFrom(WidgetEventLogger::class)
        .logWidgetEvent(eventType, widgetType, widgetName, status, avatar)
}

private val pictureCache = mutableMapOf<String, Bitmap>()

/** The picture at this address; when it cannot be loaded, the one loaded from it before (or null). */
internal suspend fun String?.getBitmapOrPreviousCache(): Bitmap? {
    val url = this ?: return null
    val loaded = withContext(Dispatchers.IO) {
        runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
    }
    if (loaded != null) {
        synchronized(pictureCache) { pictureCache[url] = loaded }
        return loaded
    }
    return synchronized(pictureCache) { pictureCache[url] }
}
