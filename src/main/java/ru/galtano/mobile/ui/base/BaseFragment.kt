package ru.galtano.mobile.ui.base

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.composeLambdas.FragmentContentLambda
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import animations.applyAnimation
import config.ConfigProvider
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.galtano.mobile.ui.mainActivity.MainActivity
import ru.galtano.mobile.ui.featureScreens.searchresult.SearchResultFragment
import app.snackbar.SnackbarHostState
import app.snackbar.SnackbarType
import app.snackbar.SnackbarDuration
import app.snackbar.SnackbarResult
import ui.AnimationType
import ui.BaseViewModel
import ui.StateContentSwitcher
import ui.StateProvider
import app.analytics.AnalyticsTracker
import app.analytics.NavigationLogger
import app.flows.EventHub
import app.core2.CrashReporter
import app.core2.OpenType
import bottomnav.BasketDestination
import androidx.navigation.NavDirections
import systembars.SystemBarsController
import theme.StatusBarStyle
import app.navigation4.NavigatedScreen
import io.reactivex.disposables.CompositeDisposable
import app.ui.sizing.LocalAppColors
import app.ui.sizing.DisplayInfoProvider
import androidx.navigation.ui.NavigationUI
import androidx.navigation.fragment.findNavController
import app.certificate.ui.ErrorState
import logging.Logger.logDebug
import logging.Logger.logWarning
import ru.galtano.mobile.R
import ui.NavigationEventObserver
import ui.SnackbarEventObserver
import ui.VpnWarningObserver

/**
 * Базовый класс для фрагментов. Основные ответственности:
 * - Работа с ViewModel
 * - Подписка на одноразовые события
 * - Управление навигацией
 * - Управление системными барами и тулбаром
 *
 * @param VM Тип ViewModel, которая будет использоваться
 * @param SINGLE_EVENT Тип одноразовых событий
 */
abstract class BaseFragment<SINGLE_EVENT, out VM : BaseViewModel<out SINGLE_EVENT>> : Fragment() {

    /**
     * Read in onAttach before super.onAttach, so it must be usable before the fragment is
     * attached.
     */
    abstract val viewModel: VM
    lateinit var backgroundConfig: ConfigProvider
    lateinit var analyticsTracker: EventHub
    var scope: CoroutineScope? = null
    /** The screen's snackbar host; screens with their own scaffold pass it on to it. */
    var snackbarHost: SnackbarHostState = SnackbarHostState()
    /**
     * Computed once at construction from the runtime class name. Subclasses change the logged name
     * by overriding getScreenName.
     */
    private val screenName: String = NavigationLogger.ScreenName.formatName(javaClass.simpleName)
    val disposables: CompositeDisposable = CompositeDisposable()

    /** How this screen wants the system bars; applied in onViewCreated, restored in onDestroyView. */
    open val systemBarsController: SystemBarsController = SystemBarsController.Default

    lateinit var navigationLogger: NavigationLogger
    lateinit var appAnalyticsManager: AnalyticsTracker

    /**
     * Возвращает имя экрана для логирования навигации.
     *
     * @return Название экрана
     */
    open fun getScreenName(): String = screenName

    /**
     * Содержимое экрана.
     */
    @Composable
    abstract fun Content()

    /**
     * Общий каркас экрана: Scaffold, содержимое которого переключается по состоянию из [scaffoldStateProvider].
     */
    @Composable
    fun ScreenScaffold(
        modifier: Modifier = Modifier,
        scaffoldStateProvider: StateProvider,
        containerColor: Color = LocalAppColors.current.background,
        onErrorRefreshClick: () -> Unit,
        topBar: @Composable () -> Unit = {},
        loadingContent: @Composable (PaddingValues) -> Unit = {},
        errorContent: @Composable (PaddingValues, Throwable?) -> Unit = { _, _ ->
            ErrorState(modifier = Modifier, onRefreshClick = onErrorRefreshClick)
        },
        emptyContent: (@Composable (PaddingValues) -> Unit)? = null,
        content: @Composable (PaddingValues) -> Unit,
    ) {
        Scaffold(
            modifier = modifier,
            topBar = topBar,
            snackbarHost = { AppSnackbarHost(this@BaseFragment) },
            containerColor = containerColor,
        ) { paddingValues ->
            StateContentSwitcher(
                stateProvider = scaffoldStateProvider,
                paddingValues = paddingValues,
                emptyContent = emptyContent,
                loadingContent = loadingContent,
                errorContent = errorContent,
                content = content,
            )
        }
    }

