/*
 * Hosts the bottom-navigation shell and turns incoming links into in-app screens. onCreate builds
 * the view binding by hand from the inflated layout, connects the bottom bar to the
 * NavHostFragment's controller and starts coroutines that keep the badges, the bar's visibility
 * and view-model navigation in step with the view model. Intents from a cold start or from
 * onNewIntent go through handleIntent, which hands push and VIEW links, and in-app message clicks,
 * to openLink. openLink routes a URL by its first path segment to a destination, a web view or an
 * external app. Tab targets from openLink and tab reselection both end in canNavigateTo, which
 * pops the back stack to the tab's root. mainBinding and navController are set in onCreate and
 * read with !! or ?. everywhere else, so onCreate must run before any other member is used.
 */
package ru.galtano.mobile.ui.mainActivity

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.inapp.presentation.InAppCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import animations.applyAnimation
import app.analytics.AnalyticsTracker
import bottomnav.BasketDestination
import config.ConfigProvider
import app.mainactivity.BottomNavObserver
import binding.MainActivityBinding
import app.di.CatalogDestination
import app.di.ConstructorNavAction
import app.di.EventDetailNavAction
import app.di.OrderDetailAction
import app.di.PageSelectionDetailNavAction
import app.di.ProductListNavAction
import app.di.ReservedOrderDetailAction
import app.di.SearchResultAction
import app.di.WebViewAction
import events.MainEvent
import flows.MainActivityFlows
import app.core2.BuyNavigator
import app.core2.CrashReporter
import app.core2.OpenType
import logging.Logger
import app.mainactivity.BaseActivity
import mainactivity.CallbackAdapter
import app.mainactivity.MainViewModel
import newyear.NewYearFeatureFlag
import product.ProductDirections
import transitions.NavAnimationType
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.catalog.CatalogFragment
import ru.galtano.mobile.ui.featureScreens.constructor.model.ConstructorArgs
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment
import ru.galtano.mobile.ui.featureScreens.event.page.feature.model.EventPageArgs
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesFragment
import ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.model.PageSelectionDetailArgs
import ru.galtano.mobile.ui.featureScreens.productScreen.feature.models.ProductScreenArgs
import ru.galtano.mobile.ui.featureScreens.reservationDetail.model.ReservationDetailArgs
import ru.galtano.mobile.ui.featureScreens.webview.model.WebViewArgs
import ru.galtano.mobile.ui.flutterActivity.GameActivity
import ru.galtano.mobile.utils.debugView.AppInfoView
import sid.sdk.init.SID

@AndroidEntryPoint
class MainActivity : BaseActivity<MainViewModel, MainEvent>() {

    @Inject lateinit var mainActivityFlows: MainActivityFlows
    @Inject lateinit var newYearFeatureFlag: NewYearFeatureFlag
    /**
     * openLink runs inside with(linkResolver), so the bare names there (context, analyticsTracker,
     * cartEventsFlag, certificateFeatureFlag, userSessionRepository, appPreferences, urlProvider)
     * are members of this object.
     */
    @Inject lateinit var linkResolver: BuyNavigator
    @Inject lateinit var appAnalyticsManager: AnalyticsTracker
    /**
     * Injected here but not read anywhere in this class.
     */
    @Inject lateinit var configProvider: ConfigProvider

    /**
     * Stays null until onCreate assigns it, and every reader uses !!, so any call that reaches the
     * binding before onCreate throws a NullPointerException.
     */
    var mainBinding: MainActivityBinding? = null

