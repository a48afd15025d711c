package sid.sdk.init

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.foundation.layout.BoxScope
import org.koin.generated.DefaultKy.AppTokenController
import org.koin.generated.DefaultKy.AuthInitializer
import org.koin.generated.DefaultKy.DependencyContainer
import org.koin.generated.DefaultKy.GeneralRamStorage
import org.koin.generated.DefaultKy.LoginManager
import org.koin.generated.DefaultKy.NativeDialogLauncher
import org.koin.generated.DefaultKy.SDKConfigInteractor
import org.koin.generated.DefaultKy.SsoLauncher
import org.koin.generated.DefaultKy.SsoOptions
import org.koin.generated.DefaultKy.getChannel
import sid.sdk.auth.model.SIDResultModel
import sid.sdk.elk.utils.types.ELKAvatarStatusType
import sid.sdk.elk.utils.types.ELKEventType
import sid.sdk.elk.utils.types.ELKWidgetType
import sid.sdk.global.models.CustomFonts
import sid.sdk.global.models.LinkInformation
import sid.sdk.global.models.OIDCParams
import sid.sdk.global.models.SIDPreferences
import sid.sdk.global.models.StandName
import sid.sdk.global.utils.events.SIDEvents
import org.koin.generated.DefaultKy.inject
import sid.sdk.ui.models.SIDPartnerColors
import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.UIColorMode

/**
 * Singleton объект, содержащий основную точку входа в SDK. Объект разделен на
 * несколько секций:
 *                              1. Initializer - Инициализация SDK
 *                              2. Settings -  Начальные настройки SDK
 *                              3. Login -      Основные методы SDK ID
 *                              4. Events -     Подписка на события
 *                              5. AppToken -   Работа с аппТокеном
 *                              6. ELK -        Отображение ресурсов из ELK
 */
object SID {

    private var initialized = false

    val isInitialized get() = initialized

    /**
     * Секция основной инициализации
     */
    object Initializer {

        private val generalRamStorage: GeneralRamStorage by inject()
        private val authInitializer: AuthInitializer by inject()

        /**
         * Метод для старта инициализации SDK.
         *
         * @param application application, из которого был вызван SDK.
         * Используется как context при инъекции
         */
        fun initialize(
            application: Application
        ) {
            // The container is started before any injected property of this object is read below.
            DependencyContainer.start(application)
            generalRamStorage.chanel = application.getChannel()
            NativeDialogLauncher.getInstance().cacheDataInteractor.restoreCacheData()
            authInitializer.initDataInRamStorage()
            // This flag is set only after every step above completes. If any step throws,
            // isInitialized stays false. Nothing shown here resets it.
            initialized = true
        }
    }

    /**
     * Методы первоначальной настройки SDK. Позволяют задать
     * основные поля и настройки для всей работы SDK
     */
    object Settings {

        internal val generalRamStorage: GeneralRamStorage by inject()

        /**
         * Публичный метод работы с UI
         *
         * @param preferences [SIDPreferences] настройки для UI элементов SDK
         */
        fun setUIPreferences(preferences: SIDPreferences) {
            runIfInitialized {
                UIManager.setUIPreferences(getInstance().widgetsData, preferences)
            }
        }

        /**
         * Публичный метод отправки основных данных в SDK.
         * Включает в себя:
         *
         * @param stand     [StandName] Информация о стенде
         *
         * Информация о клиенте и пользователе:
         * @param clientID  [String] Идентификатор партнера
         * @param userID    [String] Идентификатор пользователя
         * @param partnerName [String] Опциональное. Отображаемое имя партнера
         * @param partnerProfileUrl [String] Опциональное. Ссылка на профиль партнера
         */
        fun setMainSettings(
            clientID: String? = null,
            userID: String? = null,
            partnerName: String? = null,
            partnerProfileUrl: String? = null,
            stand: StandName? = null
        ) {
            runIfInitialized {
                // A null userID leaves the stored id unchanged, whereas clientID below is passed
                // on as is, including null.
                userID?.let { Login.setUserID(it) }
                // This is called even when both values are null.
                setCustomL2ELKKey(
                    partnerName = partnerName,
                    partnerProfileUrl = partnerProfileUrl
                )
                // When stand is null, the currently stored stand key is set again rather than
                // skipped.
                getInstance().setStand(stand?: generalRamStorage.currentStand)
                generalRamStorage.setClientId(clientID)
            }
        }
    }

