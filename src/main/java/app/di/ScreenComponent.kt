/*
 * Wires the app's screen view models for Hilt. ScreenComponent holds one SwitchingProvider per
 * view model, with ids 0 to 72, and getHiltViewModelMap() registers each provider under the view
 * model's fully qualified class name. A provider's get() uses its id to pick a when branch that
 * builds the view model on the spot. It takes long-lived services from AppComponent providers and
 * the SavedStateHandle from the owning ScreenComponent. Helper methods such as checkoutPresenter()
 * and searchRepository() construct new objects on each call, so nothing built here is shared
 * between view models. Nearly every branch then sets storeRedirectAction, either through apply or
 * through a companion inject helper.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ui.actions.AboutAppViewModelFactory
import app.compose.widgets.ServiceHolder as AuthAnalytics
import app.analytics.checkout.CheckoutAnalytics
import app.analytics.events.ContentAnalytics
import app.analytics.product.ProductCardAnalytics
import app.analytics2.AnalyticsHolder
import app.analytics.AnalyticsTracker
import app.analytics.tracking.CheckoutTracker
import featureflags.FeatureFlagStore
import app.basket3.BasketActor
import app.basket3.ProductPager
import app.basket3.CatalogReducer
import app.basket3.BasketReducer
import app.basket4.CartState
import app.dispatch.CheckoutPresenter
import app.checkout.rx.CheckoutActor
import checkout2.CheckoutState
import app.address.AddressSuggestionRepository
import seldenex.SeldeNexRepository
import app.checkout4.CheckoutRepository
import app.constructor2.ConstructorDataSource
import app.event2.EventRepository
import app.filters3.FiltersRepository
import matchfilter.SuggestionRepository
import app.notifications3.NotificationRepository
import orders.repository.OrderRepositoryImpl
import app.pageselection2.PageSelectionDataSource
import promo.repository.PromoRepository
import app.store.StoreRedirectAction
import sytetra.ReviewPhotoRepository
import app.matchfilter.SearchRepository
import app.delivery.courier.CourierReducer
import courier.CourierState
import app.delivery.post.PostActor
import app.delivery.post.PostReducer
import delivery.MailState
import app.selectdelivery.SelectDeliveryActor
import app.selectdelivery.SelectDeliveryNewsPublisher
import app.selectdelivery.SelectDeliveryReducer
import app.selectdelivery.SelectedShopStore
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.mainfeature.model.SelectDeliveryState
import app.viewmodel.PaymentEpic
import app.viewmodel.ViewModelBinding
import payment.feature.CarouselPager
import reducer.PickupActions
import app.pickup.reducer.PickupWishActor
import app.pickup.reducer.PickupEffectReducer
import pickup.PickupState
import catalog.category.CategoryRepository
import catalog.domain.ProductsLoader
import app.constructor.ConstructorInteractor
import app.domain.delivery.DeliveryInfoSource
import app.event.ProductSearchInteractor
import app.filters2.FiltersInteractor
import search.PlatformSearchRepository
import app.state2.NotificationInteractor
import app.scripting.ScriptEvaluator
import app.pageselection.ProductPageLoader
import app.products3.FavoriteProductActions
import app.actions.ScreenDependencies
import app.paging.reservations.ReservationsViewModel
import app.review.ReviewRepository
import app.domain.search.SearchProductsRepositoryImplementation
import app.events.store.EventListStore
import app.handlers.ProductEventHandler as EventPageReducer
import app.game.GameResources
import app.interactors.AddressSuggestionInteractor
import app.paymentmethods.PaymentMethodsActor
import app.paymentmethods.PaymentMethodsNewsPublisher
import app.paymentmethods.PaymentMethodsReducer
import paymentfeature.SoundRecorder
import app.paymentmethods.state.PaymentMethodsState
import productlist.ResultDispatcher
import sort.SortRepository
import app.sorts.SortRemoteDataSource
import productsource.ProductSourceMarker
import productsource.ProductSourceSentinel
import app.profile.compose.ProfileState
import app.receiver.ReceiverState
import app.settings.SettingsState
import app.shops.ShopsInteractor
import app.flags.FeatureFlag
import validation.OrderValidator as InputValidator
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.internal.Provider
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesReducer
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsReducer
import ru.galtano.mobile.ui.featureScreens.profile.ProfileActionHandler
import ru.galtano.mobile.ui.featureScreens.profile.ProfileReducer
import ru.galtano.mobile.ui.featureScreens.settings.SettingsActor
import ru.galtano.mobile.ui.featureScreens.settings.SettingsReducer

/**
 * Holds the SavedStateHandle that every branch passes on, and the AppComponent that supplies
 * shared services. Every provider field below captures this instance, so a provider always reads
 * this component's handle and helpers. The LambdaFactoryC base receives the view model maps
 * through the two overrides getHiltViewModelMap() and getHiltViewModelAssistedMap().
 */