    /** Tab screens set one of these to keep the bottom navigation; every other screen hides it. */
    open val bottomNavVisible: Boolean get() = showBottomBar || isTopLevel
    open val showBottomBar: Boolean = false
    open val isTopLevel: Boolean = false

    /**
     * Walks up the parentFragment chain while the parent is a BaseFragment. The topmost one
     * answers with its own bottomNavVisible.
     */
    open fun isBottomNavHiddenByParent(): Boolean {
        val p = parentFragment
        return if (p is BaseFragment<*, *>) p.isBottomNavHiddenByParent() else bottomNavVisible
    }
    open fun isToolbarVisibleByParent(): Boolean {
        val p = parentFragment
        return if (p is BaseFragment<*, *>) p.isToolbarVisibleByParent() else false
    }

    @Composable
    open fun getThemeColor(): Color = LocalAppColors.current.primary
    
    open fun getStatusBarStyle(): StatusBarStyle = StatusBarStyle.SYSTEM_DEFAULT

    /** Every single event from the view model goes to handleEvent and then to handleEffect. */
    open fun handleSingleEvent(singleEvent: SINGLE_EVENT) {
        handleEvent(singleEvent)
        handleEffect(singleEvent)
    }

    /** Screens that name their single events "events" handle them here. */
    open fun handleEvent(event: SINGLE_EVENT) {}

    /** Screens that name their single events "effects" handle them here. */
    open fun handleEffect(effect: SINGLE_EVENT) {}

    //region NAVIGATION
    /**
     * Выполняет навигацию к указанному фрагменту.
     *
     * @param navPath Действие навигации
     * @param onlyDirectionAnimation Если true, перед переходом у MainActivity вызывается selectCurrentItem()
     * @param animationTypeFlag Тип анимации перехода
     * @return true, если навигация была успешной, false в случае ошибки
     */
    fun navigateTo(
        navPath: NavDirections,
        onlyDirectionAnimation: Boolean = false,
        animationTypeFlag: AnimationType = AnimationType.SLIDE_HORIZONTAL,
    ): Boolean {
        // The cast sits outside the try, so a host that is not MainActivity (or no host at all)
        // throws here instead of returning false.
        if (onlyDirectionAnimation) (this.activity as MainActivity).selectCurrentItem()
        // Any Throwable from findNavController (no NavController) or navigate (e.g. an action not
        // valid from the current destination) is reported under group "NavFail" and becomes false.
        // Callers never see the exception.
        return try {
            val navController = NavHostFragment.findNavController(this)
            navController.navigate(navPath, navOptions { applyAnimation(animationTypeFlag) })
            true
        } catch (e: Throwable) {
            CrashReporter.recordError(
                throwable = e,
                message = "Навигация не удалась! Действие: $navPath",
                extras = mapOf("Действие навигации" to navPath.toString()),
                tag = "NavFail"
            )
            false
        }
    }

    /**
     * Открывает веб-ссылку в приложении или в браузере.
     *
     * @param webLink Строка с веб-ссылкой для открытия
     * @param openType Способ открытия ссылки (внешний браузер или внутренний)
     * @return true, если ссылка была успешно открыта, false в случае ошибки
     */
    fun openLink(openType: OpenType = OpenType.NATIVE_OR_WEB, webLink: String?): Boolean {
        return try {
            // A null link returns false without a crash report. The MainActivity cast is inside
            // the try, so a wrong host is reported and gives false.
            if (webLink == null) return false
            (this.activity as MainActivity).openLink(openType, webLink)
            true
        } catch (e: Throwable) {
            CrashReporter.recordError(
                throwable = e,
                message = "Навигация по ссылке не удалась! Ссылка: $webLink",
                extras = mapOf("Ссылка" to webLink, "Тип открытия" to openType.toString()),
                tag = "NavFail"
            )
            false
        }
    }

    /** [openLink] with the default way of opening, as most screens call it. */
    fun openLink(link: String?): Boolean = openLink(webLink = link)

    /** Opens the bonus programme page of the site, as the loyalty card's info button does. */
    fun showLoyaltyInfo() {
        openLink(webLink = "https://www.shop.example/bonus-program")
    }