    /**
     * Методы основного функционала SDK.
     * Включает в себя генерацию ссылки для входа
     * в SDK и обработку результата авторизации.
     */
    object Login {

        private val configInteractor: SDKConfigInteractor by inject()
        private val authInitializer: AuthInitializer by inject()
        private val generalRamStorage: GeneralRamStorage by inject()

        private var loginManager: LoginManager? = null

        /**
         * Текущий менеджер авторизации; если он еще не создан, создается для стенда PROM
         */
        private val manager: LoginManager
            get() = loginManager ?: createLoginManagerInside(StandName.PROM)

        private val isNewAuth: Boolean
            get() = configInteractor.getSdkConfig().authConfig.isNewAuth

        /**
         * The stand and the client id are read once, when the manager is built. A later
         * setClientId or setStand does not change a manager that already exists.
         */
        private fun createLoginManagerInside(stand: StandName): LoginManager = runIfInitialized {
            loginManager ?: LoginManager(
                context = inject<Context>().value,
                connectionDataInfoVO = LoginDataInfoVO(
                    redirectUri = stand.contourData.getUrlAuthCallBack(),
                    uriSchemeRedirect = App2App.REDIRECT,
                    loginUrl = stand.contourData.getUrl().getUrlLogin(),
                    clientId = generalRamStorage.clientId
                ),
                redirectUrls = App2AppData.redirectUrls(stand.isDevStand),
                provideAppTokenSsoLite = getAppTokenUpdatedSsoLite
            ).also {
                // The instance is cached so that every later call shares one manager.
                loginManager = it
            }
        }

        /**
         * If a manager already exists, createLoginManagerInside returns it unchanged, so calling
         * this with a different stand keeps the old stand and URLs. The stand only takes effect
         * when no manager has been built yet.
         */
        internal fun createLoginManager(stand: StandName) {
            runIfInitialized {
                loginManager = createLoginManagerInside(stand)
            }
        }

        /**
         * Метод отправки userID в SDK.
         *
         * @param userID - [String] Идентификатор пользователя
         */
        internal fun setUserID(userID: String) {
            runIfInitialized {
                // Blank or whitespace-only ids are stored as null.
                generalRamStorage.userId = userID.takeIf {it.isNotBlank()}
            }
        }

        /**
         * Публичный метод создания ссылки для входа через App2App
         *
         * @param scope [String] скоуп
         * @param state [String] state
         * @param nonce [String] nonce
         * @param redirectUri     [String] redirectUri
         * @param customTabRedirectUri  [String] опциональное поле
         * @param codeChallenge  [String] опциональное поле
         * @param codeChallengeMethod    [String] опциональное поле
         * @param uriScheme    [String] опциональное поле
         * @param loginHint     [String] опциональное поле, телефон
         *
         * @return [Uri], для начала авторизации можно воспользоваться [loginWithID]
         */
        fun createLoginUri(
            scope: String,
            state: String,
            nonce: String,
            redirectUri: String,
            customTabRedirectUri: String? = null,
            codeChallenge: String? = null,
            codeChallengeMethod: String? = null,
            uriScheme: String? = null,
            loginHint: String? = null
        ): Uri? {
            return runIfInitialized {
               manager.createLoginUri(
                   scope = scope,
                   state = state,
                   nonce = nonce,
                   redirectUri = redirectUri,
                   customTabRedirectUri = customTabRedirectUri,
                   codeChallenge = codeChallenge,
                   codeChallengeMethod = codeChallengeMethod,
                   uriScheme = uriScheme,
                   loginHint = loginHint
               )
            }
        }
        @Deprecated("Лучше использовать [createLoginUri]")
        fun createUriForLogin(
            clientId: String,
            scope: String,
            state: String,
            nonce: String,
            redirectUri: String,
            customTabRedirectUri: String? = null,
            codeChallenge: String? = null,
            codeChallengeMethod: String? = null,
            uriScheme: String? = null,
            loginHint: String? = null
        ): Uri? = runIfInitialized {
            // The clientId argument is never forwarded; the manager uses the client id taken from
            // storage when it was built.
            manager.createLoginUri(
                scope = scope,
                state = state,
                nonce = nonce,
                redirectUri = redirectUri,
                customTabRedirectUri = customTabRedirectUri,
                codeChallenge = codeChallenge,
                codeChallengeMethod = codeChallengeMethod,
                uriScheme = uriScheme,
                loginHint = loginHint
            )
        }

