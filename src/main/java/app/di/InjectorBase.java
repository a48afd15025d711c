/*
 * Routes fragment injection from many per-screen interfaces to one set of abstract per-fragment
 * inject methods, and also serves as the Hilt fragment component and view-model-factory entry
 * point. A caller holds the component typed as one screen interface and calls its method with the
 * concrete fragment. The final override here passes that fragment unchanged to the matching
 * abstract injectXxx method, which a concrete subclass implements to fill the fragment's fields.
 * The class keeps no fields or state, so bridge calls need no order and may repeat. Because the
 * class is abstract, interface methods it leaves unimplemented must be supplied by the concrete
 * subclass.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The fragment component: every per-screen injector interface that a Hilt_ base casts its component
 * to lands on the matching inject method of FragmentInjector.
 */
public abstract class InjectorBase implements FragmentComponent, dagger.hilt.internal.GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
        address.search.ui.SelectAddressBinder,
        app.auth.phoneinput.PhoneInputCallback,
        app.auth.smsinput.AuthSmsInputListener,
        app.brisatec.TransactionsFragmentInjector,
        app.callbacks.CatalogComponent,
        app.callbacks.CatalogSectionComponent,
        app.catalog.ui.FragmentNavigator,
        app.catalog.update.BasketBinder,
        app.certificate4.CertificateThanksInjector,
        app.chrometab.ChromeTabCallback,
        app.composable.lambdas.LadderFilterCallback,
        app.cysatec.ui.MatchFilterView,
        app.galtano.callbacks.FiltersFragmentComponent,
        app.city2.CitySelectFragmentInjector,
        app.compose.lambdas.WebViewFragmentComponent,
        app.cysatec.CertificateOrderListView,
        app.deletecard.DeleteSavedCardListener,
        app.editprofile.EditProfileInjector,
        app.elvovia.FilterMapFragmentBinder,
        app.event.page.EventPageListener,
        app.flappybird.FlappyBirdGameListener,
        app.mobile.callbacks.FavouritesFragmentInjector,
        app.navigation2.PreorderHandler,
        app.orderdetail.OrderDetailListener,
        app.pageselection.detail.PageSelectionDetailInjector,
        app.product2.ProductScreenCallback,
        app.productcard.ProductCardBinder,
        app.profile.compose.ProfileFragmentCallback,
        app.pullrefresh.DashboardFragmentInjector,
        app.reservation.ReservationListener,
        app.reservationmap.ReservationMapInjector,
        reservationmapdi.ReservationMapComponent,
        app.review2.ReviewListCallback,
        app.reviewlist.ui2.MyReviewsListBinder,
        app.seldenex.SeldeNexDetailInjector,
        app.selectpayment.PaymentFragmentBinder,
        app.settings.SettingsFragmentInjector,
        app.signup2.SignUpFragmentInjector,
        app.ui.cancelorder.CancelOrderInjector,
        app.ui.composeLambdas.GiftCertificateHowToListener,
        app.ui.controls2.GalleryScreenBinder,
        app.ui.lambdas.PageSelectionListener,
        app.ui.lambdas2.PaymentWebViewListener,
        app.ui.lambdas3.CertificateCheckoutComponent,
        app.ui.onboarding.OnboardingNotificationInjector,
        app.ui.promo.FlappyWelcomeListener,
        app.ui.qrcodebonuscard.QrCodeSeldeNexInjector,
        app.ui.screens.ZalmeRoFragmentInjector,
        app.ui.screens2.ApplyCertificateView,
        app.ui.settings.NotificationSettingsInjector,
        articlesdi.ArticlesListView,
        cardpayment.CardPaymentComponent,
        certificate.CertificateShareLinksFragmentInjector,
        certificatecheckout.AboutCorpCertificateListener,
        certificatecheckout.AboutPlasticCertificateListener,
        checkout.navigation.CheckoutNavigator,
        constructor.ConstructorFragmentHost,
        compose.lambdas.CitySelectionBinder,
        cyteren.CyteRenInjector,
        debug.SbpPaymentHandler,
        eventlist.EventListInjector,
        evrovex.ZenriMexInjector,
        library.LibraryBinder,
        orderlist.OrdersListFragmentComponent,
        promo.detail.PromoDetailListener,
        promoconstructorlist.PromoConstructorListCallback,
        promolist.PromoListListener,
        reservationdetail.callbacks.ReservationDetailAttachListener,
        reservationlist.ReservationsListInjector,
        reservationsmapdi.ReservationsMapComponent,
        reviewdetail.MyReviewDetailBinder,
        searchsuggestions.SearchSuggestionsEntryPoint,
        selectdelivery.SelectDeliveryBinder,
        selectreceiver.SelectReceiverInjector,
        sellario.SellaRioFragmentInjector,
        similarproducts.SimilarProductsInjector,
        ui.actions.AboutAppBinder,
        velsavan.VelsaVanInjector,
        writereview.WriteReviewFragmentComponent {

    // Several listed interfaces declare a one-argument bind, so this class holds seven bind
    // overloads told apart only by fragment type; Java picks one from the argument's static type,
    // so the caller must pass the concrete fragment class, not a plain Fragment reference.
    @Override
    public final void bind(ru.galtano.mobile.ui.featureScreens.selectaddress.SelectAddressFragment fragment) {
        // The fragment is passed as given, with no null check or type test; what happens with a
        // null argument depends entirely on the subclass's injectSelectAddressFragment.
        injectSelectAddressFragment(fragment);
    }

    // bindFragment is overloaded for nine fragment types; as with bind, only the parameter type
    // decides which abstract injector runs.
    @Override
    public final void bindFragment(ru.galtano.mobile.ui.featureScreens.auth.phoneinput.AuthPhoneInputFragment fragment) {
        injectAuthPhoneInputFragment(fragment);
    }

    // The callback-style name does not change the behaviour: attachToFragment forwards the SMS
    // input fragment for injection and reports nothing back to the caller.
    @Override
    public final void attachToFragment(ru.galtano.mobile.ui.featureScreens.auth.smsInput.AuthSmsInputFragment fragment) {
        injectAuthSmsInputFragment(fragment);
    }

    // The SeldeNex transactions and detail screens go to separate abstract methods,
    // injectSeldeNexTransactionsFragment and injectSeldeNexDetailFragment, so each keeps its own
    // injected field set.
    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.seldeNex.transactions.SeldeNexTransactionsFragment fragment) {
        injectSeldeNexTransactionsFragment(fragment);
    }

    // Despite its name, showSearchResult displays nothing; the injection call below is its only
    // effect.
    @Override
    public final void showSearchResult(ru.galtano.mobile.ui.featureScreens.searchresult.SearchResultFragment fragment) {
        injectSearchResultFragment(fragment);
    }

    @Override
    public final void bind(ru.galtano.mobile.ui.featureScreens.basket.BasketFragment fragment) {
        // The bridge returns nothing, so the caller learns of a failed injection only through an
        // exception thrown by the subclass's injectBasketFragment, which propagates unchanged.
        injectBasketFragment(fragment);
    }

    // CertificateZenriMexFragment and the share-links fragment from the same package reach
    // different abstract targets, so injecting one never touches the other.
    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.certificateZenriMex.CertificateZenriMexFragment fragment) {
        injectCertificateZenriMexFragment(fragment);
    }

    // bindTab appears only here, for the Chrome tab screen; no other interface in the list uses
    // that name.
    @Override
    public final void bindTab(ru.galtano.mobile.ui.featureScreens.chrometab.ChromeTabFragment fragment) {
        injectChromeTabFragment(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.city.CitySelectFragment fragment) {
        injectCitySelectFragment(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.webview.WebViewFragment fragment) {
        injectWebViewFragment(fragment);
    }

    // Example trace: a caller holding the component as CertificateOrderListView calls
    // showCysaTec(fragment); this bridge calls injectCertificateOrderListFragment(fragment), and
    // the subclass's implementation of that abstract method sets the fragment's fields.
    @Override
    public final void showCysaTec(ru.galtano.mobile.ui.featureScreens.certificateOrderList.CertificateOrderListFragment fragment) {
        injectCertificateOrderListFragment(fragment);
    }

    // The parameter is a bottom sheet rather than a full screen, yet it is injected through this
    // same fragment component; note the abstract target is named injectDeleteSavedCardSheet,
    // without the Fragment suffix.
    @Override
    public final void onSavedCardDeleteRequested(ru.galtano.mobile.ui.featureScreens.cardpayment.deletecardbottomsheet.DeleteSavedCardBottomSheet fragment) {
        injectDeleteSavedCardSheet(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.editProfile.EditProfileFragment fragment) {
        injectEditProfileFragment(fragment);
    }

    @Override
    public final void bindFragment(ru.galtano.mobile.ui.featureScreens.elvoVia.ElvoViaFragment fragment) {
        injectElvoViaFragment(fragment);
    }

    // onEventPageShown and the other on-prefixed bridges read like events, but each does exactly
    // one thing: forward the fragment to its abstract injector.
    @Override
    public final void onEventPageShown(ru.galtano.mobile.ui.featureScreens.event.page.EventPageFragment fragment) {
        injectEventPageFragment(fragment);
    }

    @Override
    public final void onFlappyBirdGameAttached(ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame.FlappyBirdGameFragment fragment) {
        injectFlappyBirdGameFragment(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.favourites.FavouritesFragment fragment) {
        injectFavouritesFragment(fragment);
    }

    // attachTo, attachToFragment and attachFragment are three distinct interface method names;
    // only attachFragment is overloaded, for four fragment types.
    @Override
    public final void attachTo(ru.galtano.mobile.ui.featureScreens.preoder.PreorderFragment fragment) {
        injectPreorderFragment(fragment);
    }

    @Override
    public final void onOrderDetailOpened(ru.galtano.mobile.ui.featureScreens.orderdetail.OrderDetailFragment fragment) {
        injectOrderDetailFragment(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.PageSelectionDetailFragment fragment) {
        injectPageSelectionDetailFragment(fragment);
    }

    @Override
    public final void bindFragment(ru.galtano.mobile.ui.featureScreens.productScreen.ProductScreenFragment fragment) {
        injectProductScreenFragment(fragment);
    }

    @Override
    public final void bind(ru.galtano.mobile.ui.featureScreens.product.ProductCardFragment fragment) {
        injectProductCardFragment(fragment);
    }

    @Override
    public final void onProfileBound(ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment fragment) {
        injectProfileFragment(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment fragment) {
        injectDashboardFragment(fragment);
    }

    @Override
    public final void onReservationOpened(ru.galtano.mobile.ui.featureScreens.reservation.ReservationFragment fragment) {
        injectReservationFragment(fragment);
    }

    // Distinct from injectReservationsMapFragment below: this one takes a ReservationMapFragment
    // and forwards it, while that one takes no argument and injects nothing, so confusing the two
    // would leave this screen without its fields.
    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.reservationMap.ReservationMapFragment fragment) {
        injectReservationMapFragment(fragment);
    }

    /** The reservations map (View screen) has no injected fields. */
    @Override
    public final void injectReservationsMapFragment() {
    }

    @Override
    public final void bindFragment(ru.galtano.mobile.ui.featureScreens.reviewlist.ReviewListFragment fragment) {
        injectReviewListFragment(fragment);
    }

    @Override
    public final void attachFragment(ru.galtano.mobile.ui.featureScreens.myreviewslist.MyReviewsListFragment fragment) {
        injectMyReviewsListFragment(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.seldeNex.detail.SeldeNexDetailFragment fragment) {
        injectSeldeNexDetailFragment(fragment);
    }

    // bindTo is overloaded for the payment selection and onboarding city fragments and resolves by
    // argument type, like the bind and bindFragment groups.
    @Override
    public final void bindTo(ru.galtano.mobile.ui.featureScreens.selectpayment.SelectPaymentFragment fragment) {
        injectSelectPaymentFragment(fragment);
    }

    // The onboarding city step and CitySelectFragment reach two separate abstract methods, so
    // their dependencies are injected independently even though both concern city choice.
    @Override
    public final void bindTo(ru.galtano.mobile.ui.featureScreens.onboarding.selectcity.OnboardingSelectCityFragment fragment) {
        injectOnboardingSelectCityFragment(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.settings.SettingsFragment fragment) {
        injectSettingsFragment(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment fragment) {
        injectSignUpFragment(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.cancelorder.CancelOrderFragment fragment) {
        injectCancelOrderFragment(fragment);
    }

    // The three certificate checkout add-on screens (how-to, corporate and plastic) share one
    // package but each has its own interface method and abstract target.
    @Override
    public final void onHowToShown(ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional.HowToGiftCertificateFragment fragment) {
        injectHowToGiftCertificateFragment(fragment);
    }

    @Override
    public final void bindGallery(ru.galtano.mobile.ui.featureScreens.galleryScreen.GalleryScreenFragment fragment) {
        injectGalleryScreenFragment(fragment);
    }

    @Override
    public final void onPageSelected(ru.galtano.mobile.ui.featureScreens.pageSelectionList.PageSelectionListFragment fragment) {
        injectPageSelectionListFragment(fragment);
    }

    @Override
    public final void onPaymentWebViewReady(ru.galtano.mobile.ui.featureScreens.paymentwebview.PaymentWebViewFragment fragment) {
        injectPaymentWebViewFragment(fragment);
    }

    // Java cannot hold a final bridge and an abstract method with one signature, so the interface
    // name and its abstract target must differ, here by the Fragment suffix.
    @Override
    public final void injectOnboardingNotification(ru.galtano.mobile.ui.featureScreens.onboarding.notifications.OnboardingNotificationFragment fragment) {
        injectOnboardingNotificationFragment(fragment);
    }

    @Override
    public final void bindFragment(ru.galtano.mobile.ui.featureScreens.flappy.flappywelcome.FlappyWelcomeFragment fragment) {
        injectFlappyWelcomeFragment(fragment);
    }

    // Same naming pattern as the onboarding notification bridge: the interface method lacks the
    // Fragment suffix that the abstract target carries.
    @Override
    public final void injectQrCodeSeldeNex(ru.galtano.mobile.ui.featureScreens.qrCodeSeldeNex.QrCodeSeldeNexFragment fragment) {
        injectQrCodeSeldeNexFragment(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.zalmero.ZalmeRoFragment fragment) {
        injectZalmeRoFragment(fragment);
    }

    @Override
    public final void bind(ru.galtano.mobile.ui.featureScreens.applycertificate.ApplyCertificateFragment fragment) {
        injectApplyCertificateFragment(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsFragment fragment) {
        injectNotificationSettingsFragment(fragment);
    }

    @Override
    public final void bind(ru.galtano.mobile.ui.featureScreens.articlesList.ArticlesListFragment fragment) {
        injectArticlesListFragment(fragment);
    }

    // The share-links fragment sits in the certificateZenriMex package beside
    // CertificateZenriMexFragment, yet it is injected by its own abstract method, not by
    // injectCertificateZenriMexFragment.
    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.certificateZenriMex.additional.CertificateShareLinksFragment fragment) {
        injectCertificateShareLinksFragment(fragment);
    }

    @Override
    public final void onAboutCorpShown(ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional.AboutCorpCertificateFragment fragment) {
        injectAboutCorpCertificateFragment(fragment);
    }

    @Override
    public final void onAboutPlasticShown(ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional.AboutPlasticCertificateFragment fragment) {
        injectAboutPlasticCertificateFragment(fragment);
    }

    @Override
    public final void bindFragment(ru.galtano.mobile.ui.featureScreens.checkout.CheckoutFragment fragment) {
        injectCheckoutFragment(fragment);
    }

    @Override
    public final void attachFragment(ru.galtano.mobile.ui.featureScreens.constructor.ConstructorFragment fragment) {
        injectConstructorFragment(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.cyteRen.CyteRenFragment fragment) {
        injectCyteRenFragment(fragment);
    }

    // Like the other show-prefixed bridges, showSbpPayment displays nothing and only forwards the
    // fragment for injection.
    @Override
    public final void showSbpPayment(ru.galtano.mobile.ui.featureScreens.sbpPayment.SbpPaymentFragment fragment) {
        injectSbpPaymentFragment(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.event.list.EventListFragment fragment) {
        injectEventListFragment(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.zenrimex.ZenriMexFragment fragment) {
        injectZenriMexFragment(fragment);
    }

    @Override
    public final void attachFragment(ru.galtano.mobile.ui.featureScreens.library.LibraryFragment fragment) {
        injectLibraryFragment(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.orderlist.OrdersListFragment fragment) {
        injectOrdersListFragment(fragment);
    }

    @Override
    public final void bindFragment(ru.galtano.mobile.ui.featureScreens.promodetail.PromoDetailFragment fragment) {
        injectPromoDetailFragment(fragment);
    }

    @Override
    public final void bindFragment(ru.galtano.mobile.ui.featureScreens.promoConstructorList.PromoConstructorListFragment fragment) {
        injectPromoConstructorListFragment(fragment);
    }

    @Override
    public final void bindFragment(ru.galtano.mobile.ui.featureScreens.promolist.PromoListFragment fragment) {
        injectPromoListFragment(fragment);
    }

    @Override
    public final void onFragmentAttached(ru.galtano.mobile.ui.featureScreens.reservationDetail.ReservationDetailFragment fragment) {
        injectReservationDetailFragment(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.reservationlist.ReservationsListFragment fragment) {
        injectReservationsListFragment(fragment);
    }

    @Override
    public final void attachFragment(ru.galtano.mobile.ui.featureScreens.myreviewdetail.MyReviewDetailFragment fragment) {
        injectMyReviewDetailFragment(fragment);
    }

    // injectFragment carries a generic name but accepts only SearchSuggestionsFragment, so no
    // other fragment type can be passed through it.
    @Override
    public final void injectFragment(ru.galtano.mobile.ui.featureScreens.searchsuggestions.SearchSuggestionsFragment fragment) {
        injectSearchSuggestionsFragment(fragment);
    }

    @Override
    public final void bind(ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryFragment fragment) {
        injectSelectDeliveryFragment(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.selectreceiver.SelectReceiverFragment fragment) {
        injectSelectReceiverFragment(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.sellaRio.SellaRioFragment fragment) {
        injectSellaRioFragment(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.similarProducts.SimilarProductsFragment fragment) {
        injectSimilarProductsFragment(fragment);
    }

    @Override
    public final void bind(ru.galtano.mobile.ui.featureScreens.aboutApp.AboutAppFragment fragment) {
        injectAboutAppFragment(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.debug.velsaVan.VelsaVanFragment fragment) {
        injectVelsaVanFragment(fragment);
    }

    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.writereview.WriteReviewFragment fragment) {
        injectWriteReviewFragment(fragment);
    }

    // The ladder and match filter screens come through show-prefixed methods and land on abstract
    // injectors separate from the one for FiltersFragment, which uses a plain inject overload
    // below.
    @Override
    public final void showLadderFilter(ru.galtano.mobile.ui.featureScreens.filters.ladder.LadderFilterFragment fragment) {
        injectLadderFilterFragment(fragment);
    }

    @Override
    public final void showMatchFilter(ru.galtano.mobile.ui.featureScreens.filters.match.MatchFilterFragment fragment) {
        injectMatchFilterFragment(fragment);
    }

    // Adding a screen takes three steps: list its interface in the implements clause, add a final
    // override like this one, and declare the abstract target that the subclass implements.
    @Override
    public final void inject(ru.galtano.mobile.ui.featureScreens.filters.FiltersFragment fragment) {
        injectFiltersFragment(fragment);
    }

    // The abstract targets follow an order unrelated to the bridges above. Each is public, so any
    // holder of this class can also call one directly, bypassing the bridges.
    public abstract void injectFiltersFragment(ru.galtano.mobile.ui.featureScreens.filters.FiltersFragment fragment);

    public abstract void injectVelsaVanFragment(ru.galtano.mobile.ui.featureScreens.debug.velsaVan.VelsaVanFragment fragment);

    public abstract void injectNotificationSettingsFragment(ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsFragment fragment);

    public abstract void injectCyteRenFragment(ru.galtano.mobile.ui.featureScreens.cyteRen.CyteRenFragment fragment);

    public abstract void injectZalmeRoFragment(ru.galtano.mobile.ui.featureScreens.zalmero.ZalmeRoFragment fragment);

    // Unlike most abstract methods here, no bridge in this class forwards to it; a caller reaches
    // it only by this name, and the concrete subclass must still implement it.
    public abstract void injectCardPaymentFragment(ru.galtano.mobile.ui.featureScreens.cardpayment.CardPaymentFragment fragment);

    // Takes the bottom sheet type; within this class its only caller is
    // onSavedCardDeleteRequested.
    public abstract void injectDeleteSavedCardSheet(ru.galtano.mobile.ui.featureScreens.cardpayment.deletecardbottomsheet.DeleteSavedCardBottomSheet fragment);

    public abstract void injectEditProfileFragment(ru.galtano.mobile.ui.featureScreens.editProfile.EditProfileFragment fragment);

    public abstract void injectPageSelectionListFragment(ru.galtano.mobile.ui.featureScreens.pageSelectionList.PageSelectionListFragment fragment);

    // The list and detail page selection screens have separate targets: the list one is reached
    // through onPageSelected, the detail one through an inject overload.
    public abstract void injectPageSelectionDetailFragment(ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.PageSelectionDetailFragment fragment);

    // Target of showLadderFilter; the subclass must implement it separately from the
    // FiltersFragment and match filter injectors.
    public abstract void injectLadderFilterFragment(ru.galtano.mobile.ui.featureScreens.filters.ladder.LadderFilterFragment fragment);

    public abstract void injectMatchFilterFragment(ru.galtano.mobile.ui.featureScreens.filters.match.MatchFilterFragment fragment);

    public abstract void injectSellaRioFragment(ru.galtano.mobile.ui.featureScreens.sellaRio.SellaRioFragment fragment);

    public abstract void injectMyReviewDetailFragment(ru.galtano.mobile.ui.featureScreens.myreviewdetail.MyReviewDetailFragment fragment);

    // Reached from onOrderDetailOpened; the orders list screen goes to injectOrdersListFragment
    // instead.
    public abstract void injectOrderDetailFragment(ru.galtano.mobile.ui.featureScreens.orderdetail.OrderDetailFragment fragment);

    public abstract void injectPreorderFragment(ru.galtano.mobile.ui.featureScreens.preoder.PreorderFragment fragment);

    public abstract void injectReviewListFragment(ru.galtano.mobile.ui.featureScreens.reviewlist.ReviewListFragment fragment);

    public abstract void injectArticlesListFragment(ru.galtano.mobile.ui.featureScreens.articlesList.ArticlesListFragment fragment);

    public abstract void injectChromeTabFragment(ru.galtano.mobile.ui.featureScreens.chrometab.ChromeTabFragment fragment);

    public abstract void injectConstructorFragment(ru.galtano.mobile.ui.featureScreens.constructor.ConstructorFragment fragment);

    public abstract void injectPromoListFragment(ru.galtano.mobile.ui.featureScreens.promolist.PromoListFragment fragment);

    // WebViewFragment and PaymentWebViewFragment have distinct targets, so the payment web view
    // does not share the general web view's injection.
    public abstract void injectWebViewFragment(ru.galtano.mobile.ui.featureScreens.webview.WebViewFragment fragment);

    public abstract void injectPaymentWebViewFragment(ru.galtano.mobile.ui.featureScreens.paymentwebview.PaymentWebViewFragment fragment);

    public abstract void injectSearchResultFragment(ru.galtano.mobile.ui.featureScreens.searchresult.SearchResultFragment fragment);

    public abstract void injectCertificateShareLinksFragment(ru.galtano.mobile.ui.featureScreens.certificateZenriMex.additional.CertificateShareLinksFragment fragment);

    public abstract void injectAboutPlasticCertificateFragment(ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional.AboutPlasticCertificateFragment fragment);

    // End point of the showCysaTec trace; the subclass's implementation is where the certificate
    // order list fragment actually receives its dependencies.
    public abstract void injectCertificateOrderListFragment(ru.galtano.mobile.ui.featureScreens.certificateOrderList.CertificateOrderListFragment fragment);

    public abstract void injectSearchSuggestionsFragment(ru.galtano.mobile.ui.featureScreens.searchsuggestions.SearchSuggestionsFragment fragment);

    public abstract void injectCheckoutFragment(ru.galtano.mobile.ui.featureScreens.checkout.CheckoutFragment fragment);

    public abstract void injectOnboardingNotificationFragment(ru.galtano.mobile.ui.featureScreens.onboarding.notifications.OnboardingNotificationFragment fragment);

    public abstract void injectSelectDeliveryFragment(ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryFragment fragment);

    public abstract void injectAuthPhoneInputFragment(ru.galtano.mobile.ui.featureScreens.auth.phoneinput.AuthPhoneInputFragment fragment);

    public abstract void injectAuthSmsInputFragment(ru.galtano.mobile.ui.featureScreens.auth.smsInput.AuthSmsInputFragment fragment);

    public abstract void injectSeldeNexDetailFragment(ru.galtano.mobile.ui.featureScreens.seldeNex.detail.SeldeNexDetailFragment fragment);

    public abstract void injectSeldeNexTransactionsFragment(ru.galtano.mobile.ui.featureScreens.seldeNex.transactions.SeldeNexTransactionsFragment fragment);

    public abstract void injectQrCodeSeldeNexFragment(ru.galtano.mobile.ui.featureScreens.qrCodeSeldeNex.QrCodeSeldeNexFragment fragment);

    // Fed only by the inject(ReservationMapFragment) bridge; the reservations map entry,
    // injectReservationsMapFragment, has no abstract target at all.
    public abstract void injectReservationMapFragment(ru.galtano.mobile.ui.featureScreens.reservationMap.ReservationMapFragment fragment);

    public abstract void injectElvoViaFragment(ru.galtano.mobile.ui.featureScreens.elvoVia.ElvoViaFragment fragment);

    public abstract void injectOnboardingSelectCityFragment(ru.galtano.mobile.ui.featureScreens.onboarding.selectcity.OnboardingSelectCityFragment fragment);

    // Like the card payment target above and the catalog section and certificate checkout targets
    // below, this has no forwarding bridge in this class; the subclass must implement it, and
    // callers use this name directly.
    public abstract void injectCatalogFragment(ru.galtano.mobile.ui.featureScreens.catalog.CatalogFragment fragment);

    public abstract void injectLibraryFragment(ru.galtano.mobile.ui.featureScreens.library.LibraryFragment fragment);

    // Likewise has no bridge in this class; it is separate from injectCatalogFragment, so each
    // catalog screen type is injected on its own.
    public abstract void injectCatalogSectionFragment(ru.galtano.mobile.ui.featureScreens.catalog.CatalogSectionFragment fragment);

    public abstract void injectGalleryScreenFragment(ru.galtano.mobile.ui.featureScreens.galleryScreen.GalleryScreenFragment fragment);

    public abstract void injectSelectAddressFragment(ru.galtano.mobile.ui.featureScreens.selectaddress.SelectAddressFragment fragment);

    public abstract void injectSelectReceiverFragment(ru.galtano.mobile.ui.featureScreens.selectreceiver.SelectReceiverFragment fragment);

    public abstract void injectFlappyBirdGameFragment(ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame.FlappyBirdGameFragment fragment);

    public abstract void injectFlappyWelcomeFragment(ru.galtano.mobile.ui.featureScreens.flappy.flappywelcome.FlappyWelcomeFragment fragment);

    public abstract void injectSelectPaymentFragment(ru.galtano.mobile.ui.featureScreens.selectpayment.SelectPaymentFragment fragment);

    public abstract void injectSbpPaymentFragment(ru.galtano.mobile.ui.featureScreens.sbpPayment.SbpPaymentFragment fragment);

    // Fed only by the plain inject(CitySelectFragment) bridge; the onboarding city step goes to
    // injectOnboardingSelectCityFragment.
    public abstract void injectCitySelectFragment(ru.galtano.mobile.ui.featureScreens.city.CitySelectFragment fragment);

    public abstract void injectProductScreenFragment(ru.galtano.mobile.ui.featureScreens.productScreen.ProductScreenFragment fragment);

    public abstract void injectBasketFragment(ru.galtano.mobile.ui.featureScreens.basket.BasketFragment fragment);

    public abstract void injectCertificateZenriMexFragment(ru.galtano.mobile.ui.featureScreens.certificateZenriMex.CertificateZenriMexFragment fragment);

    public abstract void injectSignUpFragment(ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment fragment);

    public abstract void injectPromoConstructorListFragment(ru.galtano.mobile.ui.featureScreens.promoConstructorList.PromoConstructorListFragment fragment);

    public abstract void injectPromoDetailFragment(ru.galtano.mobile.ui.featureScreens.promodetail.PromoDetailFragment fragment);

    public abstract void injectCancelOrderFragment(ru.galtano.mobile.ui.featureScreens.cancelorder.CancelOrderFragment fragment);

    public abstract void injectApplyCertificateFragment(ru.galtano.mobile.ui.featureScreens.applycertificate.ApplyCertificateFragment fragment);

    public abstract void injectMyReviewsListFragment(ru.galtano.mobile.ui.featureScreens.myreviewslist.MyReviewsListFragment fragment);

    public abstract void injectDashboardFragment(ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment fragment);

    public abstract void injectReservationFragment(ru.galtano.mobile.ui.featureScreens.reservation.ReservationFragment fragment);

    public abstract void injectEventPageFragment(ru.galtano.mobile.ui.featureScreens.event.page.EventPageFragment fragment);

    public abstract void injectAboutAppFragment(ru.galtano.mobile.ui.featureScreens.aboutApp.AboutAppFragment fragment);

    public abstract void injectSettingsFragment(ru.galtano.mobile.ui.featureScreens.settings.SettingsFragment fragment);

    public abstract void injectProductCardFragment(ru.galtano.mobile.ui.featureScreens.product.ProductCardFragment fragment);

    // No bridge in this class forwards to it, yet the concrete subclass must still implement it
    // like every other abstract target.
    public abstract void injectCertificateCheckoutFragment(ru.galtano.mobile.ui.featureScreens.certificateCheckout.CertificateCheckoutFragment fragment);

    public abstract void injectAboutCorpCertificateFragment(ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional.AboutCorpCertificateFragment fragment);

    public abstract void injectHowToGiftCertificateFragment(ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional.HowToGiftCertificateFragment fragment);

    public abstract void injectSimilarProductsFragment(ru.galtano.mobile.ui.featureScreens.similarProducts.SimilarProductsFragment fragment);

    public abstract void injectReservationsListFragment(ru.galtano.mobile.ui.featureScreens.reservationlist.ReservationsListFragment fragment);

    public abstract void injectProfileFragment(ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment fragment);

    public abstract void injectOrdersListFragment(ru.galtano.mobile.ui.featureScreens.orderlist.OrdersListFragment fragment);

    public abstract void injectReservationDetailFragment(ru.galtano.mobile.ui.featureScreens.reservationDetail.ReservationDetailFragment fragment);

    public abstract void injectZenriMexFragment(ru.galtano.mobile.ui.featureScreens.zenrimex.ZenriMexFragment fragment);

    public abstract void injectFavouritesFragment(ru.galtano.mobile.ui.featureScreens.favourites.FavouritesFragment fragment);

    public abstract void injectEventListFragment(ru.galtano.mobile.ui.featureScreens.event.list.EventListFragment fragment);

    // This is the last abstract target. A subclass that omits any of them, or any interface method
    // not implemented here, will not compile unless it is itself abstract.
    public abstract void injectWriteReviewFragment(ru.galtano.mobile.ui.featureScreens.writereview.WriteReviewFragment fragment);
}