    fun selectTab(
        tab: BasketDestination,
        onlyDirectionAnimation: Boolean = false,
        idSection: NavDirections? = null,
        onlySelect: Boolean = false,
    ) {
        val mainActivity = this.activity as MainActivity
        val navigationController = NavHostFragment.findNavController(this)
        val menuItem = mainActivity.findMenuItem(tab)

        if (onlyDirectionAnimation) mainActivity.selectCurrentItem()
        // This check runs even when onlySelect is true. Its result is then unused.
        val navigationResult = NavigationUI.onNavDestinationSelected(menuItem, navigationController)
        if (onlySelect) {
            mainActivity.selectCurrentItem()
            return
        }
        // Navigates to idSection only when canNavigate returned true and idSection is set.
        // onlyDirectionAnimation is passed as false so selectCurrentItem() is not called a second
        // time.
        navigationResult.takeIf { it }?.let {
            if (idSection != null) navigateTo(navPath = idSection, onlyDirectionAnimation = false)
        }
    }

    /**
     * Navigates with the activity's own nav controller (the main nav host), not the one of a
     * nested host this fragment may sit in. Failures are reported like navigateTo's and give false.
     */
    fun rootNavigateTo(
        navPath: NavDirections,
        animation: AnimationType = AnimationType.SLIDE_HORIZONTAL,
    ): Boolean {
        return try {
            val navController = (this.activity as MainActivity).navController!!
            navController.navigate(navPath, navOptions { applyAnimation(animation) })
            true
        } catch (e: Throwable) {
            CrashReporter.recordError(
                throwable = e,
                message = "Навигация не удалась! Действие: $navPath",
                extras = mapOf("Действие навигации" to navPath.toString()),
                tag = "NavFail"
            )
            false
        }
    }

    /** Switches the bottom navigation to the tab [key], as a tap on that tab does. */
    fun navigateToTab(key: BasketDestination) {
        val mainActivity = this.activity as MainActivity
        val menuItem = mainActivity.findMenuItem(key)
        mainActivity.mainBinding!!.navView.selectedItemId = menuItem.itemId
    }

    /** [navigateTo] as the screens call it; a null transition animates as the default slide. */
    fun navigate(directions: NavDirections, transitionType: AnimationType? = AnimationType.SLIDE_HORIZONTAL): Boolean =
        navigateTo(navPath = directions, animationTypeFlag = transitionType ?: AnimationType.SLIDE_HORIZONTAL)

    /** Opens the bottom-navigation tab [action], as [selectTab] does. */
    fun navigate(action: BasketDestination) {
        selectTab(action)
    }

    /** Closes this screen: pops it off its nav controller's back stack. */
    fun navigateBack() {
        findNavController().popBackStack()
    }

    //endregion

    /** Shows [message] in the screen's snackbar; a null message or type hides the current one. */
    fun navigateToSnackbar(message: String?, styleType: SnackbarType?) {
        if (message == null || styleType == null) {
            scope?.launch { snackbarHost?.currentSnackbar?.dismiss() }
            return
        }
        showSnackbar(text = message, styleType = styleType)
    }

    /** A text snackbar of [type]; a null message shows the default error text. */
    fun showSnackbar(message: String?, type: SnackbarType) {
        showSnackbar(text = message ?: getString(R.string.default_error_message), styleType = type)
    }

    fun showSnackbar(
        content: @Composable () -> Unit,
        duration: SnackbarDuration = SnackbarDuration.Short,
        onDismissAction: () -> Unit = {},
    ) {
        // Nothing is shown while scope or snackbarHost is null. The current snackbar is dismissed
        // first, and the 300 ms pause separates its dismissal from the new one.
        scope?.launch {
            snackbarHost?.currentSnackbar?.dismiss()
            delay(300)
            val result = snackbarHost?.showSnackbar(content = content, duration = duration)
            // onDismissAction runs only on a Dismissed result, never when the host is null.
            if (result == SnackbarResult.Dismissed) onDismissAction()
        }
    }

    fun showSnackbar(
        text: String,
        styleType: SnackbarType,
        action: () -> Unit = {},
        onDismissAction: () -> Unit = {},
        duration: SnackbarDuration = SnackbarDuration.Short,
    ) {
        scope?.launch {
            snackbarHost?.currentSnackbar?.dismiss()
            delay(300)
            snackbarHost
                ?.showSnackbar(
                    data = SnackbarHostState.SnackbarData(
                        text = text,
                        duration = duration,
                        actions = emptyList(),
                        messageColor = null,
                        textStyle = styleType
                    ),
                )?.also {
                    // Dismissed goes to onDismissAction and Action goes to action. Exactly one
                    // callback runs per shown snackbar.
                    when (it) {
                        SnackbarResult.Dismissed -> onDismissAction()
                        SnackbarResult.Action -> action()
                    }
                }
        }
    }