        /**
         * Публичный метод начала авторизации через App2App.
         *
         * @param activity [FragmentActivity]
         * @param uri [Uri] Готовый Uri для авторизации, для его
         * создания можно воспользоваться методом [createLoginUri]
         */
        fun loginWithID(activity: FragmentActivity, uri: Uri): Boolean? = runIfInitialized {
            // This uses loginManager directly, not manager. So when no manager has been created
            // yet, nothing is launched and null is returned, whereas the other login methods would
            // build a PROM manager first.
            loginManager?.loginApp2App(
                window = activity.window,
                uriForLogin = uri
            )
        }

        /**
         * Публичный метод начала авторизации через App2App с webView.
         *
         * @param activity [Activity]
         * @param uri [Uri] Готовый Uri для авторизации, для его
         * создания можно воспользоваться методом [createLoginUri]
         */
        fun loginWithIDToWebView(
            activity: Activity,
            uri: Uri
        ): Boolean = runIfInitialized {
            manager.loginWebView(activity, uri)
        }

        /**
         * Публичный метод начала авторизации через App2App с custom tab.
         *
         * @param context [Context]
         * @param uri [Uri] Готовый Uri для авторизации, для его
         * создания можно воспользоваться методом [createLoginUri]
         */
        fun loginWithIDToCustomTab(
            context: Context,
            uri: Uri
        ): Boolean = runIfInitialized {
            manager.loginWithCustomTabs(context, uri)
        }

        /**
         * Публичный метод повторного запроса аппТокена.
         *
         * @param uri [Uri] Uri для запроса токенов
         */
        fun reLoginAuthELKLite(activity: FragmentActivity, uri: Uri) {
            runIfInitialized {
                manager.getOIDCData(activity = activity, uri = uri)
            }
        }

        /**
         * Метод распознавания результата запроса токенов.
         * @param uri uri при возврате на redirect партнера
         *
         * @return [SIDResultModel], результат авторизации
         */
        internal fun getIDAuthResult(uri: Uri): SIDResultModel = runIfInitialized {
            manager.getIDAuthResult(uri)
        }

        /**
         * Метод получения результата авторизации через Intent.
         *
         * @param intent - [Intent], пришедший из [Activity.getIntent],
         * например внутри [Activity.onCreate], [Activity.onNewIntent]
         * @return [SIDResultModel], результат авторизации, в том числе основные токены
         */
        fun getIDAuthResult(intent: Intent): SIDResultModel = runIfInitialized {
           LoginManager.handleIntent(intent)
        }

        /**
         * Публичный метод разлогина SID.
         */
        fun logout() {
            runIfInitialized {
                // When there is no current controller, only the stored user id is cleared.
                curAppTokenDataController?.logout()
                // This stores an empty string, while setUserID turns blank input into null. A
                // later userId?.let check therefore still sees a value after logout.
                generalRamStorage.userId = ""
            }
        }

        /**
         * аналитический метод eventов для авторизации через другой сервис
         */
        fun sendOtherAuth(
            nameAuthService: String,
            isSuccess: Boolean = true,
            isUserNew: Boolean? = null
        ) {
            runIfInitialized {
                // The event is sent only when both a user id and a partner app token are present;
                // otherwise the call does nothing.
                generalRamStorage.userId?.let {
                    mainELKData.partnerElkData.appToken?.let { appToken ->
                        Events.sendElkEvent(
                            ELKEventType.AUTH,
                            ELKWidgetType.PARTNER_MOBILE_SDK,
                            "sdk_${if(isSuccess) "success" else "fail"}_auth_${nameAuthService}_via_partner",
                            "success",
                            if (isSuccess && isUserNew == true) ELKAvatarStatusType.ICON_PROFILE else ELKAvatarStatusType.NOTHING
                        )
                    }
                }
            }
        }