class ScreenComponent(
    val appComponent: AppComponent,
    activityRetainedComponent: ActivityRetainedComponent,
    val savedStateHandle: SavedStateHandle,
) : LambdaFactoryC() {
    /**
     * Each field pairs the same appComponent and this component with a fixed id. The id alone
     * picks what get() builds, so it must match a branch in SwitchingProvider.get(). The field
     * must also be put into getHiltViewModelMap() to be reachable. Id 0 builds AboutAppViewModel
     * through its factory and then the companion inject helper.
     */
    val aboutAppPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 0
    )

    val applyCertificatePresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 1
    )

    val articlesListPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 2
    )

    val authPhoneInputPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 3
    )

    val authSmsInputPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 4
    )

    val elvoViaPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 5
    )

    val basketPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 6
    )

    val seldeNexPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 7
    )

    val seldeNexTransactionsPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 8
    )

    val cancelOrderPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 9
    )

    val cardPaymentPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 10
    )

    val catalogPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 11
    )

    val certificateCheckoutPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 12
    )

    val certificateOrderListPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 13
    )

    val certificateThanksPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 14
    )

    val checkoutScreenPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 15
    )

    /**
     * Id 16 builds app.chrometab.SavedStateStore, and the map registers this provider under that
     * class name.
     */
    val chromeTabPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 16
    )

    val citySelectPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 17
    )

    val constructorPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 18
    )

    val dashboardPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 19
    )

    val featureFlagsPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 20
    )

    val userInfoPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 21
    )

    val defaultPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 22
    )

    val eventsPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 23
    )

    val eventPagePresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 24
    )

    val favouritesPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 25
    )

    val filtersPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 26
    )

    val flappyBirdGamePresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 27
    )

    val fullscreenVideoPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 28
    )

    val galleryPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 29
    )

    val ladderFilterPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 30
    )

    /**
     * Id 31 builds app.ui.paged.ProductListViewModel, which is also the key this field is
     * registered under.
     */
    val libraryPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 31
    )

    /**
     * Id 32 builds MainViewModel, the one branch that sets no storeRedirectAction.
     */
    val mainPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 32
    )

    val matchFilterPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 33
    )

    /**
     * Id 34 builds app.reviews.ui.ReviewListViewModel, and this field is registered under that
     * key.
     */
    val productListPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 34
    )

    /**
     * Id 35 builds a different ReviewListViewModel, from app.review2. The map tells the review
     * list classes apart only by their package.
     */
    val reviewListPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 35
    )

    val cyteRenPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 36
    )

    val notificationSettingsPresenter =
        SwitchingProvider<ViewModel>(appComponent, this, 37)

    val onboardingNotificationsPresenter =
        SwitchingProvider<ViewModel>(appComponent, this, 38)

    val onboardingPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 39
    )

    val orderDetailPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 40
    )

    val ordersListPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 41
    )

    val pageSelectionDetailPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 42
    )

    val pageSelectionListPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 43
    )

    val pickupPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 44
    )

    val preorderPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 45
    )

    val productCardPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 46
    )

    /**
     * Id 47 builds app.product2.ProductScreenViewModel and is registered under that name.
     */
    val volumePresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 47
    )

    val profilePresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 48
    )

    /**
     * Id 49 builds PromoConstructorListViewModel.
     */
    val collectionsPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 49
    )

    val promoDetailPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 50
    )

    val promoProductsPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 51
    )

    val qrCodeSeldeNexPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 52
    )

    val reservationDetailPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 53
    )

    val reservationMapPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 54
    )

    val reservationPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 55
    )

    val reservationListPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 56
    )

    /**
     * Id 57 builds a third ReviewListViewModel, from app.reviewlist.ui2.
     */
    val productReviewsPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 57
    )

    /**
     * Id 58 builds debug.SbpPaymentViewModel.
     */
    val orderPaymentPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 58
    )

    val searchPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 59
    )

    val searchSuggestionsPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 60
    )

    val addressSearchPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 61
    )

    val selectDeliveryPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 62
    )

    val selectPaymentPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 63
    )

    val selectReceiverPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 64
    )

    val settingsPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 65
    )

    val sellaRioPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 66
    )

    val signupPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 67
    )

    /**
     * Id 68 builds SimilarProductsViewModel.
     */
    val shelfPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 68
    )

    val zenriMexPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 69
    )

    /**
     * Id 70 builds WebViewViewModel, the key this field is registered under.
     */
    val accountPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 70
    )

    /**
     * Id 71 builds VelsaVanViewModel.
     */
    val feedbackPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 71
    )

    /**
     * Id 72 is the highest id. Adding a view model takes three steps: a new id here, a new branch
     * in get(), and a new put() in the map. An id with no branch makes get() throw AssertionError.
     */
    val writeReviewPresenter = SwitchingProvider<ViewModel>(
        appComponent, this, 72
    )

    /**
     * Static helpers that SwitchingProvider calls with the component passed in explicitly. The
     * inject helpers run after construction and assign a new StoreRedirectAction to the view model
     * each time they are called.
     */
    companion object {
        // Returns the handle given to the constructor. Branches from 17 on read the
        // savedStateHandle field directly, which is the same object.
        @JvmStatic
        fun savedStateHandleOf(component: ScreenComponent): SavedStateHandle {
            return component.savedStateHandle
        }

        // Used only by branch 0, after AboutAppViewModelFactory.create() has returned the
        // instance. It cannot run earlier because it writes a property of that instance.
        @JvmStatic
        fun injectAboutAppViewModel(
            component: ScreenComponent,
            viewModel: ru.galtano.mobile.ui.featureScreens.aboutApp.AboutAppViewModel,
        ) {
            viewModel.storeRedirectAction = component.storeRedirectAction()
        }

        // Branch 1's counterpart of injectAboutAppViewModel, for CertificateViewModel.
        @JvmStatic
        fun injectApplyCertificateViewModel(component: ScreenComponent, viewModel: app.ui.screens2.CertificateViewModel) {
            viewModel.storeRedirectAction = component.storeRedirectAction()
        }

        // Branch 2's counterpart, for ArticlesListViewModel.
        @JvmStatic
        fun injectArticlesListViewModel(component: ScreenComponent, viewModel: app.article.ui.ArticlesListViewModel) {
            viewModel.storeRedirectAction = component.storeRedirectAction()
        }
    }

    /**
     * Builds a new chain on each call: a SortRemoteDataSource over the platform API and app info,
     * wrapped by a SortRepository that also takes appComponent's sort cache, wrapped by a
     * ResultDispatcher. Branches 11, 18, 47 and 59 call it, so each of those view models gets its
     * own chain. The cache object is whatever appComponent.sortCache supplies.
     */
    fun productSectionsUseCase(): ResultDispatcher {
        return ResultDispatcher(
            SortRepository(
                SortRemoteDataSource(
                    this.appComponent.platformApiService.get(),
                    this.appComponent.appInfoProvider.get()
                ), this.appComponent.sortCache.get()
            )
        )
    }

    /**
     * Builds a new class-to-provider map on each call. Keys are fully qualified class names held
     * as strings, and LazyClassKeyMap matches a requested Class against them by name. Guava's
     * builder keeps insertion order, and build() throws IllegalArgumentException if a key repeats,
     * so each class name may appear only once. The 73 given to builderWithExpectedSize only sizes
     * the builder; it neither limits nor checks the count.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
        return LazyClassKeyMap.of(
            ImmutableMap.builderWithExpectedSize<String, Provider<ViewModel>>(73).put(
                "ru.galtano.mobile.ui.featureScreens.aboutApp.AboutAppViewModel",
                this.aboutAppPresenter
            ).put("app.ui.screens2.CertificateViewModel", this.applyCertificatePresenter).put("app.article.ui.ArticlesListViewModel", this.articlesListPresenter)
                .put("app.auth.phoneinput.AuthPhoneInputViewModel", this.authPhoneInputPresenter).put("app.auth.smsinput.AuthSmsInputViewModel", this.authSmsInputPresenter)
                .put("app.elvovia.ElvoViaViewModel", this.elvoViaPresenter).put("ru.galtano.mobile.ui.featureScreens.basket.BasketViewModel", this.basketPresenter)
                .put("app.seldenex.MemberLevelViewModel", this.seldeNexPresenter).put("app.brisatec.SeldeNexTransactionsViewModel", this.seldeNexTransactionsPresenter)
                .put("app.ui.cancelorder.DetailViewModel", this.cancelOrderPresenter).put("cardpayment.CardPaymentViewModel", this.cardPaymentPresenter)
                .put("app.callbacks.CatalogViewModel", this.catalogPresenter).put("app.ui.lambdas3.CertificateCheckoutViewModel", this.certificateCheckoutPresenter)
                .put("app.cysatec.CertificateOrderListViewModel", this.certificateOrderListPresenter).put("app.certificate4.CertificateThanksViewModel", this.certificateThanksPresenter)
                .put("checkout.navigation.CheckoutViewModel", this.checkoutScreenPresenter).put("app.chrometab.SavedStateStore", this.chromeTabPresenter)
                .put("app.city2.CitySelectViewModel", this.citySelectPresenter).put("constructor.ConstructorViewModel", this.constructorPresenter)
                .put("ru.galtano.mobile.ui.featureScreens.dashboard.DashboardViewModel", this.dashboardPresenter)
                .put("app.ui.shared.FeatureFlagsViewModel", this.featureFlagsPresenter).put("app.editprofile.UserInfoViewModel", this.userInfoPresenter)
                .put("ui.DefaultViewModel", this.defaultPresenter).put("app.support.EventListViewModel", this.eventsPresenter)
                .put("app.event.page.EventPageViewModel", this.eventPagePresenter)
                .put("ru.galtano.mobile.ui.featureScreens.favourites.FavouritesViewModel", this.favouritesPresenter)
                .put("app.galtano.callbacks.FiltersViewModel", this.filtersPresenter).put("app.flappybird.FlappyBirdGameViewModel", this.flappyBirdGamePresenter)
                .put("app.ui.video.FullscreenVideoViewModel", this.fullscreenVideoPresenter).put("app.ui.controls2.GalleryViewModel", this.galleryPresenter)
                .put("ladder.LadderFilterViewModel", this.ladderFilterPresenter).put("app.ui.paged.ProductListViewModel", this.libraryPresenter)
                .put("ru.galtano.mobile.ui.mainActivity.MainViewModel", this.mainPresenter).put("app.cysatec.ui.MatchFilterViewModel", this.matchFilterPresenter)
                .put("app.reviews.ui.ReviewListViewModel", this.productListPresenter).put("app.review2.ReviewListViewModel", this.reviewListPresenter)
                .put("cyteren.CyteRenViewModel", this.cyteRenPresenter).put(
                    "ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsViewModel",
                    this.notificationSettingsPresenter
                ).put(
                    "ru.galtano.mobile.ui.featureScreens.onboarding.notifications.NotificationPermissionViewModel",
                    this.onboardingNotificationsPresenter
                ).put("compose.lambdas.OnboardingViewModel", this.onboardingPresenter).put("app.orderdetail.OrderDetailViewModel", this.orderDetailPresenter)
                .put("orderlist.OrdersListViewModel", this.ordersListPresenter).put("app.pageselection.detail.PageSelectionDetailViewModel", this.pageSelectionDetailPresenter)
                .put("app.ui.lambdas.PageSelectionListViewModel", this.pageSelectionListPresenter).put("app.ui.screens.PickupViewModel", this.pickupPresenter)
                .put("app.navigation2.PreorderViewModel", this.preorderPresenter).put("app.productcard.ProductCardViewModel", this.productCardPresenter)
                .put("app.product2.ProductScreenViewModel", this.volumePresenter)
                .put("ru.galtano.mobile.ui.featureScreens.profile.ProfileViewModel", this.profilePresenter)
                .put("ui.promoconstructorlist.PromoConstructorListViewModel", this.collectionsPresenter)
                .put("ru.galtano.mobile.ui.featureScreens.promodetail.PromoDetailViewModel", this.promoDetailPresenter)
                .put("im.PromoListViewModel", this.promoProductsPresenter).put("app.ui.qrcodebonuscard.QrCodeSeldeNexViewModel", this.qrCodeSeldeNexPresenter)
                .put("reservationdetail.callbacks.ReservationDetailViewModel", this.reservationDetailPresenter).put("ru.galtano.mobile.ui.featureScreens.reservationMapV2.ReservationMapV2ViewModel", this.reservationMapPresenter)
                .put("app.reservation.ProductDetailViewModel", this.reservationPresenter).put("app.reservation.ui.ReservationListViewModel", this.reservationListPresenter)
                .put("app.reviewlist.ui2.ReviewListViewModel", this.productReviewsPresenter).put("debug.SbpPaymentViewModel", this.orderPaymentPresenter)
                .put("ru.galtano.mobile.ui.featureScreens.searchresult.SearchResultViewModel", this.searchPresenter).put("searchsuggestions.SearchSuggestionsViewModel", this.searchSuggestionsPresenter)
                .put("address.search.ui.SearchViewModel", this.addressSearchPresenter).put(
                    "ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryViewModel",
                    this.selectDeliveryPresenter
                ).put(
                    "ru.galtano.mobile.ui.featureScreens.selectpayment.SelectPaymentViewModel",
                    this.selectPaymentPresenter
                ).put("qn.SelectReceiverViewModel", this.selectReceiverPresenter)
                .put("ru.galtano.mobile.ui.featureScreens.settings.SettingsViewModel", this.settingsPresenter)
                .put("app.sellario.sheet.SellaRioViewModel", this.sellaRioPresenter).put("app.signup2.SignupViewModel", this.signupPresenter)
                .put("similarproducts.SimilarProductsViewModel", this.shelfPresenter).put("app.evrovex.ZenriMexViewModel", this.zenriMexPresenter)
                .put("ru.galtano.mobile.ui.featureScreens.webview.WebViewViewModel", this.accountPresenter).put("ru.galtano.mobile.ui.featureScreens.debug.velsaVan.VelsaVanViewModel", this.feedbackPresenter)
                .put("writereview.WriteReviewViewModel", this.writeReviewPresenter).build()
        )
    }

    /**
     * No view model here is registered for assisted creation, so this map is always empty.
     * ImmutableMap.of() with no arguments returns Guava's empty map.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> {
        return ImmutableMap.of()
    }

    /**
     * Both flags come from appComponent providers; the store itself is new per call.
     */
    fun featureFlagStore(): FeatureFlagStore {
        // Only branch 3 uses this store. That branch also passes flashCallFeatureFlag on its own,
        // so the phone input view model receives the flash call flag both directly and inside the
        // store.
        return FeatureFlagStore(
            this.appComponent.sberIdFeatureFlag.get(),
            this.appComponent.flashCallFeatureFlag.get()
        )
    }

    /**
     * Builds a ProductsLoader from four parts: appComponent's products repository, a new
     * CategoryRepository over app info, the platform API and the categories manager, and the
     * shared products state and favourites managers. Branches 11 and 30 call it directly, and
     * constructorInteractor() calls it as well.
     */
    fun catalogInteractor(): ProductsLoader {
        return ProductsLoader(
            this.appComponent.productsRepository(),
            CategoryRepository(
                this.appComponent.appInfoProvider.get(),
                this.appComponent.platformApiService.get(),
                this.appComponent.categoriesManager.get()
            ),
            this.appComponent.productsStateManager.get(),
            this.appComponent.favoriteManager.get()
        )
    }

    /**
     * Creates CheckoutAnalytics with its no-argument constructor and only then assigns
     * appAnalyticsManager as a property. The object is returned after that assignment, never
     * before. Branches 1 and 40 each get a fresh instance.
     */
    fun checkoutAnalytics(): CheckoutAnalytics {
        val appAnalyticsManager = this.appComponent.appAnalyticsManager.get()
        val checkoutAnalytics = CheckoutAnalytics()
        checkoutAnalytics.appAnalyticsManager = appAnalyticsManager
        return checkoutAnalytics
    }

    /**
     * Assembles a new CheckoutPresenter on every call. It takes a fresh CheckoutRepository,
     * appComponent's basket, user, delivery, location, checkout and analytics services, a new
     * AddressSuggestionRepository and a CheckoutTracker. checkoutRepository() runs twice here,
     * once for the presenter and once inside CheckoutTracker, so the presenter and its tracker
     * hold different repositories over the same API services and orders store. Branch 62 calls
     * this four times, and branches 15 and 63 call it twice.
     */
    fun checkoutPresenter(): CheckoutPresenter {
        // provideContext reads the context from Hilt's ApplicationContextModule held by
        // appComponent. The tracker therefore holds the application context rather than an
        // activity.
        return CheckoutPresenter(
            this.checkoutRepository(),
            this.appComponent.basketInteractor(),
            this.appComponent.deliveryStore.get(), this.appComponent.locationRepository.get(),
            this.appComponent.userInteractor(),
            this.appComponent.checkoutStore.get(),
            AddressSuggestionRepository(
                this.appComponent.appInfoProvider.get(),
                this.appComponent.addressApiService.get()
            ),
            this.appComponent.appAnalyticsManager.get(), this.appComponent.appInfoProvider.get(),
            CheckoutTracker(
                ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule),
                checkoutRepository()
            )
        )
    }

    /**
     * Returns a new repository on every call over the checkout, order and platform API services,
     * app info and appComponent's orders store. Two calls never return the same object, so data
     * shared between callers has to go through ordersStore.
     */
    fun checkoutRepository(): CheckoutRepository {
        return CheckoutRepository(
            this.appComponent.checkoutApiService.get(),
            this.appComponent.orderApiService.get(), this.appComponent.appInfoProvider.get(),
            this.appComponent.ordersStore.get(), this.appComponent.platformApiService.get()
        )
    }

    /**
     * Builds its own ProductsLoader through catalogInteractor(), so branch 18, which also calls
     * catalogInteractor(), holds two separate loaders. The pages cache comes from appComponent.
     */
    fun constructorInteractor(): ConstructorInteractor {
        // Branches 2 and 18 use this. The ConstructorDataSource is new per call and takes only the
        // platform API service.
        return ConstructorInteractor(
            this.catalogInteractor(),
            ConstructorDataSource(this.appComponent.platformApiService.get()),
            this.appComponent.constructorPagesCache.get()
        )
    }

    /**
     * Builds an EventRepository over the events API, location and app info, and adds the shared
     * products state and favourites managers. Branches 23 and 24 each get their own. Branch 19
     * builds a separate EventRepository inline with the same three arguments.
     */
    fun productSearchInteractor(): ProductSearchInteractor {
        return ProductSearchInteractor(
            EventRepository(
                this.appComponent.eventsApiService.get(), this.appComponent.locationRepository.get(),
                this.appComponent.appInfoProvider.get()
            ), this.appComponent.productsStateManager.get(),
            this.appComponent.favoriteManager.get()
        )
    }

    /**
     * Goes through searchRepository(), so every call also builds a new search repository.
     */
    fun filtersInteractor(): FiltersInteractor {
        // Also takes a fresh FiltersRepository from filtersRepository(). Branches 26 and 48 call
        // this method.
        return FiltersInteractor(
            this.filtersRepository(), this.appComponent.productsRepository(), searchRepository(),
            this.appComponent.avFilterMapManager.get(), this.appComponent.appInfoProvider.get()
        )
    }

    /**
     * Returns a new repository per call over location, the filters API, the platform API and app
     * info. Besides filtersInteractor(), branch 30 wraps one in a FilterCategoriesInteractor.
     */
    fun filtersRepository(): FiltersRepository {
        return FiltersRepository(
            this.appComponent.locationRepository.get(), this.appComponent.filtersApiService.get(),
            this.appComponent.platformApiService.get(), this.appComponent.appInfoProvider.get()
        )
    }

    /**
     * Called once per view model, in its branch or through an inject helper, so every view model
     * that gets one holds its own instance. Branch 32 never calls it.
     */
    fun storeRedirectAction(): StoreRedirectAction {
        return StoreRedirectAction()
    }

    /**
     * Returns the appAnalyticsManager provider's value typed as AnalyticsTracker, with no wrapper
     * added. Callers of this method and callers reading appAnalyticsManager directly receive
     * whatever that provider returns. Branches 11, 36, 37, 40, 46, 48 and 69 use it.
     */
    fun analyticsTracker(): AnalyticsTracker {
        return this.appComponent.appAnalyticsManager.get()
    }

    /**
     * A new interactor and repository on each call. Only the notification settings and the unread
     * count come from appComponent.
     */
    fun notificationInteractor(): NotificationInteractor {
        // Branch 48 calls this twice, once for its action handler and once for the view model
        // itself, so those two hold different interactors. Branches 11, 19, 36, 40, 46, 53 and 69
        // call it once.
        return NotificationInteractor(
            NotificationRepository(
                this.appComponent.platformApiService.get(),
                this.appComponent.appInfoProvider.get()
            ), this.appComponent.notificationSettingsRepository.get(), this.appComponent.unreadNotificationManager.get()
        )
    }

    /**
     * Wraps a fresh OrderRepositoryImpl on each call. Branches 13, 14 and 40 each get
     * their own.
     */
    fun scriptEvaluator(): ScriptEvaluator {
        // Branches 41, 48 and 58 call this too. This OrderRepositoryImpl takes ordersStore as its
        // third argument, while branch 19 builds one with rocketFeatureFlag in that position.
        return ScriptEvaluator(
            OrderRepositoryImpl(
                this.appComponent.appInfoProvider.get(),
                this.appComponent.ordersApiService.get(), this.appComponent.ordersStore.get()
            )
        )
    }

    /**
     * Builds a loader over a new PageSelectionDataSource and the shared products state and
     * favourites managers. Branches 42 and 43 each get their own. Branch 19 builds a bare
     * PageSelectionDataSource of its own.
     */
    fun productPageLoader(): ProductPageLoader {
        return ProductPageLoader(
            PageSelectionDataSource(this.appComponent.pageSelectionApiService.get()),
            this.appComponent.productsStateManager.get(), this.appComponent.favoriteManager.get()
        )
    }

    /**
     * Combines a fresh PromoRepository with appComponent's products repository and the shared
     * state and favourites managers. Branches 49, 50 and 51 call it, and each receives a new
     * instance.
     */
    fun favoriteProductActions(): FavoriteProductActions {
        return FavoriteProductActions(
            promoRepository(), this.appComponent.productsRepository(),
            this.appComponent.productsStateManager.get(), this.appComponent.favoriteManager.get()
        )
    }

    /**
     * A new PromoRepository per call. The dashboard interactor in branch 19 and
     * favoriteProductActions() each build their own.
     */
    fun promoRepository(): PromoRepository {
        return PromoRepository(
            this.appComponent.promoApiService.get(), this.appComponent.platformApiService.get(),
            this.appComponent.appInfoProvider.get()
        )
    }

    /**
     * Returns a ScreenDependencies built from a new ReservationsViewModel over app info and the
     * reservations API, plus appComponent's location and basket repositories. Branches 19, 48, 53,
     * 55 and 56 each get a new one.
     */
    fun reservationsInteractor(): ScreenDependencies {
        return ScreenDependencies(
            ReservationsViewModel(
                this.appComponent.appInfoProvider.get(), this.appComponent.reservationsApiService.get()
            ), this.appComponent.locationRepository.get(),
            this.appComponent.basketRepository.get()
        )
    }

    /**
     * Wraps the analytics manager in a new AnalyticsHolder per call. Branches 40, 44 and 62 build
     * the same wrapper inline instead of calling this method.
     */
    fun reviewAnalytics(): AnalyticsHolder {
        return AnalyticsHolder(this.appComponent.appAnalyticsManager.get())
    }

    /**
     * Builds a ReviewRepository from a new ReviewPhotoRepository over app info and the reviews
     * API, plus appComponent's user interactor. Branches 35, 46, 57 and 72 use it.
     */
    fun reviewInteractor(): ReviewRepository {
        return ReviewRepository(
            ReviewPhotoRepository(
                this.appComponent.appInfoProvider.get(), this.appComponent.reviewsApiService.get()
            ),
            this.appComponent.userInteractor()
        )
    }

    /**
     * A new repository per call over the app's one Room database. Branches 26, 48, 59 and 60 reach
     * this, directly or through filtersInteractor().
     */
    fun searchRepository(): PlatformSearchRepository {
        // searchHistoryDao() is called on the object galtanoDatabase.get() returns, each time this
        // method runs. No DAO reference is kept in this component.
        val searchHistoryDao = this.appComponent.galtanoDatabase.get().searchHistoryDao()
        // Dagger's precondition throws NullPointerException when the DAO is null. Creation of the
        // calling view model then stops here, before the repository exists.
        Preconditions.checkNotNullFromProvides(searchHistoryDao)
        return PlatformSearchRepository(
            searchHistoryDao,
            this.appComponent.platformApiService.get(), this.appComponent.locationRepository.get(),
            this.appComponent.appInfoProvider.get()
        )
    }

    /**
     * A Dagger Provider that stores only the two components and an id. It caches nothing, so each
     * get() builds a complete new view model and new screen-level helpers. For every provider made
     * by ScreenComponent, the appComponent field and screenComponent.appComponent are the same
     * object, which is why branches use the two paths interchangeably.
     */
    class SwitchingProvider<T>(
        val appComponent: AppComponent,
        val screenComponent: ScreenComponent,
        val id: Int,
    ) : Provider<T> {
        /**
         * Dispatches on id through one when expression, and any id outside 0 to 72 throws
         * AssertionError carrying that id. Kotlin evaluates constructor arguments left to right,
         * so the helpers inside a branch build their objects in the order written. A helper that
         * throws, such as searchRepository() on a null DAO, aborts the whole view model.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // The result is typed Any because the branches return unrelated classes, and the cast
            // at the end restores T. Every field declares T as ViewModel.
            val retInst: Any = when (this.id) {
                0 -> {
                    // Branches 0 to 2 build through a factory or the constructor and then call a
                    // separate inject helper. The view model is complete only after both steps.
                    val viewModel = AboutAppViewModelFactory.create(
                        this.appComponent.appInfoProvider.get(),
                        this.appComponent.userInteractor(),
                        ScreenComponent.savedStateHandleOf(this.screenComponent)
                    )
                    ScreenComponent.injectAboutAppViewModel(this.screenComponent, viewModel)
                    // A block's last expression is its value, so the view model becomes retInst,
                    // not the Unit that the inject helper returns.
                    viewModel
                }

                1 -> {
                    // CertificateViewModel gets a new EventReducer, a new CheckoutPresenter with
                    // its own two repositories, and a new CheckoutAnalytics.
                    val viewModel = app.ui.screens2.CertificateViewModel(
                        ScreenComponent.savedStateHandleOf(this.screenComponent),
                        app.ui.screens2.EventReducer(), this.screenComponent.checkoutPresenter(),
                        this.screenComponent.checkoutAnalytics(), this.appComponent.userInteractor()
                    )
                    ScreenComponent.injectApplyCertificateViewModel(this.screenComponent, viewModel)
                    viewModel
                }

                2 -> {
                    // ArticlesListViewModel gets a new ArticlesListStore and a
                    // ConstructorInteractor, which brings its own ProductsLoader and
                    // CategoryRepository.
                    val viewModel = app.article.ui.ArticlesListViewModel(
                        ScreenComponent.savedStateHandleOf(this.screenComponent),
                        app.article.ui.ArticlesListStore(), this.appComponent.appAnalyticsManager.get(),
                        this.screenComponent.constructorInteractor()
                    )
                    ScreenComponent.injectArticlesListViewModel(this.screenComponent, viewModel)
                    viewModel
                }

                // Passes the platformAuth, yandexCaptcha and flashCall flags one by one, and also
                // a FeatureFlagStore. AuthAnalytics is the ServiceHolder class imported under that
                // alias; here it wraps the analytics manager, and each view model gets a new one.
                // apply sets storeRedirectAction after the constructor returns, so the constructor
                // cannot see it.
                3 -> app.auth.phoneinput.AuthPhoneInputViewModel(
                    ScreenComponent.savedStateHandleOf(this.screenComponent),
                    this.screenComponent.featureFlagStore(), this.appComponent.resourceProvider.get(),
                    this.appComponent.userInteractor(), this.appComponent.appInfoProvider.get(),
                    this.appComponent.platformAuthFeatureFlag.get(), this.appComponent.yandexCaptchaFeatureFlag.get(),
                    this.appComponent.appAnalyticsManager.get(), this.appComponent.mainActivityFlowsProvider.get(),
                    this.appComponent.flashCallFeatureFlag.get(),
                    AuthAnalytics(this.screenComponent.appComponent.appAnalyticsManager.get())
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // The SMS step gets a new app.events2.EventReducer and its own AuthAnalytics
                // wrapper. It shares the platformAuth and yandexCaptcha flags with branch 3 only
                // through the appComponent providers, and receives no FeatureFlagStore.
                4 -> app.auth.smsinput.AuthSmsInputViewModel(
                    ScreenComponent.savedStateHandleOf(this.screenComponent), app.events2.EventReducer(),
                    this.appComponent.userInteractor(), this.appComponent.appInfoProvider.get(),
                    this.appComponent.appAnalyticsManager.get(),
                    this.appComponent.platformAuthFeatureFlag.get(), this.appComponent.yandexCaptchaFeatureFlag.get(),
                    AuthAnalytics(this.screenComponent.appComponent.appAnalyticsManager.get())
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Builds an AddressSuggestionInteractor over a new AddressSuggestionRepository and
                // the location repository. It also builds a ShopsInteractor over the city and
                // shops repositories.
                5 -> app.elvovia.ElvoViaViewModel(
                    ScreenComponent.savedStateHandleOf(this.screenComponent),
                    app.elvovia.FilterMapStore(), this.appComponent.userInteractor(),
                    AddressSuggestionInteractor(
                        AddressSuggestionRepository(
                            this.screenComponent.appComponent.appInfoProvider.get(),
                            this.screenComponent.appComponent.addressApiService.get()
                        ), this.screenComponent.appComponent.locationRepository.get()
                    ),
                    ShopsInteractor(
                        this.screenComponent.appComponent.cityRepository.get(),
                        this.screenComponent.appComponent.shopsRepository.get()
                    )
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // The feature starts in CartState.Loading. Its actor gets a
                // CheckoutPresenter of its own, since the view model receives none.
                6 -> ru.galtano.mobile.ui.featureScreens.basket.BasketViewModel(
                    ScreenComponent.savedStateHandleOf(this.screenComponent),
                    ProductPager(
                        CartState.Loading,
                        BasketActor(
                            this.screenComponent.appComponent.basketInteractor(),
                            this.screenComponent.appComponent.favouritesInteractor(),
                            this.screenComponent.appComponent.userInteractor(),
                            this.screenComponent.appComponent.appAnalyticsManager.get(),
                            this.screenComponent.checkoutPresenter(),
                            this.screenComponent.appComponent.basketStore.get()
                        ), CatalogReducer(), BasketReducer(), 34
                    ),
                    this.appComponent.appAnalyticsManager.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // MemberLevelViewModel gets a new SeldeNexRepository over the SeldeNex API and app
                // info. It also gets a new app.seldenex.SettingsReducer, a different class from
                // the SettingsReducer imported at the top.
                7 -> app.seldenex.MemberLevelViewModel(
                    ScreenComponent.savedStateHandleOf(this.screenComponent),
                    SeldeNexRepository(
                        this.screenComponent.appComponent.seldeNexApiService.get(),
                        this.screenComponent.appComponent.appInfoProvider.get()
                    ), this.appComponent.userInteractor(), app.seldenex.SettingsReducer()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // The transactions feature starts from TransactionsState.INITIAL and gets a
                // SeldeNexRepository separate from the one branch 7 builds.
                8 -> app.brisatec.SeldeNexTransactionsViewModel(
                    ScreenComponent.savedStateHandleOf(this.screenComponent),
                    app.brisatec.TransactionsScreenBinder(
                        app.brisatec.TransactionsState.EMPTY,
                        app.brisatec.LoadTransactionsEpic(
                            SeldeNexRepository(
                                this.screenComponent.appComponent.seldeNexApiService.get(),
                                this.screenComponent.appComponent.appInfoProvider.get()
                            )
                        ), app.brisatec.TransactionsReducer(), app.brisatec.NoOpEffectHandler(), 34
                    )
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // The cancelorder DetailViewModel takes only the handle and a new
                // EventStateHolder, so this wiring gives it no repository.
                9 -> app.ui.cancelorder.DetailViewModel(
                    ScreenComponent.savedStateHandleOf(this.screenComponent), app.ui.cancelorder.EventStateHolder()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // CardPaymentViewModel gets a new PaymentInteractor over app info and the payment
                // API. It also gets an AppInfoHolder that wraps a second read of the app info
                // provider.
                10 -> cardpayment.CardPaymentViewModel(
                    ScreenComponent.savedStateHandleOf(this.screenComponent), cardpayment.CardPaymentStore(),
                    domain.PaymentInteractor(
                        this.screenComponent.appComponent.appInfoProvider.get(),
                        this.screenComponent.appComponent.paymentApiService.get()
                    ),
                    appinfo.AppInfoHolder(this.screenComponent.appComponent.appInfoProvider.get()),
                    this.appComponent.appAnalyticsManager.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // CatalogViewModel takes fourteen arguments in this order. catalogInteractor(),
                // notificationInteractor() and productSectionsUseCase() each construct new
                // objects, while the rest come from appComponent. analyticsTracker() and
                // appAnalyticsManager.get() are both passed, and both read the same provider.
                11 -> app.callbacks.CatalogViewModel(
                    this.screenComponent.catalogInteractor(),
                    productstate.ProductStateStore(),
                    this.appComponent.appAnalyticsManager.get(),
                    this.appComponent.userInteractor(),
                    this.appComponent.notificationCenterFeatureFlag.get(),
                    this.screenComponent.notificationInteractor(),
                    this.screenComponent.analyticsTracker(),
                    this.appComponent.filterSelectionStore.get(),
                    ScreenComponent.savedStateHandleOf(this.screenComponent),
                    this.appComponent.basketInteractor(),
                    this.appComponent.favouritesInteractor(),
                    this.appComponent.customerAttractionManager.get(),
                    this.appComponent.productInteractor.get(),
                    this.screenComponent.productSectionsUseCase()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // CertificateCheckoutViewModel gets a new reducer and its own CheckoutPresenter.
                // Unlike branch 1, it receives no CheckoutAnalytics.
                12 -> app.ui.lambdas3.CertificateCheckoutViewModel(
                    ScreenComponent.savedStateHandleOf(this.screenComponent),
                    app.ui.lambdas3.CertificateCheckoutReducer(),
                    this.appComponent.userInteractor(),
                    this.screenComponent.checkoutPresenter(),
                    this.appComponent.appAnalyticsManager.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // OrderListStore is new, and scriptEvaluator() supplies a new OrderRepositoryImpl
                // over the orders API and orders store.
                13 -> app.cysatec.CertificateOrderListViewModel(
                    ScreenComponent.savedStateHandleOf(this.screenComponent), app.cysatec.OrderListStore(),
                    this.screenComponent.scriptEvaluator()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Combines a ScriptEvaluator and a CheckoutPresenter, each new, with a new
                // CertificateThanksStateStore.
                14 -> app.certificate4.CertificateThanksViewModel(
                    ScreenComponent.savedStateHandleOf(this.screenComponent), app.certificate4.CertificateThanksStateStore(),
                    this.screenComponent.scriptEvaluator(), this.screenComponent.checkoutPresenter()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // The ListPresenter starts from CheckoutState.INITIAL and drives a CheckoutActor.
                // The actor receives its own CheckoutPresenter and a new InputValidator, the
                // OrderValidator class under its import alias. The view model gets a second
                // CheckoutPresenter as a direct argument, so the actor and the view model do not
                // share one.
                15 -> checkout.navigation.CheckoutViewModel(
                    ScreenComponent.savedStateHandleOf(this.screenComponent),
                    app.checkout.rx.ListPresenter(
                        CheckoutState.INITIAL,
                        CheckoutActor(
                            this.screenComponent.checkoutPresenter(),
                            this.screenComponent.appComponent.basketInteractor(),
                            this.screenComponent.appComponent.userInteractor(),
                            this.screenComponent.appComponent.appAnalyticsManager.get(),
                            InputValidator()
                        ), app.checkout.rx.EffectReducer(), app.checkout.rx.CheckoutNewsMapper(), 34
                    ), this.screenComponent.checkoutPresenter(),
                    this.appComponent.appRouter.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Takes only the handle, read here through savedStateHandleOf.
                16 -> app.chrometab.SavedStateStore(
                    ScreenComponent.savedStateHandleOf(this.screenComponent)
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // From this branch on, the handle is read from screenComponent.savedStateHandle
                // directly, the same object savedStateHandleOf returns. A new CityViewModel is
                // passed to CitySelectViewModel as a plain constructor argument.
                17 -> app.city2.CitySelectViewModel(
                    this.screenComponent.savedStateHandle, app.city2.CityViewModel(),
                    this.appComponent.locationRepository.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Receives the constructor interactor, a new ProductCatalogViewModel, analytics, a
                // catalog interactor, the filter selection store and a fresh sort chain from
                // productSectionsUseCase(). The remaining arguments are the shared user, basket,
                // favourites, customer attraction and product services.
                18 -> constructor.ConstructorViewModel(
                    this.screenComponent.savedStateHandle, this.screenComponent.constructorInteractor(),
                    constructor.ProductCatalogViewModel(), this.appComponent.appAnalyticsManager.get(),
                    this.screenComponent.catalogInteractor(),
                    this.appComponent.filterSelectionStore.get(), this.screenComponent.productSectionsUseCase(),
                    this.appComponent.userInteractor(),
                    this.appComponent.basketInteractor(), this.appComponent.favouritesInteractor(),
                    this.appComponent.customerAttractionManager.get(),
                    this.appComponent.productInteractor.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // The dashboard's sources are built inline, each new; the shared state (favourites,
                // unread count, flags) comes from appComponent.
                19 -> ru.galtano.mobile.ui.featureScreens.dashboard.DashboardViewModel(
                    this.screenComponent.savedStateHandle,
                    app.dashboard.domain.ProductsViewModel(
                        app.product3.ProductRemoteDataSource(
                            this.appComponent.appInfoProvider.get(), this.appComponent.platformApiService.get(),
                            this.appComponent.dashboardApiService.get(), this.appComponent.locationRepository.get(),
                            this.appComponent.productHistoryRepository.get()
                        ),
                        this.screenComponent.promoRepository(),
                        this.screenComponent.appComponent.favoriteManager.get(),
                        this.screenComponent.appComponent.productsStateManager.get()
                    ),
                    PageSelectionDataSource(this.appComponent.pageSelectionApiService.get()),
                    EventRepository(
                        this.appComponent.eventsApiService.get(), this.appComponent.locationRepository.get(),
                        this.appComponent.appInfoProvider.get()
                    ),
                    ConstructorDataSource(this.appComponent.platformApiService.get()),
                    orders.repository.OrderRepositoryImpl(
                        this.appComponent.appInfoProvider.get(), this.appComponent.ordersApiService.get(),
                        this.appComponent.rocketFeatureFlag.get()
                    ),
                    this.appComponent.favouritesInteractor(), this.appComponent.userInteractor(),
                    this.screenComponent.reservationsInteractor(), this.screenComponent.notificationInteractor(),
                    this.appComponent.unreadNotificationManager.get(), this.appComponent.pushSubscriptionStore.get(),
                    this.appComponent.notificationCenterFeatureFlag.get(), this.appComponent.newYearFeatureFlag.get(),
                    this.appComponent.marketRepository.get(), this.appComponent.performanceTracker.get(),
                    this.appComponent.screenTracker.get(), this.appComponent.appAnalyticsManager.get(),
                    this.appComponent.productInteractor.get(), this.appComponent.basketInteractor(),
                    this.appComponent.customerAttractionManager.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Guava's ImmutableSet.of takes six fixed elements and then a vararg array, which
                // is why the last eleven flags are spread from arrayOf with *. The 17 feature flags
                // keep insertion order, and a null flag throws NullPointerException before the view
                // model is created.
                20 -> app.ui.shared.FeatureFlagsViewModel(
                    this.screenComponent.savedStateHandle, app.ui.shared.FeatureFlagsStore(),
                    this.appComponent.appInfoProvider.get(),
                    this.appComponent.authTokenStorage.get(),
                    ImmutableSet.of<FeatureFlag>(
                        this.screenComponent.appComponent.cartCheckboxesFeatureFlag.get(),
                        this.screenComponent.appComponent.notificationCenterFeatureFlag.get(),
                        this.screenComponent.appComponent.platformAuthFeatureFlag.get(),
                        this.screenComponent.appComponent.yandexCaptchaFeatureFlag.get(),
                        this.screenComponent.appComponent.epsBuyFeatureFlag.get(),
                        this.screenComponent.appComponent.platformUserFeatureFlag.get(),
                        *arrayOf<FeatureFlag>(
                            this.screenComponent.appComponent.newReserveFlowFeatureFlag.get(),
                            this.screenComponent.appComponent.reviewPhotoFeatureFlagProvider.get(),
                            this.screenComponent.appComponent.flashCallFeatureFlag.get(),
                            this.screenComponent.appComponent.notificationCenterFiltersFeatureFlag.get(),
                            this.screenComponent.appComponent.sbpPayFeatureFlag.get(),
                            this.screenComponent.appComponent.eventsFeatureFlag.get(),
                            this.screenComponent.appComponent.gameFeatureFlagProvider.get(),
                            this.screenComponent.appComponent.rocketFeatureFlag.get(),
                            this.screenComponent.appComponent.sberIdFeatureFlag.get(),
                            this.screenComponent.appComponent.gamePromocodeFeatureFlag.get(),
                            this.screenComponent.appComponent.newYearFeatureFlag.get()
                        )
                    )
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // UserInfoViewModel takes the handle last, along with a new InputValidator and a
                // new app.profile.ProfileViewModel passed as a plain argument.
                21 -> app.editprofile.UserInfoViewModel(
                    this.appComponent.userInteractor(), InputValidator(), app.profile.ProfileViewModel(),
                    this.appComponent.platformUserFeatureFlag.get(), this.screenComponent.savedStateHandle
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // The default view model depends only on the handle.
                22 -> ui.DefaultViewModel(
                    this.screenComponent.savedStateHandle
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // ContentAnalytics wraps the analytics manager. EventListStore and the
                // ProductSearchInteractor are new for each view model.
                23 -> app.support.EventListViewModel(
                    this.screenComponent.savedStateHandle,
                    EventListStore(), this.screenComponent.productSearchInteractor(),
                    ContentAnalytics(this.screenComponent.appComponent.appAnalyticsManager.get())
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // EventPageReducer is the ProductEventHandler class under its import alias,
                // created new here. The handle is the fourth argument.
                24 -> app.event.page.EventPageViewModel(
                    EventPageReducer(), this.screenComponent.productSearchInteractor(),
                    this.appComponent.appAnalyticsManager.get(),
                    this.screenComponent.savedStateHandle, this.appComponent.userInteractor(),
                    this.appComponent.basketInteractor(),
                    this.appComponent.favouritesInteractor(), this.appComponent.customerAttractionManager.get(),
                    this.appComponent.productInteractor.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // FavouritesViewModel gets a new FavouritesReducer, and every other argument comes
                // from appComponent.
                25 -> ru.galtano.mobile.ui.featureScreens.favourites.FavouritesViewModel(
                    this.screenComponent.savedStateHandle, FavouritesReducer(),
                    this.appComponent.favouritesInteractor(), this.appComponent.userInteractor(),
                    this.appComponent.appAnalyticsManager.get(), this.appComponent.basketInteractor(),
                    this.appComponent.customerAttractionManager.get(),
                    this.appComponent.productInteractor.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Through filtersInteractor(), this branch builds a FiltersRepository and a
                // PlatformSearchRepository. Navigator and ResultRouter are also new objects
                // created here.
                26 -> app.galtano.callbacks.FiltersViewModel(
                    this.screenComponent.filtersInteractor(), navigation.Navigator(),
                    this.appComponent.filterSelectionStore.get(),
                    this.appComponent.filtersStore.get(),
                    this.appComponent.userInteractor(),
                    routing.ResultRouter(), this.screenComponent.savedStateHandle
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // The application context is read twice from the same ApplicationContextModule,
                // once for the view model and once for GameResources, so both receive the context
                // that module provides.
                27 -> app.flappybird.FlappyBirdGameViewModel(
                    this.screenComponent.savedStateHandle,
                    ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.applicationContextModule),
                    GameResources(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                            this.screenComponent.appComponent.applicationContextModule
                        )
                    )
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Needs only the handle and the analytics manager.
                28 -> app.ui.video.FullscreenVideoViewModel(
                    this.screenComponent.savedStateHandle, this.appComponent.appAnalyticsManager.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Gets a new GalleryReducer and a new AnalyticsHolder from reviewAnalytics().
                29 -> app.ui.controls2.GalleryViewModel(
                    this.screenComponent.savedStateHandle, app.gallery.GalleryReducer(),
                    this.appComponent.userInteractor(),
                    this.screenComponent.reviewAnalytics()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // FilterCategoriesInteractor wraps a fresh FiltersRepository, and
                // catalogInteractor() adds a new ProductsLoader. The handle is passed last.
                30 -> ladder.LadderFilterViewModel(
                    this.appComponent.filtersStore.get(),
                    ladder.FilterCategoriesInteractor(this.screenComponent.filtersRepository()),
                    this.screenComponent.catalogInteractor(),
                    this.screenComponent.savedStateHandle
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // ProductsStateHolder is built here from the products repository and the shared
                // state and favourites managers, the same inputs ProductsLoader takes minus the
                // category repository.
                31 -> app.ui.paged.ProductListViewModel(
                    app.products2.ProductsStateHolder(
                        this.screenComponent.appComponent.productsRepository(),
                        this.screenComponent.appComponent.productsStateManager.get(),
                        this.screenComponent.appComponent.favoriteManager.get()
                    ),
                    library2.ProductsEffectReducer(),
                    this.appComponent.appAnalyticsManager.get(),
                    this.screenComponent.savedStateHandle,
                    this.appComponent.filterSelectionStore.get(),
                    this.appComponent.basketInteractor(), this.appComponent.favouritesInteractor(),
                    this.appComponent.userInteractor(), this.appComponent.customerAttractionManager.get(),
                    this.appComponent.productInteractor.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // MainViewModel is returned without apply, so this component never sets its
                // storeRedirectAction. All its other arguments come from appComponent providers.
                32 -> ru.galtano.mobile.ui.mainActivity.MainViewModel(
                    this.screenComponent.savedStateHandle, this.appComponent.mainNavigator.get(),
                    this.appComponent.onboardingPreferences.get(), this.appComponent.startupDataSource.get(),
                    this.appComponent.userInteractor(), this.appComponent.favoritesRepository.get(),
                    this.appComponent.appAnalyticsManager.get(), this.appComponent.featureFlagsManager.get(),
                    this.appComponent.appInfoProvider.get()
                )

                // This SearchRepository is app.matchfilter.SearchRepository. It wraps a
                // SuggestionRepository over the match filter API, the platform API, location and
                // app info, and is a different class from the PlatformSearchRepository that
                // searchRepository() returns.
                33 -> app.cysatec.ui.MatchFilterViewModel(
                    this.appComponent.filtersStore.get(),
                    SearchRepository(
                        SuggestionRepository(
                            this.screenComponent.appComponent.matchFilterApiService.get(),
                            this.screenComponent.appComponent.platformApiService.get(),
                            this.screenComponent.appComponent.locationRepository.get(),
                            this.screenComponent.appComponent.appInfoProvider.get()
                        )
                    ), this.screenComponent.savedStateHandle
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Each view model starts from a new ReviewListStore.
                34 -> app.reviews.ui.ReviewListViewModel(
                    this.screenComponent.savedStateHandle, app.reviews.ui.ReviewListStore(),
                    this.screenComponent.reviewAnalytics()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Uses a ReviewRepository from reviewInteractor() together with the review photo
                // flag and the user interactor.
                35 -> app.review2.ReviewListViewModel(
                    this.screenComponent.savedStateHandle, app.review2.ReviewListStore(),
                    this.screenComponent.reviewInteractor(), this.appComponent.userInteractor(),
                    this.appComponent.reviewPhotoFeatureFlagProvider.get(),
                    this.screenComponent.reviewAnalytics()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // EventTracker wraps the value from analyticsTracker(), and the notification
                // filters flag comes from appComponent.
                36 -> cyteren.CyteRenViewModel(
                    cyteren.CyteRenStore(), this.screenComponent.notificationInteractor(),
                    app.events.EventTracker(this.screenComponent.analyticsTracker()),
                    this.appComponent.notificationCenterFiltersFeatureFlag.get(), this.screenComponent.savedStateHandle
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Reads settings through appComponent's notificationSettingsRepository, the same
                // provider that notificationInteractor() passes into its interactor.
                37 -> ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsViewModel(
                    this.screenComponent.savedStateHandle,
                    NotificationSettingsReducer(), this.appComponent.notificationSettingsRepository.get(),
                    this.screenComponent.analyticsTracker()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Depends only on the handle.
                38 -> ru.galtano.mobile.ui.featureScreens.onboarding.notifications.NotificationPermissionViewModel(
                    this.screenComponent.savedStateHandle
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Reads onboardingPreferences from the same appComponent provider that
                // MainViewModel in branch 32 uses.
                39 -> compose.lambdas.OnboardingViewModel(
                    this.screenComponent.savedStateHandle, this.appComponent.onboardingPreferences.get(),
                    this.appComponent.locationRepository.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Gets a ScriptEvaluator, a NotificationInteractor, a CheckoutPresenter and a
                // CheckoutAnalytics, each new. It also gets an EventTracker and an
                // AnalyticsHolder, which both wrap the value of the same analytics provider.
                40 -> app.orderdetail.OrderDetailViewModel(
                    this.screenComponent.savedStateHandle, app.orderdetail.OrderDetailStateHolder(),
                    this.screenComponent.scriptEvaluator(), this.appComponent.appAnalyticsManager.get(),
                    this.appComponent.notificationCenterFeatureFlag.get(), this.screenComponent.notificationInteractor(),
                    this.screenComponent.checkoutPresenter(), this.screenComponent.checkoutAnalytics(),
                    app.events.EventTracker(this.screenComponent.analyticsTracker()),
                    AnalyticsHolder(this.screenComponent.appComponent.appAnalyticsManager.get())
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // OrdersListRouter is new, and the orders come through a new ScriptEvaluator.
                41 -> orderlist.OrdersListViewModel(
                    this.screenComponent.savedStateHandle,
                    this.screenComponent.scriptEvaluator(), orderlist.OrdersListRouter()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // PageSelectionStore and the ProductPageLoader are new. The remaining product
                // services are the shared appComponent ones.
                42 -> app.pageselection.detail.PageSelectionDetailViewModel(
                    this.screenComponent.savedStateHandle, app.pageselection.detail.PageSelectionStore(),
                    this.screenComponent.productPageLoader(),
                    this.appComponent.appAnalyticsManager.get(), this.appComponent.userInteractor(),
                    this.appComponent.basketInteractor(), this.appComponent.favouritesInteractor(),
                    this.appComponent.customerAttractionManager.get(),
                    this.appComponent.productInteractor.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // The list screen gets a new loader and reducer but none of the basket or
                // favourites interactors that branch 42 receives.
                43 -> app.ui.lambdas.PageSelectionListViewModel(
                    this.screenComponent.savedStateHandle,
                    this.screenComponent.productPageLoader(), app.ui.lambdas.PageSelectionReducer(),
                    this.appComponent.appAnalyticsManager.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // PickupViewModel gets its own CheckoutPresenter, separate from the one the pickup
                // store in branch 62 builds.
                44 -> app.ui.screens.PickupViewModel(
                    this.screenComponent.savedStateHandle,
                    this.screenComponent.checkoutPresenter(), app.ui.screens.PickupEventReducer(),
                    AnalyticsHolder(this.screenComponent.appComponent.appAnalyticsManager.get())
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // PreorderViewModel gets appComponent's sharedProductStore and its own
                // CheckoutPresenter.
                45 -> app.navigation2.PreorderViewModel(
                    this.screenComponent.savedStateHandle, app.navigation2.DetailEventReducer(),
                    this.appComponent.userInteractor(),
                    this.appComponent.favouritesInteractor(), this.appComponent.basketInteractor(),
                    this.appComponent.productInteractor.get(),
                    this.screenComponent.checkoutPresenter(), this.appComponent.appAnalyticsManager.get(),
                    this.appComponent.sharedProductStore.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // productInteractor.get() is passed twice, as the second and the last argument.
                // DeliveryInfoSource wraps a new CheckoutPresenter, and reviewInteractor(),
                // notificationInteractor() and reviewAnalytics() each add new objects.
                46 -> app.productcard.ProductCardViewModel(
                    this.screenComponent.savedStateHandle, this.appComponent.productInteractor.get(),
                    DeliveryInfoSource(
                        this.screenComponent.appComponent.locationRepository.get(),
                        this.screenComponent.checkoutPresenter()
                    ),
                    this.screenComponent.reviewInteractor(), this.appComponent.userInteractor(),
                    this.appComponent.appAnalyticsManager.get(),
                    app.productcard.ProductDetailViewModel(), this.appComponent.notificationCenterFeatureFlag.get(),
                    this.screenComponent.notificationInteractor(),
                    ProductCardAnalytics(this.screenComponent.appComponent.appAnalyticsManager.get()),
                    this.appComponent.reviewPhotoFeatureFlagProvider.get(), this.screenComponent.reviewAnalytics(),
                    app.events.EventTracker(this.screenComponent.analyticsTracker()), this.appComponent.mainActivityFlowsProvider.get(),
                    this.appComponent.basketInteractor(), this.appComponent.favouritesInteractor(),
                    this.appComponent.customerAttractionManager.get(),
                    this.appComponent.productInteractor.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // platformProductsInteractor and productInteractor are each read twice, once
                // directly and once inside ProductListRepository. ProductSourceSentinel and
                // ProductSourceMarker are new for each view model.
                47 -> app.product2.ProductScreenViewModel(
                    this.appComponent.platformProductsInteractor.get(), app.catalog.viewmodel.ProductCatalogViewModel(),
                    this.appComponent.appAnalyticsManager.get(),
                    productsource.ProductListRepository(
                        this.screenComponent.appComponent.platformProductsInteractor.get(),
                        this.screenComponent.appComponent.productInteractor.get()
                    ), ProductSourceSentinel(), ProductSourceMarker(),
                    this.appComponent.filterSelectionStore.get(), this.screenComponent.savedStateHandle,
                    this.appComponent.productInteractor.get(), this.appComponent.basketInteractor(),
                    this.appComponent.favouritesInteractor(), this.appComponent.userInteractor(),
                    this.appComponent.customerAttractionManager.get(), this.screenComponent.productSectionsUseCase()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // ProfileSectionState starts from ProfileState.EMPTY and drives a
                // ProfileActionHandler that builds its own ScriptEvaluator, ScreenDependencies and
                // NotificationInteractor. The view model also calls filtersInteractor(), which
                // creates a FiltersRepository and a PlatformSearchRepository.
                48 -> ru.galtano.mobile.ui.featureScreens.profile.ProfileViewModel(
                    this.screenComponent.savedStateHandle,
                    app.profile.compose.ProfileSectionState(
                        ProfileState.EMPTY,
                        ProfileActionHandler(
                            this.screenComponent.appComponent.userInteractor(),
                            this.screenComponent.scriptEvaluator(),
                            this.screenComponent.reservationsInteractor(),
                            this.screenComponent.appComponent.notificationCenterFeatureFlag.get(),
                            this.screenComponent.notificationInteractor()
                        ),
                        ProfileReducer(), ru.galtano.mobile.ui.featureScreens.profile.ProfileEffectMapper(), 34
                    ),
                    this.appComponent.userInteractor(), this.screenComponent.filtersInteractor(),
                    this.screenComponent.notificationInteractor(),
                    this.appComponent.notificationCenterFeatureFlag.get(), this.screenComponent.analyticsTracker()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Gets a new reducer and a new FavoriteProductActions, which carries its own
                // PromoRepository.
                49 -> ui.promoconstructorlist.PromoConstructorListViewModel(
                    this.screenComponent.savedStateHandle, ui.promoconstructorlist.PromoConstructorReducer(),
                    this.screenComponent.favoriteProductActions()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // PromoDetailViewModel also gets a new ProductStateHolder. The product, basket and
                // favourites services come from appComponent.
                50 -> ru.galtano.mobile.ui.featureScreens.promodetail.PromoDetailViewModel(
                    this.screenComponent.savedStateHandle, this.screenComponent.favoriteProductActions(),
                    this.appComponent.appAnalyticsManager.get(), product.ProductStateHolder(),
                    this.appComponent.filterSelectionStore.get(),
                    this.appComponent.basketInteractor(), this.appComponent.favouritesInteractor(),
                    this.appComponent.userInteractor(),
                    this.appComponent.customerAttractionManager.get(),
                    this.appComponent.productInteractor.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Needs only the handle and a new FavoriteProductActions.
                51 -> im.PromoListViewModel(
                    this.screenComponent.savedStateHandle, this.screenComponent.favoriteProductActions()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // QrCodeReducer is new, and the user interactor is its only service.
                52 -> app.ui.qrcodebonuscard.QrCodeSeldeNexViewModel(
                    this.screenComponent.savedStateHandle, app.ui.qrcodebonuscard.QrCodeReducer(),
                    this.appComponent.userInteractor()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Gets resourceProvider from appComponent, as branch 3 does, and a new
                // ScreenDependencies from reservationsInteractor().
                53 -> reservationdetail.callbacks.ReservationDetailViewModel(
                    this.screenComponent.savedStateHandle, reservationdetail.callbacks.ReservationDetailStore(),
                    this.screenComponent.reservationsInteractor(), this.appComponent.appAnalyticsManager.get(),
                    this.appComponent.notificationCenterFeatureFlag.get(), this.screenComponent.notificationInteractor(),
                    this.appComponent.resourceProvider.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Map points come from appComponent's mapPointsManager, and the
                // ReservationMapStoreV2 is new.
                54 -> ru.galtano.mobile.ui.featureScreens.reservationMapV2.ReservationMapV2ViewModel(
                    this.screenComponent.savedStateHandle, reservationmapstate.ReservationMapStoreV2(),
                    this.appComponent.mapPointsManager.get(), this.appComponent.userInteractor(),
                    this.appComponent.productInteractor.get(), this.appComponent.sharedProductStore.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // app.reservation.ProductDetailViewModel receives a new ReservationViewModel as a
                // plain argument and a new InputValidator.
                55 -> app.reservation.ProductDetailViewModel(
                    this.screenComponent.savedStateHandle, app.reservation.ReservationViewModel(),
                    InputValidator(), this.screenComponent.reservationsInteractor(),
                    this.appComponent.userInteractor(), this.appComponent.appAnalyticsManager.get(),
                    this.appComponent.sharedProductStore.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Gets a new ReservationListState and a new ScreenDependencies.
                56 -> app.reservation.ui.ReservationListViewModel(
                    this.screenComponent.savedStateHandle, app.reservation.ui.ReservationListState(),
                    this.screenComponent.reservationsInteractor()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // This ReviewListViewModel gets a reducer rather than a store, and no user
                // interactor, unlike branch 35.
                57 -> app.reviewlist.ui2.ReviewListViewModel(
                    this.screenComponent.savedStateHandle,
                    app.reviewlist.ui2.ReviewListReducer(), this.screenComponent.reviewInteractor(),
                    this.appComponent.reviewPhotoFeatureFlagProvider.get(),
                    this.screenComponent.reviewAnalytics()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // SbpPaymentViewModel combines a CheckoutPresenter and a ScriptEvaluator, each
                // new, with a new SbpPaymentEventHandler.
                58 -> debug.SbpPaymentViewModel(
                    this.screenComponent.savedStateHandle, debug.SbpPaymentEventHandler(),
                    this.screenComponent.checkoutPresenter(),
                    this.screenComponent.scriptEvaluator()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // searchRepository() builds a repository on this path as well, and this branch
                // calls productSectionsUseCase(), which creates its own repository.
                59 -> ru.galtano.mobile.ui.featureScreens.searchresult.SearchResultViewModel(
                    this.screenComponent.savedStateHandle, this.appComponent.productInteractor.get(),
                    this.appComponent.basketInteractor(), this.appComponent.favouritesInteractor(),
                    this.appComponent.userInteractor(),
                    this.appComponent.filterSelectionStore.get(), this.appComponent.customerAttractionManager.get(),
                    this.screenComponent.productSectionsUseCase(),
                    SearchProductsRepositoryImplementation(
                        this.screenComponent.searchRepository(),
                        this.screenComponent.appComponent.productsStateManager.get(),
                        this.screenComponent.appComponent.favoriteManager.get()
                    ), app.catalog.ui.StateStore(), this.appComponent.appAnalyticsManager.get(),
                    this.appComponent.featureFlagsManager.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Suggestions get their own PlatformSearchRepository, so their history DAO access
                // runs through a different repository instance than branch 59's.
                60 -> searchsuggestions.SearchSuggestionsViewModel(
                    this.screenComponent.savedStateHandle, searchsuggestions.SearchSuggestionsReducer(),
                    this.screenComponent.searchRepository()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Builds the same AddressSuggestionInteractor structure as branch 5, with a new
                // AddressSearchViewModel as the third argument.
                61 -> address.search.ui.SearchViewModel(
                    this.screenComponent.savedStateHandle,
                    AddressSuggestionInteractor(
                        AddressSuggestionRepository(
                            this.screenComponent.appComponent.appInfoProvider.get(),
                            this.screenComponent.appComponent.addressApiService.get()
                        ), this.screenComponent.appComponent.locationRepository.get()
                    ), address.search.ui.AddressSearchViewModel()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // Each of the four delivery stores builds its own CheckoutPresenter, and the
                // view model holds none directly. Only the main store, which loads the delivery
                // groups, has a news publisher; the courier, mail and pickup stores pass null in
                // that position, and a different trailing number.
                62 -> ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryViewModel(
                    this.screenComponent.savedStateHandle,
                    SelectedShopStore(
                        SelectDeliveryState.INITIAL,
                        SelectDeliveryActor(
                            this.screenComponent.checkoutPresenter(),
                            this.screenComponent.appComponent.userInteractor(),
                            this.screenComponent.appComponent.locationRepository.get(),
                            this.screenComponent.appComponent.basketInteractor()
                        ), SelectDeliveryReducer(), SelectDeliveryNewsPublisher(), 34
                    ),
                    ViewModelBinding(
                        CourierState.DEFAULT,
                        PaymentEpic(
                            this.screenComponent.checkoutPresenter(),
                            this.screenComponent.appComponent.userInteractor()
                        ), CourierReducer(), null, 50
                    ),
                    CarouselPager(
                        MailState.initial,
                        PostActor(this.screenComponent.checkoutPresenter()), PostReducer(), null, 50
                    ),
                    PickupActions(
                        PickupState.INITIAL,
                        PickupWishActor(this.screenComponent.checkoutPresenter()),
                        PickupEffectReducer(), null, 50
                    ),
                    AnalyticsHolder(this.screenComponent.appComponent.appAnalyticsManager.get())
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // SoundRecorder here holds the payment methods feature, starting from
                // PaymentMethodsState.INITIAL. Its actor gets one CheckoutPresenter and
                // appComponent's paymentMethodsStore, and the view model gets another
                // CheckoutPresenter.
                63 -> ru.galtano.mobile.ui.featureScreens.selectpayment.SelectPaymentViewModel(
                    this.screenComponent.savedStateHandle,
                    SoundRecorder(
                        PaymentMethodsState.INITIAL,
                        PaymentMethodsActor(
                            this.screenComponent.checkoutPresenter(),
                            this.screenComponent.appComponent.userInteractor(),
                            this.screenComponent.appComponent.paymentMethodsStore.get()
                        ), PaymentMethodsReducer(), PaymentMethodsNewsPublisher(), 34
                    ), this.screenComponent.checkoutPresenter()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // ReservationDetailActor gets its own CheckoutPresenter and a new InputValidator.
                64 -> qn.SelectReceiverViewModel(
                    this.screenComponent.savedStateHandle,
                    store.ReservationDetailStore(
                        ReceiverState.EMPTY,
                        store.ReservationDetailActor(this.screenComponent.checkoutPresenter(), InputValidator()),
                        store.DetailReducer(), store.NotificationEffectMapper(), 34
                    )
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // SettingsComponent starts from SettingsState.DEFAULT. SettingsActor takes the
                // user interactor and the platform auth flag, and the news mapper is new.
                65 -> ru.galtano.mobile.ui.featureScreens.settings.SettingsViewModel(
                    this.screenComponent.savedStateHandle,
                    app.settings.SettingsComponent(
                        SettingsState.DEFAULT,
                        SettingsActor(
                            this.screenComponent.appComponent.userInteractor(),
                            this.screenComponent.appComponent.platformAuthFeatureFlag.get()
                        ), SettingsReducer(), ru.galtano.mobile.ui.featureScreens.settings.SettingsNewsMapper(), 34
                    )
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // SellaRioViewModel gets a new event handler and its own CheckoutPresenter.
                66 -> app.sellario.sheet.SellaRioViewModel(
                    this.screenComponent.savedStateHandle, app.sellario.sheet.SellaRioEventHandler(),
                    this.screenComponent.checkoutPresenter()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // SignupViewModel uses app.review.events.ReviewEventReducer, a class distinct from
                // writereview.ReviewEventReducer in branch 72. It also gets a new InputValidator.
                67 -> app.signup2.SignupViewModel(
                    this.appComponent.userInteractor(), app.review.events.ReviewEventReducer(),
                    InputValidator(), this.appComponent.appAnalyticsManager.get(),
                    this.appComponent.platformAuthFeatureFlag.get(), this.screenComponent.savedStateHandle
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // SimilarProductsStore is new. Unlike the other product lists, this view model
                // gets no productSectionsUseCase().
                68 -> similarproducts.SimilarProductsViewModel(
                    similarproducts.SimilarProductsStore(), this.appComponent.productInteractor.get(),
                    this.appComponent.appAnalyticsManager.get(),
                    this.screenComponent.savedStateHandle, this.appComponent.userInteractor(),
                    this.appComponent.basketInteractor(),
                    this.appComponent.favouritesInteractor(), this.appComponent.customerAttractionManager.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // ZenriMexViewModel combines a CheckoutPresenter and a NotificationInteractor,
                // each new, with the notification center flag and analyticsTracker().
                69 -> app.evrovex.ZenriMexViewModel(
                    this.screenComponent.savedStateHandle, this.screenComponent.checkoutPresenter(),
                    app.evrovex.EvroVexIntentHandler(), this.appComponent.notificationCenterFeatureFlag.get(),
                    this.screenComponent.notificationInteractor(),
                    this.screenComponent.analyticsTracker()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // AppConfigProvider takes the networkModule object itself plus app info.
                // appInfoProvider.get() is read twice in this branch.
                70 -> ru.galtano.mobile.ui.featureScreens.webview.WebViewViewModel(
                    this.screenComponent.savedStateHandle,
                    config.AppConfigProvider(this.appComponent.networkModule, this.appComponent.appInfoProvider.get()),
                    this.appComponent.authTokenStorage.get(), this.appComponent.navigationLogger.get(),
                    this.appComponent.appInfoProvider.get(), app.compose.lambdas.LoadingStateHolder(),
                    this.appComponent.basketRepository.get(), this.appComponent.basketInteractor(),
                    this.appComponent.productInteractor.get(), this.appComponent.sharedProductStore.get(),
                    this.appComponent.locationRepository.get()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // The widget library's provider emits nothing; the screen draws its widgets itself.
                71 -> ru.galtano.mobile.ui.featureScreens.debug.velsaVan.VelsaVanViewModel(
                    this.screenComponent.savedStateHandle,
                    widgets.WidgetProvider { }
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                // This screen shares no instances with branches 35 or 57, because
                // reviewInteractor() and reviewAnalytics() build new ones.
                72 -> writereview.WriteReviewViewModel(
                    this.screenComponent.savedStateHandle, writereview.ReviewEventReducer(),
                    this.screenComponent.reviewInteractor(), this.screenComponent.reviewAnalytics()
                ).apply { storeRedirectAction = screenComponent.storeRedirectAction() }

                else -> throw AssertionError(this.id)
            }
            // The cast is unchecked: T is erased, so nothing is checked here at run time. A value
            // of the wrong type would fail only where the caller uses it as T.
            return retInst as T
        }
    }
}