    companion object {

        /**
         * Returns a hidden badge TextView attached to the bottom-bar item whose menu id is viewId,
         * or null if no menu item has that id or any step throws. It assumes the nav view's first
         * child is the menu view and that menu indexes match child-view indexes; a failed cast is
         * caught, printed and turned into null. If several items share the id, the last matching
         * index wins.
         */
        fun addBadgeView(activity: MainActivity, viewId: Int): TextView? {
            try {
                val bottomNavigationView = activity.mainBinding!!.navView
                val v = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
                val bottomNavigationMenuView = v as ViewGroup
                val bottomNavigationView1 = activity.mainBinding!!.navView.menu
                var index = -1
                for (i in 0 until bottomNavigationView1.size()) {
                    if (bottomNavigationView1.getItem(i).itemId == viewId) {
                        index = i
                    }
                }

                // -1 stays only when the loop found no item with viewId, so no badge is created.
                if (index != -1) {
                    val badgeContainer = bottomNavigationMenuView.getChildAt(index) as BottomNavigationItemView
                    // With attachToRoot set to true, inflate returns the item view itself, so the
                    // findViewById call below searches the whole item and finds the badge just
                    // added to it.
                    val badgeLayout =
                        LayoutInflater.from(activity).inflate(R.layout.badge_placeholder, badgeContainer, true)
                    val badge: TextView = badgeLayout.findViewById(R.id.badge)
                    badge.visibility = View.GONE
                    return badge
                }
                return null
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }

    /**
     * Created lazily on first access and kept across configuration changes by the activity's
     * ViewModelStore.
     */
    override val mainViewModel: MainViewModel
            by viewModels<MainViewModel>()

    /**
     * These stay null when addBadgeView fails; the badge observers check them and then skip the
     * update.
     */
    internal var cartBadgeView: TextView? = null
    internal var favouritesBadgeView: TextView? = null

    /**
     * Only BottomBarVisibility is handled. The value is copied out first and applied in a
     * lifecycleScope coroutine, so it lands on the main thread and is dropped once the activity is
     * destroyed. bottomNavObserver also sets the bar's visibility, so whichever update comes last
     * wins.
     */
    override fun handleEvent(event: MainEvent) {
        when (event) {
            is MainEvent.BottomBarVisibility -> {
                val isVisible = event.isVisible
                lifecycleScope.launch {
                    mainBinding!!.navView.isVisible = isVisible
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?){

        // The splash screen is installed before super.onCreate and stays up while the
        // CallbackAdapter condition holds.
        installSplashScreen().setKeepOnScreenCondition(CallbackAdapter(this))
        super.onCreate(savedInstanceState)

        // Stores the referrer as the analytics screen name; this is null when the launch carries
        // no referrer.
        appAnalyticsManager.currentScreen = referrer?.toString()
        // Masks uiMode down to its night bits; only UI_MODE_NIGHT_YES selects the dark theme, and
        // UNDEFINED counts as light.
        val isNightMode =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        // The theme has to be set before the layout is inflated below, otherwise the inflated
        // views would resolve their attributes against the previous theme.
        applyTheme(isNightMode)

        val root = layoutInflater.inflate(R.layout.activity_main, null, false)

        // Each required child is checked, and a missing one fails startup with an exception naming
        // the resource id, instead of a null showing up later.
        val appInfoView = ViewBindings.findChildViewById<AppInfoView>(root, R.id.infoView)
        if (appInfoView == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.infoView)}")
        }

        val bottomNav = ViewBindings.findChildViewById<BottomNavigationView>(root, R.id.nav_view)
        if (bottomNav == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.nav_view)}")
        }

        val navHostContainer = ViewBindings.findChildViewById<FragmentContainerView>(root, R.id.nav_host_fragment_activity_main)
        if (navHostContainer == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.nav_host_fragment_activity_main)}")
        }

        // The root cast throws ClassCastException if activity_main's root is not a
        // ConstraintLayout. The nav host container is checked above but is not stored in the
        // binding.
        mainBinding = MainActivityBinding(
            rootView = root as ConstraintLayout,
            infoView = appInfoView,
            navView = bottomNav,
        )
        setContentView(root)

        // Looked up after setContentView because the FragmentContainerView creates its fragment
        // while the layout is attached; the cast requires that fragment to be a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment

        navController = navHostFragment.navController

        val navigationView = mainBinding!!.navView

        // Tab taps now navigate through the controller, and the selected tab follows the current
        // destination.
        navController?.let { navController ->
            NavigationUI.setupWithNavController(navigationView, navController)
        }

        // The flag's value is cast to Boolean and throws if it is anything else. Clearing the tint
        // list lets the holiday selector drawables show their own colours instead of being tinted.
        if (newYearFeatureFlag.get() as Boolean) {
            navigationView.itemIconTintList = null

            val menu = navigationView.menu
            menu.findItem(R.id.navigation_dashboard).setIcon(R.drawable.ny_selector_home)
            menu.findItem(R.id.navigation_catalog).setIcon(R.drawable.badge_ny)
            menu.findItem(R.id.navigation_favorites).setIcon(R.drawable.ny_selector_heart)
            menu.findItem(R.id.navigation_basket).setIcon(R.drawable.ny_selector_cart)
            menu.findItem(R.id.navigation_profile).setIcon(R.drawable.ny_selector_profile)
        }

        // A second tap on the current tab pops that tab's stack back to its root; the Boolean
        // result is discarded.
        navigationView.setOnItemReselectedListener { canNavigateTo(it) }

        // Must come after mainBinding is assigned, because addBadgeView reads
        // activity.mainBinding!!.
        cartBadgeView = addBadgeView(this, R.id.navigation_basket)
        favouritesBadgeView = addBadgeView(this, R.id.navigation_favorites)

        // Each flow gets its own coroutine so no collector blocks another; all of them end when
        // lifecycleScope is cancelled on destroy.
        lifecycleScope.launch { badgeCountObserver() }
        lifecycleScope.launch { favouritesBadgeObserver() }
        lifecycleScope.launch { bottomNavObserver() }
        lifecycleScope.launch { BottomNavObserver(this@MainActivity).observe() }
        // Directions emitted by the view model are navigated straight away; they are dropped if
        // navController is null.
        lifecycleScope.launch { mainViewModel.navigator.directions.collect { navController?.navigate(it) } }