        fun getSeamlessUriScheme(uri: Uri): String = runIfInitialized {
            configInteractor.getAutoAuthings(uri)
        }

        /**
         * Метод авторизации при входе из App2App сценария в SID.
         *
         * @param uri  [Uri] ссылка для авторизации
         */
        internal fun loginApp2App(context: Context, uri: Uri): Boolean = runIfInitialized {
            manager.loginApp2App(context, uri)
        }

        /**
         * @param uri  [Uri] ссылка для авторизации
         */
        fun autoAuth(context: Context, uri: Uri): Boolean = runIfInitialized {
            // If the context is not a FragmentActivity, no re-login starts and true is still
            // returned. This method returns true in every shown path.
            reLoginAuthELKLite(context as? FragmentActivity ?: return@runIfInitialized true, uri)
            true
        }

        internal fun isSuccessResultWebView(uri: Uri): Boolean = runIfInitialized {
            // A webView result counts as successful exactly when the uri is not a "forget" uri.
            !manager.isForget(uri)
        }

        internal fun loginWhitTelephone(context: Context, uri: Uri) {
            runIfInitialized {
                manager.exchangeTelephoneToOIDC(context, uri)
            }
        }

    }

    /**
     * Секция, в которой находятся методы работы
     * с глобальными Event'ами
     */
    object Events {

        private val authInitializer: AuthInitializer by inject()

        /**
         * Подписка на события SDK.
         *
         * @param owner - [LifecycleOwner], к которому привязана подписка
         * @param events - callback с [SIDEvents]
         */
        fun subscribeForEvents(owner: LifecycleOwner, events: (SIDEvents) -> Unit) {
            runIfInitialized {
                // The callback is bound to the owner given here. Each call registers another
                // observer on the same events source.
                authInitializer.events.observe(owner) { events(it) }
            }
        }

        /**
         * Публичный метод отправки ELK события.
         *
         * @param eventType     [ELKEventType] тип события
         * @param widgetType    [ELKWidgetType] тип виджета
         * @param widgetName [String?] имя виджета
         * @param status    [String?] статус события
         * @param avatar [ELKAvatarStatusType] статус аватара
         */
        fun sendElkEvent(
            eventType: ELKEventType,
            widgetType: ELKWidgetType,
            widgetName: String? = null,
            status: String? = null,
            avatar: ELKAvatarStatusType = ELKAvatarStatusType.NOTHING
        ) {
            runIfInitialized {
                // The callee takes widgetName before widgetType, so the order here differs from
                // this method's own parameters.
                sendElkDataEvent(
                    eventType, widgetName, widgetType, status, avatar
                )
            }
        }
    }
    /**
     * Секция Application токенов: проверка и обновление аппТокена
     * и переход в SSO партнера.
     */
    object AppToken {
        /**
         * Публичный метод ручной проверки актуальности аппТокена
         */
        fun checkAppTokenForValid() {
            runIfInitialized {
                // This is a hard cast: if the session manager is not an AppTokenController it
                // throws ClassCastException. updateAppToken uses a safe cast instead.
                val controller = SsoLauncher.sessionManagerLazy.value as AppTokenController
                // The full validity check runs only when requestAppTokenCheck returns false.
                if (!controller.requestAppTokenCheck()) controller.checkAppTokenForValid()
            }
        }

        fun updateAppToken(oidcParams: OIDCParams) {
            runIfInitialized {
                // If the session manager is not an AppTokenController, the update is skipped
                // without any signal to the caller.
                val sessionController = (SsoLauncher.sessionManagerLazy.value as? AppTokenController)
                sessionController?.let {
                    it.updateAppToken(oidcParams)
                }
            }
        }

        fun goToPartnerSSO(currentActivity: FragmentActivity, linkInformation: LinkInformation) {
            runIfInitialized {
                SsoLauncher.openSso(currentActivity, linkInformation, SsoOptions.DEFAULT)
            }
        }

