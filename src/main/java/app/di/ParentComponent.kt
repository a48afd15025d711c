/*
 * Serves as the activity-level Hilt component and is written out by hand. It injects MainActivity
 * from AppComponent providers, builds fragment components and supplies the parts of the view-model
 * factory. The factory receives the class names in VIEW_MODEL_KEYS together with the view-model
 * component builder from ActivityRetainedComponent, so those view models are built through the
 * retained component. Fragment components receive both AppComponent and this activity component.
 * Each instance is bound to one Activity.
 */
package app.di

import app.core2.BuyNavigator
import android.app.Activity
import androidx.fragment.app.Fragment
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import dagger.hilt.android.components.FragmentComponent
import ru.galtano.mobile.ui.mainActivity.MainActivity

/**
 * The activity component: injects MainActivity, builds the fragment component (FragmentInjector)
 * and hands out the view-model factory that reads ScreenComponent.
 */
class ParentComponent(
    val appComponent: AppComponent,
    val activityRetainedComponent: ActivityRetainedComponent,
    val activity: Activity,
) : ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint {

    /**
     * Builds a new factory on each call. Every name in VIEW_MODEL_KEYS is mapped to true in a
     * LazyClassKeyMap, which marks it as a view model for Hilt to build, and the retained
     * component's viewModelComponentBuilder creates the component that builds it. A class missing
     * from the list is simply absent from the map.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            LazyClassKeyMap.of(VIEW_MODEL_KEYS.associateWith { true }),
            activityRetainedComponent.viewModelComponentBuilder()
        )

    /**
     * Returns a new anonymous builder on every call; the builder keeps no state of its own.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        // The fragment is ignored and the same builder comes back, so the built component does not
        // depend on which fragment asked for it.
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = this

        // Each build makes a new FragmentInjector that holds AppComponent and this activity
        // component.
        override fun build(): FragmentComponent = FragmentInjector(appComponent, this@ParentComponent)
    }

    /** What Hilt_MainActivity would inject. */
    fun injectMainActivity(mainActivity: MainActivity) {
        // Fields are filled straight from AppComponent's providers. Each get() call asks the
        // provider again, so whether two calls return one instance depends on how that provider is
        // scoped.
        mainActivity.mainActivityFlows = appComponent.mainActivityFlowsProvider.get()
        mainActivity.newYearFeatureFlag = appComponent.newYearFeatureFlag.get()
        mainActivity.appAnalyticsManager = appComponent.appAnalyticsManager.get()
        mainActivity.configProvider = appComponent.configProvider.get()
        // A new BuyNavigator is built on each injection and bound to this MainActivity; its fifth
        // argument is passed as null, and the analytics manager is fetched from its provider a
        // second time.
        mainActivity.linkResolver = BuyNavigator(
            mainActivity, appComponent.userInteractor(), appComponent.epsBuyFeatureFlag.get(),
            appComponent.eventsFeatureFlag.get(), null, appComponent.appInfoProvider.get(),
            appComponent.appAnalyticsManager.get(),
        )
    }

    /**
     * Full class names serve as keys, so the three ReviewListViewModel classes in different
     * packages stay separate entries. A class that is renamed or moved must also be renamed here,
     * or it is no longer found in the map that getHiltInternalFactoryFactory builds.
     */
    companion object {
        /** The view models that ScreenComponent builds, by class name; the rest go to the default factory. */
        val VIEW_MODEL_KEYS: List<String> = listOf(
            "ru.galtano.mobile.ui.featureScreens.aboutApp.AboutAppViewModel",
            "app.ui.screens2.CertificateViewModel",
            "app.article.ui.ArticlesListViewModel",
            "app.auth.phoneinput.AuthPhoneInputViewModel",
            "app.auth.smsinput.AuthSmsInputViewModel",
            "app.elvovia.ElvoViaViewModel",
            "ru.galtano.mobile.ui.featureScreens.basket.BasketViewModel",
            "app.seldenex.MemberLevelViewModel",
            "app.brisatec.SeldeNexTransactionsViewModel",
            "app.ui.cancelorder.DetailViewModel",
            "cardpayment.CardPaymentViewModel",
            "app.callbacks.CatalogViewModel",
            "app.ui.lambdas3.CertificateCheckoutViewModel",
            "app.cysatec.CertificateOrderListViewModel",
            "app.certificate4.CertificateThanksViewModel",
            "checkout.navigation.CheckoutViewModel",
            "app.chrometab.SavedStateStore",
            "app.city2.CitySelectViewModel",
            "constructor.ConstructorViewModel",
            "ru.galtano.mobile.ui.featureScreens.dashboard.DashboardViewModel",
            "app.ui.shared.FeatureFlagsViewModel",
            "app.editprofile.UserInfoViewModel",
            "ui.DefaultViewModel",
            "app.support.EventListViewModel",
            "app.event.page.EventPageViewModel",
            "ru.galtano.mobile.ui.featureScreens.favourites.FavouritesViewModel",
            "app.galtano.callbacks.FiltersViewModel",
            "app.flappybird.FlappyBirdGameViewModel",
            "app.ui.video.FullscreenVideoViewModel",
            "app.ui.controls2.GalleryViewModel",
            "ladder.LadderFilterViewModel",
            "app.ui.paged.ProductListViewModel",
            "ru.galtano.mobile.ui.mainActivity.MainViewModel",
            "app.cysatec.ui.MatchFilterViewModel",
            "app.reviews.ui.ReviewListViewModel",
            "app.review2.ReviewListViewModel",
            "cyteren.CyteRenViewModel",
            "ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsViewModel",
            "ru.galtano.mobile.ui.featureScreens.onboarding.notifications.NotificationPermissionViewModel",
            "compose.lambdas.OnboardingViewModel",
            "app.orderdetail.OrderDetailViewModel",
            "orderlist.OrdersListViewModel",
            "app.pageselection.detail.PageSelectionDetailViewModel",
            "app.ui.lambdas.PageSelectionListViewModel",
            "app.ui.screens.PickupViewModel",
            "app.navigation2.PreorderViewModel",
            "app.productcard.ProductCardViewModel",
            "app.product2.ProductScreenViewModel",
            "ru.galtano.mobile.ui.featureScreens.profile.ProfileViewModel",
            "ui.promoconstructorlist.PromoConstructorListViewModel",
            "ru.galtano.mobile.ui.featureScreens.promodetail.PromoDetailViewModel",
            "im.PromoListViewModel",
            "app.ui.qrcodebonuscard.QrCodeSeldeNexViewModel",
            "reservationdetail.callbacks.ReservationDetailViewModel",
            "ru.galtano.mobile.ui.featureScreens.reservationMapV2.ReservationMapV2ViewModel",
            "app.reservation.ProductDetailViewModel",
            "app.reservation.ui.ReservationListViewModel",
            "app.reviewlist.ui2.ReviewListViewModel",
            "debug.SbpPaymentViewModel",
            "ru.galtano.mobile.ui.featureScreens.searchresult.SearchResultViewModel",
            "searchsuggestions.SearchSuggestionsViewModel",
            "address.search.ui.SearchViewModel",
            "ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryViewModel",
            "ru.galtano.mobile.ui.featureScreens.selectpayment.SelectPaymentViewModel",
            "qn.SelectReceiverViewModel",
            "ru.galtano.mobile.ui.featureScreens.settings.SettingsViewModel",
            "app.sellario.sheet.SellaRioViewModel",
            "app.signup2.SignupViewModel",
            "similarproducts.SimilarProductsViewModel",
            "app.evrovex.ZenriMexViewModel",
            "ru.galtano.mobile.ui.featureScreens.webview.WebViewViewModel",
            "ru.galtano.mobile.ui.featureScreens.debug.velsaVan.VelsaVanViewModel",
            "writereview.WriteReviewViewModel"
        )
    }
}