        // The view model is initialised before the launch intent is handled, so a cold start from
        // a link or a push is routed once the observers are running.
        mainViewModel.init()
        intent?.let {
            handleIntent(it)
        }

        // A tapped in-app message opens its redirect URL through the same routing as deep links;
        // dismissals do nothing.
        val inAppMessageCallback = object : InAppCallback {
            override fun onInAppClick(id: String, redirectUrl: String, payload: String) {
                openLink(OpenType.NATIVE_OR_WEB, redirectUrl)
            }

            override fun onInAppDismissed(id: String) {}
        }

        Galvenor.registerInAppCallback(inAppMessageCallback)
    }

    /**
     * Sets the bar's visibility on every emission from mainViewModel.bottomNav until the scope is
     * cancelled.
     */
    private suspend fun bottomNavObserver() {
        val navigationView = mainBinding!!.navView
        mainViewModel.bottomNav
            .onEach { isVisible ->
                navigationView.isVisible = isVisible
            }
            .collect()
    }

    /**
     * Shows the cart count when it is positive and hides the badge otherwise. For example, 3 shows
     * "3" and 0 or -1 hides it. Each value is cast to Int, and a value of any other type throws in
     * the collector.
     */
    private suspend fun badgeCountObserver() {
        mainViewModel.badgeCount
            .onEach { badgeCount ->
                if (this.cartBadgeView != null) {
                    if ((badgeCount as Int) > 0) {

                        this.cartBadgeView!!.text = badgeCount.toString()
                        this.cartBadgeView!!.visibility = View.VISIBLE
                    } else {
                        this.cartBadgeView!!.visibility = View.GONE
                    }
                }
            }.collect()
    }

    /**
     * Same rule as the cart badge, driven by the favourites count, so 12 shows "12" and 0 hides
     * the badge.
     */
    private suspend fun favouritesBadgeObserver() {
        mainViewModel.badgeFavoritesCount
            .onEach { badgeCount ->
                if (this.favouritesBadgeView != null) {
                    if ((badgeCount as Int) > 0) {

                        this.favouritesBadgeView!!.text = badgeCount.toString()
                        this.favouritesBadgeView!!.visibility = View.VISIBLE
                    } else {
                        this.favouritesBadgeView!!.visibility = View.GONE
                    }
                }
            }.collect()
    }



    /**
     * A link delivered to the running activity takes the same path as the launch intent.
     * getIntent() is not replaced, so it still returns the original launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.handleIntent(intent)
    }


    /**
     * Chooses the day or night theme and matches the status-bar icons to it. With
     * isAppearanceLightStatusBars false the icons are drawn light for the dark theme; with true
     * they are drawn dark for the light theme.
     */
    fun applyTheme(isNightMode: Boolean) {
        if (
            isNightMode
        ) {
            setTheme(R.style.Theme_Galtano_night)

            val window = window
            val decorView = window.decorView
            val controller = WindowInsetsControllerCompat(window, decorView)

            controller.isAppearanceLightStatusBars = false // Для темной темы
        }
        else {
            setTheme(R.style.Theme_Galtano_light)

            val window = window
            val decorView = window.decorView
            val controller = WindowInsetsControllerCompat(window, decorView)

            controller.isAppearanceLightStatusBars = true // Для светлой темы
        }
    }

    /**
     * Routes one link and returns early if navController is not ready yet or link is null.
     * NATIVE_OR_WEB and NATIVE dispatch on the first path segment, with a few cases checking the
     * segment count, the sign-in state or a feature flag. WEB always opens a web view, and
     * NATIVE_OR_EXTERNAL hands the raw link to the system.
     */
    fun openLink(openType : OpenType, link : String?){
        val navController = navController ?: return

        link ?: return

        with(linkResolver) {
            val resolverContext = context
            // Every non-null link is tracked before routing, including links that end up opening
            // nothing.
            analyticsTracker.trackDeepLink(link)

            val uri = if (link.contains("galtano.ru")){
                if (!link.startsWith("https://") && !link.startsWith("http://")){
                    Uri.parse("https://" + link)
                }else{
                    Uri.parse(link)
                }
            }else{
                Uri.parse(link)
            }

            when(openType) {
                OpenType.NATIVE_OR_WEB, OpenType.NATIVE -> {
                    // Links with a path are routed by their first segment; links without one fall
                    // through to the host checks below.
                    if (uri.pathSegments.size > 0) {
                        val firstPathSegment = uri.pathSegments.firstOrNull()
                        when (firstPathSegment) {
                            "events" -> {
                                // With the flag on, a bare /events opens the events list and
                                // /events/{id} opens that event's page. Deeper paths, or the flag
                                // turned off, fall back to a web view of the full URL.
                                if (cartEventsFlag.get() as Boolean) {

                                    if (uri.pathSegments.size == 1) {
                                        BuyNavigator.navigate(navController, ActionOnlyNavDirections(R.id.action_buy_navigator_to_eventsFragment))

                                    } else if (uri.pathSegments.size == 2) {
                                        val eventId = uri.pathSegments[1]
                                        val eventPageArgs = EventPageArgs(eventId)
                                        BuyNavigator.navigate(navController, EventDetailNavAction(eventPageArgs))
                                    } else {
                                        val eventPageArgs = WebViewArgs(uri.toString(), "")
                                        BuyNavigator.navigate(navController, WebViewAction(eventPageArgs))
                                    }
                                } else {
                                    val eventPageArgs = WebViewArgs(uri.toString(), "")
                                    BuyNavigator.navigate(navController, WebViewAction(eventPageArgs))
                                }
                            }

                            "certificate" -> {

                                // Only a bare /certificate with the flag on opens the native
                                // screen; anything else under certificate opens in a web view.
                                if (certificateFeatureFlag.get() as Boolean && uri.pathSegments.size == 1) {
                                    BuyNavigator.navigate(navController, ActionOnlyNavDirections(R.id.action_buy_navigator_to_certificateFragment))
                                } else {
                                    val courseDetailArgs = WebViewArgs(uri.toString(), "")
                                    BuyNavigator.navigate(navController, WebViewAction(courseDetailArgs))
                                }
                            }

                            "bookqr" ->{
                                // The debug logs print the incoming URI's parts before and after
                                // the rewrite below.
                                Logger.tag("LINK_RESOLVER").d("\n\n\n________________START_NEW_______________")
                                Logger.tag("LINK_RESOLVER").d("string: ${uri}")
                                Logger.tag("LINK_RESOLVER").d("${".host: "}${uri.scheme}")
                                Logger.tag("LINK_RESOLVER").d("${".host: "}${uri.host}")
                                Logger.tag("LINK_RESOLVER").d("${".path: "}${uri.path}")
                                Logger.tag("LINK_RESOLVER").d("${".query: "}${uri.query}")
                                Logger.tag("LINK_RESOLVER").d(".pathSegments: ${uri.pathSegments}")
                                Logger.tag("LINK_RESOLVER").d(".queryParameterNames: ${uri.queryParameterNames}")

                                val inShopUri = Uri.Builder().apply {
                                    scheme("https")
                                    authority("inshop.galtano.ru")

                                    val bookId = uri.getQueryParameter("bookId")
                                    if (bookId != null) {
                                        path("/product/$bookId/")
                                    }

                                    // The values are encoded with Uri.encode and then passed
                                    // through encodedQuery, so the builder does not encode them a
                                    // second time.
                                    val queryBuilder = StringBuilder()

                                    val ptId = uri.getQueryParameter("PT_ID")
                                    if (ptId != null) {
                                        queryBuilder.append("PT_ID=${Uri.encode(ptId)}")
                                    }

                                    val addInfo = uri.getQueryParameter("addInfo")
                                    if (addInfo != null) {
                                        if (queryBuilder.isNotEmpty()) {
                                            queryBuilder.append("&")
                                        }
                                        queryBuilder.append("addInfo=${Uri.encode(addInfo)}")
                                    }

                                    encodedQuery(queryBuilder.toString())
                                }.build()

                                Logger.tag("LINK_RESOLVER IN_SHOP").d("\n\n\n________________START_NEW_______________")
                                Logger.tag("LINK_RESOLVER IN_SHOP").d("string: ${inShopUri}")
                                Logger.tag("LINK_RESOLVER IN_SHOP").d("${".host: "}${inShopUri.host}")
                                Logger.tag("LINK_RESOLVER IN_SHOP").d("${".path: "}${inShopUri.path}")
                                Logger.tag("LINK_RESOLVER IN_SHOP").d("${".query: "}${inShopUri.query}")
                                Logger.tag("LINK_RESOLVER IN_SHOP").d(".pathSegments: ${inShopUri.pathSegments}")
                                Logger.tag("LINK_RESOLVER IN_SHOP").d(".queryParameterNames: ${inShopUri.queryParameterNames}")

                                val args = WebViewArgs(inShopUri.toString(), "")
                                BuyNavigator.navigate(navController, WebViewAction(args))
                            }

                            "corporate" -> {
                                val courseDetailArgs = WebViewArgs(uri.toString(), "")
                                BuyNavigator.navigate(navController, WebViewAction(courseDetailArgs))
                            }
                            "about","feedback","help","contacts","terms" -> {
                                val courseDetailArgs = WebViewArgs(uri.toString(), "")
                                BuyNavigator.navigate(navController, WebViewAction(courseDetailArgs))
                            }

                            "bonus-program" -> {
                                val courseDetailArgs = WebViewArgs(uri.toString(), "")
                                BuyNavigator.navigate(navController, WebViewAction(courseDetailArgs))
                            }

                            "novye-knigi","author","skoro-v-prodazhe","brand","serie","knigi-bestsellery" -> {
                                // Listing pages pass the whole URL to the product list, which
                                // loads the items by link.
                                val byLink = ProductScreenArgs.ByLink(uri.toString())
                                BuyNavigator.navigate(navController, ProductListNavAction(byLink))
                            }

                            "sales"->{
                                // /sales opens the sales list and /sales/{slug} opens a
                                // constructor page for "/sales/{slug}"; a link with three or more
                                // segments opens nothing.
                                if (uri.pathSegments.size == 1){

                                    BuyNavigator.navigate(navController, ActionOnlyNavDirections(R.id.action_buy_navigator_to_salesFragment))
                                }else if (uri.pathSegments.size == 2){
                                    val string1 = uri.pathSegments[0]
                                    val string2 = uri.pathSegments[1]

                                    val contentUrl = "/"+string1+"/"+string2
                                    val constructorArgs = ConstructorArgs(contentUrl, 4)
                                    BuyNavigator.navigate(navController, ConstructorNavAction(constructorArgs))
                                }
                            }

                            "news"->{
                                // Same split as sales: the bare /news opens the list, and
                                // /news/{slug} opens the constructor page for "/news/{slug}".
                                if (uri.pathSegments.size == 1){
                                    BuyNavigator.navigate(navController, ActionOnlyNavDirections(R.id.action_buy_navigator_to_newsFragment))
                                }else if (uri.pathSegments.size == 2){
                                    val string1 = uri.pathSegments[0]
                                    val string2 = uri.pathSegments[1]

                                    val contentUrl = "/"+string1+"/"+string2
                                    val constructorArgs = ConstructorArgs(contentUrl, 5)
                                    BuyNavigator.navigate(navController, ConstructorNavAction(constructorArgs))
                                }
                            }

                            "discount"->{
                                // Every discount link opens the discounted-products list; the rest
                                // of the path is ignored.
                                BuyNavigator.navigate(navController, ProductListNavAction(ProductScreenArgs.BySourceType.DiscountedProducts))
                            }

                            "shops"->{
                                BuyNavigator.navigate(navController, ActionOnlyNavDirections(R.id.action_buy_navigator_to_shopsFragment))
                            }
                            "catalog"->{
                                // A bare /catalog selects the catalog tab and pops it to its root,
                                // but only when the context is this activity. For /catalog/{slug}
                                // the id is the number after the last hyphen, so "fiction-123"
                                // gives 123, while "fiction" gives null and opens nothing.
                                if (uri.pathSegments.size == 1){
                                    if (resolverContext is MainActivity) {
                                        NavigationUI.onNavDestinationSelected(resolverContext.findMenuItem(BasketDestination.catalog), navController)
                                        resolverContext.selectCurrentItem()
                                    }

                                }else if(uri.pathSegments.size == 2){
                                    val id = uri.pathSegments[1]
                                        .split("-").last().toIntOrNull()
                                    if (id != null){
                                        BuyNavigator.navigate(navController, CatalogDestination(id))
                                    }
                                }
                            }
                            "selections"->{
                                // The selection id is the text after the last hyphen and is kept
                                // as a String, so "summer-reads-15" gives "15" and a slug with no
                                // hyphen is used whole. split always returns at least one element,
                                // so lastOrNull is not null here.
                                if (uri.pathSegments.size == 1){
                                    BuyNavigator.navigate(navController, ActionOnlyNavDirections(R.id.action_buy_navigator_to_pageSelectionBottomSheet))
                                }else if (uri.pathSegments.size == 2){
                                    val string1 = uri.pathSegments[1]
                                    val id = string1.split("-").lastOrNull()
                                    if (id != null){
                                        val pageSelectionDetailArgs = PageSelectionDetailArgs(id)

                                        BuyNavigator.navigate(navController, PageSelectionDetailNavAction(pageSelectionDetailArgs))
                                    }
                                }
                            }

                            "game_60seconds"->{
                                // A signed-in user goes straight into GameActivity. Anyone else is
                                // sent to the game destination with a vertical slide animation,
                                // through navController directly instead of BuyNavigator.
                                if(userSessionRepository.isAuthorized()) {
                                    GameActivity.launch(context = resolverContext)
                                }else{
                                    navController.navigate(
                                        ActionOnlyNavDirections(R.id.action_buy_navigator_to_game_60secondse),
                                        navOptions { applyAnimation(NavAnimationType.SLIDE_VERTICAL) },
                                    )
                                }
                            }
                            "product"->{
                                // Needs at least two segments; the product id is the integer after
                                // the last hyphen of the second one, so /product/some-book-98765
                                // opens product 98765. A non-numeric tail opens nothing.
                                if (uri.pathSegments.size >= 2) {
                                    val productId = uri.pathSegments[1]
                                        .split("-").last().toIntOrNull()

                                    productId?.let {
                                        val directions = ProductDirections.toProduct(it)
                                        BuyNavigator.navigate(navController, directions)
                                    }
                                }
                            }
                            "search"->{
                                // A present q, even an empty one, opens the results for that
                                // query; without q the plain search screen opens.
                                val query = uri.getQueryParameter("q")
                                if (query != null ){
                                    BuyNavigator.navigate(navController, SearchResultAction(query))
                                }else {
                                    BuyNavigator.navigate(navController, ActionOnlyNavDirections(R.id.action_buy_navigator_to_searchFragment))
                                }
                            }
                            "personal" ->{
                                // Trailing slashes are trimmed before matching, so
                                // "/personal/cart/" matches "/personal/cart". Tab targets select
                                // the tab and then call selectCurrentItem to pop it to its root.
                                // Pages that need an account fall back to the profile tab when the
                                // user is not signed in.
                                when (uri.path?.trimEnd('/')) {
                                    "/personal" -> {
                                        if (resolverContext is MainActivity) {
                                            NavigationUI.onNavDestinationSelected(resolverContext.findMenuItem(BasketDestination.profile), navController)
                                            resolverContext.selectCurrentItem()
                                        }
                                    }

                                    "/personal/cart" -> {
                                        if (resolverContext is MainActivity) {
                                            NavigationUI.onNavDestinationSelected(resolverContext.findMenuItem(BasketDestination.basket), navController)
                                            resolverContext.selectCurrentItem()
                                        }
                                    }

                                    "/personal/favorites" -> {
                                        if (resolverContext is MainActivity) {
                                            NavigationUI.onNavDestinationSelected(resolverContext.findMenuItem(BasketDestination.favourites), navController)
                                            resolverContext.selectCurrentItem()
                                        }
                                    }

                                    "/personal/cert" -> {
                                        // A signed-in user with the certificate flag off gets no
                                        // navigation at all.
                                        if (userSessionRepository.isAuthorized()) {
                                            if (certificateFeatureFlag.get() as Boolean) {
                                                BuyNavigator.navigate(navController, ActionOnlyNavDirections(R.id.action_buy_navigator_to_giftCertificatesFragment))
                                            }
                                        } else {
                                            if (resolverContext is MainActivity) {
                                                NavigationUI.onNavDestinationSelected(resolverContext.findMenuItem(BasketDestination.profile), navController)
                                                resolverContext.selectCurrentItem()
                                            }
                                        }
                                    }

                                    "/personal/card" -> {
                                        if (resolverContext is MainActivity) {
                                            NavigationUI.onNavDestinationSelected(resolverContext.findMenuItem(BasketDestination.profile), navController)
                                            resolverContext.selectCurrentItem()
                                        }
                                    }

                                    "/personal/orders" -> {
                                        if (userSessionRepository.isAuthorized()) {
                                            BuyNavigator.navigate(navController, ActionOnlyNavDirections(R.id.action_buy_navigator_to_personalOrdersFragment))
                                        } else {
                                            if (resolverContext is MainActivity) {
                                                NavigationUI.onNavDestinationSelected(resolverContext.findMenuItem(BasketDestination.profile), navController)
                                                resolverContext.selectCurrentItem()
                                            }
                                        }
                                    }

                                    "/personal/recommendation" -> {
                                        val byLink = ProductScreenArgs.ByLink(uri.toString())
                                        BuyNavigator.navigate(navController, ProductListNavAction(byLink))
                                    }

                                    "/personal/reservations" -> {
                                        if (userSessionRepository.isAuthorized()) {
                                            BuyNavigator.navigate(navController, ActionOnlyNavDirections(R.id.action_buy_navigator_to_reservedOrdersFragment))
                                        } else {
                                            if (resolverContext is MainActivity) {
                                                NavigationUI.onNavDestinationSelected(resolverContext.findMenuItem(BasketDestination.profile), navController)
                                                resolverContext.selectCurrentItem()
                                            }
                                        }
                                    }

                                    "/personal/reviews" -> {
                                        if (userSessionRepository.isAuthorized()) {
                                            BuyNavigator.navigate(navController, ActionOnlyNavDirections(R.id.action_buy_navigator_to_scheduledEventsStatesFragment))
                                        } else {
                                            if (resolverContext is MainActivity) {
                                                NavigationUI.onNavDestinationSelected(resolverContext.findMenuItem(BasketDestination.profile), navController)
                                                resolverContext.selectCurrentItem()
                                            }
                                        }
                                    }
                                    "/personal/bookvolet" -> {
                                        BuyNavigator.navigate(navController, ActionOnlyNavDirections(R.id.action_buy_navigator_to_bookvoletFragment))
                                    }
                                    "/personal/library" -> {
                                        if (userSessionRepository.isAuthorized()) {
                                            BuyNavigator.navigate(navController, ActionOnlyNavDirections(R.id.action_buy_navigator_to_libraryFragment))
                                        } else {
                                            if (resolverContext is MainActivity) {
                                                NavigationUI.onNavDestinationSelected(resolverContext.findMenuItem(BasketDestination.profile), navController)
                                                resolverContext.selectCurrentItem()
                                            }
                                        }
                                    }
                                    "/personal/settings" -> {
                                        if (resolverContext is MainActivity) {
                                            NavigationUI.onNavDestinationSelected(resolverContext.findMenuItem(BasketDestination.profile), navController)
                                            resolverContext.selectCurrentItem()
                                        }
                                    }
                                    else->{

                                        // Detail paths are matched by substring and take the last
                                        // path segment as the id, so "/personal/orders/detail/555"
                                        // opens order "555".
                                        if (uri.path?.contains("personal/orders/detail") == true){

                                            if (userSessionRepository.isAuthorized()) {
                                                val string = uri.pathSegments.last()
                                                BuyNavigator.navigate(navController, OrderDetailAction(string))
                                            } else {
                                                if (resolverContext is MainActivity) {
                                                    NavigationUI.onNavDestinationSelected(resolverContext.findMenuItem(BasketDestination.profile), navController)
                                                    resolverContext.selectCurrentItem()
                                                }
                                            }
                                        }else if (uri.path?.contains("personal/reservations/detail") == true) {
                                            if (userSessionRepository.isAuthorized()) {
                                                val string = uri.pathSegments.last()
                                                val args = ReservationDetailArgs(string)
                                                BuyNavigator.navigate(navController, ReservedOrderDetailAction(args))
                                            } else {
                                                if (resolverContext is MainActivity) {
                                                    NavigationUI.onNavDestinationSelected(resolverContext.findMenuItem(BasketDestination.profile), navController)
                                                    resolverContext.selectCurrentItem()
                                                }
                                            }
                                        }else{
                                            val courseDetailArgs = WebViewArgs(uri.toString(), "")
                                            BuyNavigator.navigate(navController, WebViewAction(courseDetailArgs))
                                        }
                                    }
                                }
                            }
                            else -> {
                                // Страницы конструктора ищутся по первому сегменту пути
                                val stringSet = appPreferences.storage.sharedPreferences.getStringSet("CONSTRUCTOR_PAGES", emptySet())
                                val constructorPage = (stringSet?.toList() ?: emptyList()).firstOrNull { page ->
                                    val firstSegment = uri.pathSegments.firstOrNull() ?: ""
                                    page.isNotEmpty() && !uri.path.isNullOrEmpty() && page.split("/").contains(firstSegment)
                                }

                                if (constructorPage != null) {
                                    // The whole path, not just the matched page, is passed to the
                                    // constructor screen.
                                    val constructorArgs = ConstructorArgs(uri.path ?: "", 3)
                                    BuyNavigator.navigate(navController, ConstructorNavAction(constructorArgs))
                                } else if (openType == OpenType.NATIVE) {
                                    val activity = resolverContext as MainActivity
                                    NavigationUI.onNavDestinationSelected(activity.findMenuItem(BasketDestination.dashboard), navController)
                                    activity.selectCurrentItem()
                                } else {
                                    val courseDetailArgs = WebViewArgs(uri.toString(), "")
                                    BuyNavigator.navigate(navController, WebViewAction(courseDetailArgs))
                                }
                            }
                        }
                    } else if (uri.host == "galtano.ru" || uri.host == "www.galtano.ru") {
                        val activity = resolverContext as MainActivity
                        NavigationUI.onNavDestinationSelected(activity.findMenuItem(BasketDestination.dashboard), navController)
                        activity.selectCurrentItem()
                    } else if (uri.toString() == "https://inshop.galtano.ru") {
                        val s = uri.toString()
                        val url = urlProvider.getInShopUrl(uri.toString())

                        val h = "https://inshop.galtano.ru"
                        val courseDetailArgs = WebViewArgs(s.replace(h, url), "")
                        BuyNavigator.navigate(navController, WebViewAction(courseDetailArgs))
                    } else {
                        val courseDetailArgs = WebViewArgs(uri.toString(), "")
                        BuyNavigator.navigate(navController, WebViewAction(courseDetailArgs))
                    }
                }

                OpenType.WEB -> {
                    val courseDetailArgs = WebViewArgs(uri.toString(), "")
                    BuyNavigator.navigate(navController, WebViewAction(courseDetailArgs))
                }

                // Re-parses the raw link instead of the https-prefixed uri and hands it to the
                // system. runCatching swallows any failure, such as no app being able to handle
                // the link, so the tap then does nothing.
                OpenType.NATIVE_OR_EXTERNAL -> {
                    runCatching {
                        val externalUri = Uri.parse(link)
                        resolverContext.startActivity(Intent(Intent.ACTION_VIEW, externalUri), null)
                    }
                }
            }
        }
    }

    /**
     * Checks in a fixed order: the SID login callback scheme first, then whether the SDK
     * recognises a push click, then any VIEW intent with data. An intent that matches none of
     * these is only reported to CrashReporter with its scheme, action and data.
     */
    fun handleIntent(intent: Intent) {
        if (intent.scheme == "galtano-sberid") {
            val idAuthResult = SID.Login.getIDAuthResult(intent)

            // The login result is passed on through the shared flows; no navigation happens here.
            mainActivityFlows.onSberIdAuthResult(idAuthResult)
        } else if (
            Galvenor.onPushClicked(this, intent)
        ) {
            // The push URL may be null, and openLink then returns without doing anything.
            val string = Galvenor.getUrlFromPushIntent(intent)

            val b = OpenType.NATIVE_OR_WEB
            openLink(b, string)
        }
        else if (Intent.ACTION_VIEW == intent.action && intent.data != null) {

            // Deep links update the analytics screen from the referrer again, because this can run
            // long after onCreate.
            appAnalyticsManager.currentScreen = referrer?.toString()
            val string = intent.data.toString()
            val b = OpenType.NATIVE_OR_WEB

            openLink(b, string)
        }
        else {
            CrashReporter.report(
                IllegalArgumentException(
                    "Получен Intent, но не понятно что с ним делать"
                ),
                extras = mapOf(
                    Pair("scheme", "${intent.scheme}"),
                    Pair("action", "${intent.action}"),
                    Pair("data", "${intent.data}")
                )
            )
        }
    }

    /**
     * Runs canNavigateTo for the tab that is already selected, so after onNavDestinationSelected
     * picks a tab, its stack is popped to the root. findItem's result is forced with !!, so this
     * throws if the selected id is not in the menu.
     */
    fun selectCurrentItem() {
        val bottomNavigationView = mainBinding!!.navView
        val menu = bottomNavigationView.menu

        val selectedId = mainBinding!!.navView.selectedItemId
        val selectedItem = menu.findItem(selectedId)!!

        canNavigateTo(selectedItem)
    }

    /**
     * Returns true only if the back stack was popped to the tab's root. popBackStack(id, false)
     * keeps that destination and returns false when it is not on the stack. The current fragment
     * is taken as the first fragment in the host's child manager, and indexing [0] throws if the
     * host has no child fragments yet.
     */
    fun canNavigateTo(menuItem: MenuItem): Boolean {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)

        val currentFragment = navHostFragment?.let { fragment ->
            fragment.childFragmentManager.fragments[0]
        }

        val navigated = when (menuItem.itemId) {
            // When the dashboard is already showing, nothing is popped and the result is false.
            R.id.navigation_dashboard -> {
                if (currentFragment !is DashboardFragment) {
                    navController?.popBackStack(R.id.dashboardFragment, false)
                } else {
                    false
                }
            }
            // The basket tab pops unconditionally, whatever fragment is showing.
            R.id.navigation_basket -> {
                navController?.popBackStack(R.id.basketFragment, false)
            }
            R.id.navigation_catalog -> {
                if (currentFragment !is CatalogFragment) {
                    // Tries the news catalog root first and falls back to the catalog root only
                    // when that pop fails. If the first pop succeeds, the else branch yields true;
                    // with a null controller it yields false.
                    if (navController?.popBackStack(R.id.newsCatalogFragment, false) == false) {
                        navController?.popBackStack(R.id.catalogFragment, false)
                    } else {
                        navController != null
                    }
                } else {
                    // When a CatalogFragment is showing, a pop happens only if the current
                    // destination is not already the catalog root.
                    if (navController?.currentDestination?.id == R.id.catalogFragment) {
                        false
                    } else {
                        navController?.popBackStack(R.id.catalogFragment, false)
                    }
                }
            }
            R.id.navigation_favorites -> {
                if (currentFragment !is FavouritesFragment) {
                    navController?.popBackStack(R.id.favouritesFragment, false)
                } else {
                    false
                }
            }
            // Unlike the other tabs, profile pops to the id action_profileFragment.
            R.id.navigation_profile -> {
                navController?.popBackStack(
                    R.id.action_profileFragment, false
                )
            }
            else -> {
                false
            }
        }

        // A null result means navController was null and is treated as no navigation.
        return navigated ?: false
    }

    /**
     * Looks the tab up by its position, not its id, so the bottom menu's item order has to match
     * BasketDestination.position; an index outside the menu makes getItem throw.
     */
    fun findMenuItem(tab: BasketDestination): MenuItem {
        val bottomNavigationView1 = mainBinding!!.navView
        val bottomNavigationMenu = bottomNavigationView1.menu
        return bottomNavigationMenu.getItem(tab.position)
    }
}