        internal fun goToPartnerSSOReLogin(currentActivity: FragmentActivity, linkInformation: LinkInformation) {
            runIfInitialized {
                // CHECK_IF_AUTHENTICATED distinguishes this re-login path from the public
                // goToPartnerSSO, which uses DEFAULT.
                SsoLauncher.openSso(currentActivity, linkInformation, SsoOptions.CHECK_IF_AUTHENTICATED)
            }
        }
    }


    /**
     * Секция ELK'а.
     *
     * @property updateWidgets
     * @property setUIMode
     * @property setCustomFonts
     * @property getPictureFromCache
     * @property addCustomElement
     */
    object ELK {

        /**
         * Задает режим цвета UI.
         *
         * @param uiColorMode [UIColorMode] мода [UIColorMode.DARK],
         * [UIColorMode.LIGHT] или авто [UIColorMode.SYSTEM]
         */
        fun setUIMode(uiColorMode: UIColorMode) {
            runIfInitialized {
                NativeDialogLauncher.primaryColorManager.uiSystemColorMode.value = uiColorMode
                (DependencyContainer.container.resolveFrom(org.koin.generated.DefaultKy.SetUiModeColorUseCase::class).ramStorage as org.koin.generated.DefaultKy.UiRamStorageImpl).setUiModeColor(uiColorMode)
            }
        }

        /**
         * Позволяет добавить свой кастомный виджет.
         *
         * @param elementName [String] название элемента, ключ, по которому он хранится
         * @param filterCondition [Function1]<[T], [Boolean]> проверка валидности
         * @param entityConvertor [Function1]<[ELKCustomElement], [T]> преобразование элемента
         * @param shimmer [Composable] [BoxScope.(Modifier) -> Unit]
         * @param content [Composable] [BoxScope.(T, SIDPartnerColors, Modifier, () -> Unit) -> Unit]
         */
        fun <T> addCustomElement(
            elementName: String,
            filterCondition: (T) -> Boolean,
            entityConvertor: (ELKCustomElement<*>) -> T,
            shimmer: @Composable BoxScope.(Modifier) -> Unit,
            content: @Composable BoxScope.(T, SIDPartnerColors, Modifier, () -> Unit) -> Unit
        ) {
            val elkElem = ELKCustomElement(
                elementName = elementName,
                filterCondition = filterCondition,
                shimmer = shimmer,
                entityConvertor = entityConvertor,
                content = content
            )
            // Unlike the other public methods here, this registration is not wrapped in
            // runIfInitialized.
            NativeDialogLauncher.getInstance().addElkCustomElementUseCase.invoke(elkElem)
        }

        /**
         * метод подставки локальных шрифтов в дизайн элементы
         *
         * @param customFonts [CustomFonts]
         */
        @Deprecated("Устаревший метод")
        fun setCustomFonts(customFonts: CustomFonts) {
            runIfInitialized {
                ELKApi.customFonts = customFonts
            }
        }

        /**
         * Публичный метод обновления основных данных ELK'а
         */
        fun updateWidgets() {
            runIfInitialized {
                // The system mode is applied only when no mode has been set, so a mode chosen
                // through setUIMode is kept.
                if (NativeDialogLauncher.primaryColorManager.uiSystemColorMode.value == null) {
                    NativeDialogLauncher.primaryColorManager.setSystemUIColorMode()
                }
                NativeDialogLauncher.getInstance().refreshElkWidgetsUseCase.invoke()
            }
        }

        /**
         * Публичный метод получения изображения из кеша
         *
         * @param url [String?] ссылка на bitmap
         * @return [Bitmap]
         */
        suspend fun getPictureFromCache(url: String?): Bitmap? {
            return runIfInitializedSuspend {
                // url may be null here; it is passed to getBitmapOrPreviousCache unchanged.
                url.getBitmapOrPreviousCache()
            }
        }

        /**
         * @suppress
         * Публичный метод получения изображения из кеша для Java
         */
        fun getPictureFromCache(url: String, result: (Bitmap?) -> Unit) {
            runIfInitialized {
                application.launch {
                    val res = url.getBitmapOrPreviousCache()
                    // The callback is always invoked on the main dispatcher, even though the
                    // bitmap is loaded inside the launched coroutine.
                    withContext(Dispatchers.Main) {
                        result(res)
                    }
                }
            }
        }
    }

}