    override fun onAttach(context: Context) {
        logDebug("onAttach")
        if (!viewModel.cleared) viewModel.markCleared()
        viewModel.onInitialize()

        // The subscription is made before super.onAttach and kept in disposables. It is cleared
        // only in onDestroy, so single events reach handleSingleEvent from attach until destroy.
        val eventsDisposable = viewModel.observeSingleEvents().subscribe {
            handleSingleEvent(it)
        }
        disposables.add(eventsDisposable)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navLogger = navigationLogger

        val screenName = getScreenName()

        // Only SearchResultFragment adds extra data, its "query" argument. A missing argument or
        // key gives null.
        val screenData = when (this) {
            is SearchResultFragment -> {
                val query = this.arguments?.getString(KEY_QUERY)
                NavigatedScreen(screenName, query)
            }

            else -> NavigatedScreen(screenName, null)
        }
        // The analytics event is sent only when a tracker is set. The log line and the history
        // entry are written either way.
        val tracker = navLogger.analyticsTracker
        if (tracker != null) {
            // referer() is read before history.add below, so the screen being opened is not yet in
            // history when it runs.
            val referer = navLogger.referer()
            tracker.dispatchAction { tracker.logScreenOpen(screenData, referer) }
        }
        logWarning("name: $screenName, referer: ${navLogger.referer()}", "NAV_LOG_SCREEN_OPEN")
        navLogger.history.add(screenData)
        logDebug("onCreate")
    }

    /**
     * Final: subclasses supply Content() instead of a view. The window and display managers come
     * from the host activity, which is attached at this point.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val windowManager =
            requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayManager =
            requireActivity().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        return ComposeView(requireContext()).apply {
            setContent {
                DisplayInfoProvider.Provide(windowManager = windowManager, displayManager = displayManager) { FragmentContentLambda(this@BaseFragment, 2).invoke(currentComposer, 0) }
            }
        }
    }

    final override fun onDestroy() {
        logDebug("onDestroy")
        // Clearing disposables ends the single-event subscription made in onAttach.
        disposables.clear()
        val navLogger = navigationLogger
        val name = getScreenName()
        val screenData = NavigatedScreen(name, if (this is SearchResultFragment) this.arguments?.getString(KEY_QUERY) else null)
        logWarning("name: $name", "NAV_LOG_SCREEN_CLOSE")
        navLogger.history.remove(screenData)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logDebug("onDestroyView")
        systemBarsController.restore(this@BaseFragment.activity)
    }

    override fun onDetach() {
        viewModel.javaClass
        logDebug("onDetach")
        super.onDetach()
    }

    final override fun onLowMemory() {
        super.onLowMemory()
        logDebug("GLIDE: ON LOW MEMORY TRIGGERED FROM FRAGMENT")
        Glide.get(requireContext()).clearMemory()
    }

    override fun onPause() {
        logDebug("onPause")
        super.onPause()
    }

    override fun onResume() {
        logDebug("onResume")
        super.onResume()
    }

    override fun onStart() {
        logDebug("onStart")
        super.onStart()
    }

    override fun onStop() {
        logDebug("onStop")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Launched on the view lifecycle scope, so the observers are cancelled with the view and
        // started again for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            NavigationEventObserver(this@BaseFragment).observe()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            SnackbarEventObserver(this@BaseFragment).observe()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            VpnWarningObserver(this@BaseFragment).observe()
        }

        logDebug("onViewCreated")
        // Snackbars are shown on the view's scope, so they end with the view.
        scope = viewLifecycleOwner.lifecycleScope

        val mainActivity = requireActivity() as MainActivity
        // Requires a MainActivity host whose mainBinding is set. A null binding throws here.
        mainActivity.mainBinding!!.fragmentToolbar.isVisible = isToolbarVisibleByParent()
        mainActivity.mainBinding!!.navView.isGone = !isBottomNavHiddenByParent()

        // Paired with restore in onDestroyView, which runs after super.onDestroyView.
        systemBarsController.applyTo(activity)
    }

    /**
     * The bound reference viewModel::navToMarket, remembered by the forced-update screen
     * (FragmentContentLambda kind 2) for its button.
     */
    class MarketRefreshAction(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
        override fun invoke(): Any? = (boundReceiver as BaseViewModel<*>).navToMarket()
    }

    companion object {
        /**
         * Must match the key under which SearchResultFragment arguments store the query.
         */
        private const val KEY_QUERY = "query"

    }
}
