/*
 * Copies dependencies from an application component into fragment instances. Each inject method
 * takes one fragment, calls get() on the component's providers and writes the results straight
 * into that fragment's fields. The two component references are fixed at construction and are the
 * only state; no method keeps anything between calls. Inject methods can therefore run in any
 * order and any number of times, and each call overwrites whatever fields it assigns with the
 * providers' current results. parentComponent serves only the Hilt ViewModel factory, and in the
 * two methods that build a value with new, the fragment gets a fresh object on every call.
 */
package app.di;

import app.analytics2.Repository;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.remoteconfig.RemoteConfigHost;
import ru.galtano.mobile.ui.featureScreens.aboutApp.AboutAppFragment;
import ru.galtano.mobile.ui.featureScreens.applycertificate.ApplyCertificateFragment;
import ru.galtano.mobile.ui.featureScreens.articlesList.ArticlesListFragment;
import ru.galtano.mobile.ui.featureScreens.auth.phoneinput.AuthPhoneInputFragment;
import ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment;
import ru.galtano.mobile.ui.featureScreens.auth.smsInput.AuthSmsInputFragment;
import ru.galtano.mobile.ui.featureScreens.elvoVia.ElvoViaFragment;
import ru.galtano.mobile.ui.featureScreens.basket.BasketFragment;
import ru.galtano.mobile.ui.featureScreens.seldeNex.detail.SeldeNexDetailFragment;
import ru.galtano.mobile.ui.featureScreens.seldeNex.transactions.SeldeNexTransactionsFragment;
import ru.galtano.mobile.ui.featureScreens.cancelorder.CancelOrderFragment;
import ru.galtano.mobile.ui.featureScreens.cardpayment.CardPaymentFragment;
import ru.galtano.mobile.ui.featureScreens.cardpayment.deletecardbottomsheet.DeleteSavedCardBottomSheet;
import ru.galtano.mobile.ui.featureScreens.catalog.CatalogFragment;
import ru.galtano.mobile.ui.featureScreens.catalog.CatalogSectionFragment;
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.CertificateCheckoutFragment;
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional.AboutCorpCertificateFragment;
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional.AboutPlasticCertificateFragment;
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional.HowToGiftCertificateFragment;
import ru.galtano.mobile.ui.featureScreens.certificateOrderList.CertificateOrderListFragment;
import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.CertificateZenriMexFragment;
import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.additional.CertificateShareLinksFragment;
import ru.galtano.mobile.ui.featureScreens.checkout.CheckoutFragment;
import ru.galtano.mobile.ui.featureScreens.chrometab.ChromeTabFragment;
import ru.galtano.mobile.ui.featureScreens.city.CitySelectFragment;
import ru.galtano.mobile.ui.featureScreens.constructor.ConstructorFragment;
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment;
import ru.galtano.mobile.ui.featureScreens.debug.velsaVan.VelsaVanFragment;
import ru.galtano.mobile.ui.featureScreens.editProfile.EditProfileFragment;
import ru.galtano.mobile.ui.featureScreens.event.list.EventListFragment;
import ru.galtano.mobile.ui.featureScreens.event.page.EventPageFragment;
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesFragment;
import ru.galtano.mobile.ui.featureScreens.filters.FiltersFragment;
import ru.galtano.mobile.ui.featureScreens.filters.ladder.LadderFilterFragment;
import ru.galtano.mobile.ui.featureScreens.filters.match.MatchFilterFragment;
import ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame.FlappyBirdGameFragment;
import ru.galtano.mobile.ui.featureScreens.flappy.flappywelcome.FlappyWelcomeFragment;
import ru.galtano.mobile.ui.featureScreens.galleryScreen.GalleryScreenFragment;
import ru.galtano.mobile.ui.featureScreens.library.LibraryFragment;
import ru.galtano.mobile.ui.featureScreens.myreviewdetail.MyReviewDetailFragment;
import ru.galtano.mobile.ui.featureScreens.myreviewslist.MyReviewsListFragment;
import ru.galtano.mobile.ui.featureScreens.cyteRen.CyteRenFragment;
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsFragment;
import ru.galtano.mobile.ui.featureScreens.onboarding.notifications.OnboardingNotificationFragment;
import ru.galtano.mobile.ui.featureScreens.onboarding.selectcity.OnboardingSelectCityFragment;
import ru.galtano.mobile.ui.featureScreens.orderdetail.OrderDetailFragment;
import ru.galtano.mobile.ui.featureScreens.orderlist.OrdersListFragment;
import ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.PageSelectionDetailFragment;
import ru.galtano.mobile.ui.featureScreens.pageSelectionList.PageSelectionListFragment;
import ru.galtano.mobile.ui.featureScreens.paymentwebview.PaymentWebViewFragment;
import ru.galtano.mobile.ui.featureScreens.zalmero.ZalmeRoFragment;
import ru.galtano.mobile.ui.featureScreens.preoder.PreorderFragment;
import ru.galtano.mobile.ui.featureScreens.product.ProductCardFragment;
import ru.galtano.mobile.ui.featureScreens.productScreen.ProductScreenFragment;
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment;
import ru.galtano.mobile.ui.featureScreens.promoConstructorList.PromoConstructorListFragment;
import ru.galtano.mobile.ui.featureScreens.promodetail.PromoDetailFragment;
import ru.galtano.mobile.ui.featureScreens.promolist.PromoListFragment;
import ru.galtano.mobile.ui.featureScreens.qrCodeSeldeNex.QrCodeSeldeNexFragment;
import ru.galtano.mobile.ui.featureScreens.reservation.ReservationFragment;
import ru.galtano.mobile.ui.featureScreens.reservationDetail.ReservationDetailFragment;
import ru.galtano.mobile.ui.featureScreens.reservationMap.ReservationMapFragment;
import ru.galtano.mobile.ui.featureScreens.reservationlist.ReservationsListFragment;
import ru.galtano.mobile.ui.featureScreens.reviewlist.ReviewListFragment;
import ru.galtano.mobile.ui.featureScreens.sbpPayment.SbpPaymentFragment;
import ru.galtano.mobile.ui.featureScreens.searchresult.SearchResultFragment;
import ru.galtano.mobile.ui.featureScreens.searchsuggestions.SearchSuggestionsFragment;
import ru.galtano.mobile.ui.featureScreens.selectaddress.SelectAddressFragment;
import ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryFragment;
import ru.galtano.mobile.ui.featureScreens.selectpayment.SelectPaymentFragment;
import ru.galtano.mobile.ui.featureScreens.selectreceiver.SelectReceiverFragment;
import ru.galtano.mobile.ui.featureScreens.settings.SettingsFragment;
import ru.galtano.mobile.ui.featureScreens.sellaRio.SellaRioFragment;
import ru.galtano.mobile.ui.featureScreens.similarProducts.SimilarProductsFragment;
import ru.galtano.mobile.ui.featureScreens.zenrimex.ZenriMexFragment;
import ru.galtano.mobile.ui.featureScreens.webview.WebViewFragment;
import ru.galtano.mobile.ui.featureScreens.writereview.WriteReviewFragment;
import app.auth.smsinput.SmsRetrieverReceiver;

/**
 * Fills the injectable fields of each fragment from the bindings held by component. Nearly every
 * method follows one pattern: navigationLogger, analyticsTracker, backgroundConfig and
 * appAnalyticsManager, in that order, then any fields that only that fragment receives. A field not
 * assigned here keeps its Java default, null for references, until something else sets it. Adding
 * a dependency to one of these fragments therefore means adding a line to its method here, and
 * adding one to the shared set means editing every method. This class's own two fields are final
 * and set only in the constructor.
 */
public final class FragmentInjector extends InjectorBase {
    /**
     * Source of every provider these inject methods read. Because the reference is final, all
     * fragments injected through one FragmentInjector draw from the same component. Whether
     * repeated get() calls return one shared object or a new one each time is decided by the
     * component, not here, so two fragments may or may not end up holding the same instance.
     */
    public final AppComponent component;
    /**
     * Read only by getHiltInternalFactoryFactory; no inject method touches it. Moving a fragment
     * dependency to the parent means reading it from this field instead of from component.
     */
    public final ParentComponent parentComponent;

    /**
     * Both arguments are stored without any check. A null component is only noticed as a
     * NullPointerException on the first inject call. A null parentComponent is only noticed on the
     * first getHiltInternalFactoryFactory call. Construction itself always succeeds.
     */
    public FragmentInjector(AppComponent component, ParentComponent parentComponent) {
        this.component = component;
        this.parentComponent = parentComponent;
    }

    /**
     * Delegates on every call and caches nothing, so the factory returned always reflects the
     * parent's current binding. This is the one method that depends on parentComponent rather than
     * component.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.parentComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Sets the shared set and nothing more. Provider calls run top to bottom, so if a later get()
     * throws, the fields above it are already filled and the ones below stay at their previous
     * values. For example, if configProvider.get() throws, navigationLogger and analyticsTracker
     * are set, but backgroundConfig and appAnalyticsManager are left as they were.
     */
    @Override
    public final void injectFiltersFragment(FiltersFragment fragment) {
        // Assigned first in every method that sets it. A fragment that checks this field alone
        // cannot conclude that the other shared fields were filled as well.
        fragment.navigationLogger = this.component.navigationLogger.get();
        // The field named analyticsTracker is filled from the component binding named
        // vpnWarningManager, here and in every other method that sets it. A change to either name
        // has to keep this pairing in each method.
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        // backgroundConfig comes from configProvider. The value is taken once, at injection, so a
        // fragment keeps this object until it is injected again.
        fragment.backgroundConfig = this.component.configProvider.get();
        // appAnalyticsManager is the last shared field assigned, so it is the one most likely to
        // be left unset if an earlier provider call fails.
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Same shared set as FiltersFragment. Adding a dependency to the shared set means touching
     * this method as well, since nothing in this class applies the set in one place.
     */
    @Override
    public final void injectVelsaVanFragment(VelsaVanFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Only the shared fields are set. Any other injectable field NotificationSettingsFragment
     * declares stays at its default until set elsewhere.
     */
    @Override
    public final void injectNotificationSettingsFragment(NotificationSettingsFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only. This method and the other standard ones make five provider calls for four
     * fields, so each injection pays for one provider lookup whose result no field receives.
     */
    @Override
    public final void injectCyteRenFragment(CyteRenFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only, with the same top-to-bottom order as every other standard method.
     */
    @Override
    public final void injectZalmeRoFragment(ZalmeRoFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * CardPaymentFragment gets the shared set, whereas the DeleteSavedCardBottomSheet handled next
     * gets none of it. Code shared between the two cannot rely on this injector having filled
     * those fields on the sheet.
     */
    @Override
    public final void injectCardPaymentFragment(CardPaymentFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * No field of sheet is assigned. After this call every injectable field on the sheet still
     * holds whatever it held before, null for a reference that was never set.
     */
    @Override
    public final void injectDeleteSavedCardSheet(DeleteSavedCardBottomSheet sheet) {
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
    }

    /**
     * Shared set only. Calling this twice on the same fragment replaces all four fields with new
     * get() results rather than keeping the first ones.
     */
    @Override
    public final void injectEditProfileFragment(EditProfileFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Same shared set as PageSelectionDetailFragment below. A dependency added to one of these two
     * screens must be added to both methods if both need it.
     */
    @Override
    public final void injectPageSelectionListFragment(PageSelectionListFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only, identical in order and source to PageSelectionListFragment.
     */
    @Override
    public final void injectPageSelectionDetailFragment(PageSelectionDetailFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Receives exactly what FiltersFragment and MatchFilterFragment receive. A new filter
     * dependency needs a line in all three methods.
     */
    @Override
    public final void injectLadderFilterFragment(LadderFilterFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only, matching LadderFilterFragment and FiltersFragment line for line.
     */
    @Override
    public final void injectMatchFilterFragment(MatchFilterFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only. The fragment parameter is not checked; a null argument throws
     * NullPointerException on the first assignment, after navigationLogger.get() has already run.
     */
    @Override
    public final void injectSellaRioFragment(SellaRioFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only. Of the review screens, only WriteReviewFragment receives anything beyond
     * this set; MyReviewDetail, ReviewList and MyReviewsList do not.
     */
    @Override
    public final void injectMyReviewDetailFragment(MyReviewDetailFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only. The other order screens here (OrdersList, CancelOrder, Preorder, Checkout)
     * receive the same set with no extras.
     */
    @Override
    public final void injectOrderDetailFragment(OrderDetailFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only, the same as OrderDetailFragment.
     */
    @Override
    public final void injectPreorderFragment(PreorderFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only. reviewPhotoFeatureFlag is not assigned, so this fragment cannot read that
     * flag from an injected field.
     */
    @Override
    public final void injectReviewListFragment(ReviewListFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only. Each provider is asked again on this call, so two injected
     * ArticlesListFragment instances get separate results unless the component returns a shared
     * object.
     */
    @Override
    public final void injectArticlesListFragment(ArticlesListFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Assigns no field on the fragment, unlike WebViewFragment and PaymentWebViewFragment, which
     * both get the shared set. ChromeTabFragment must obtain any dependency it needs by some other
     * means.
     */
    @Override
    public final void injectChromeTabFragment(ChromeTabFragment fragment) {
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
    }

    /**
     * Shared set plus fileFromCDNHelper, which no other method in this class assigns.
     */
    @Override
    public final void injectConstructorFragment(ConstructorFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
        // fileFromCDNHelper is requested after the shared fields, so a failure in any shared
        // provider call leaves it unassigned as well.
        fragment.fileFromCDNHelper = this.component.fileFromCDNHelperProvider.get();
    }

    /**
     * Shared set only. PromoConstructorListFragment and PromoDetailFragment receive the same set,
     * so the promo screens can be changed together.
     */
    @Override
    public final void injectPromoListFragment(PromoListFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only, the same as PaymentWebViewFragment. ChromeTabFragment gets none of these
     * fields.
     */
    @Override
    public final void injectWebViewFragment(WebViewFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only. None of the payment screens here (CardPayment, SelectPayment, SbpPayment
     * and this one) receives an extra field.
     */
    @Override
    public final void injectPaymentWebViewFragment(PaymentWebViewFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only, the same as SearchSuggestionsFragment further down.
     */
    @Override
    public final void injectSearchResultFragment(SearchResultFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only. All certificate screens in this class receive exactly this set and no
     * extras.
     */
    @Override
    public final void injectCertificateShareLinksFragment(CertificateShareLinksFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only, identical to AboutCorpCertificateFragment and HowToGiftCertificateFragment.
     */
    @Override
    public final void injectAboutPlasticCertificateFragment(AboutPlasticCertificateFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only; matches the other certificate methods.
     */
    @Override
    public final void injectCertificateOrderListFragment(CertificateOrderListFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only, paired with SearchResultFragment.
     */
    @Override
    public final void injectSearchSuggestionsFragment(SearchSuggestionsFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only. Checkout gets no extra dependency here, whereas BasketFragment also gets
     * mainActivityFlows.
     */
    @Override
    public final void injectCheckoutFragment(CheckoutFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only, the same as OnboardingSelectCityFragment; the two onboarding screens have
     * no extras.
     */
    @Override
    public final void injectOnboardingNotificationFragment(OnboardingNotificationFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only, like SelectAddressFragment, SelectReceiverFragment and
     * SelectPaymentFragment.
     */
    @Override
    public final void injectSelectDeliveryFragment(SelectDeliveryFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Standard four fields plus sberIdManager, which no other fragment in this class receives.
     */
    @Override
    public final void injectAuthPhoneInputFragment(AuthPhoneInputFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
        fragment.sberIdManager = this.component.sberIdManager.get();
    }

    /**
     * Shared set plus smsRetrieverReceiver, which comes from a constructor call rather than from
     * component.
     */
    @Override
    public final void injectAuthSmsInputFragment(AuthSmsInputFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
        // A new SmsRetrieverReceiver is created on every call, so each fragment instance gets its
        // own, and injecting the same fragment again replaces the reference it held. Because the
        // component is not involved, it cannot supply a different receiver for this field.
        fragment.smsRetrieverReceiver = new SmsRetrieverReceiver();
    }

    /**
     * Shared set only, the same as SeldeNexTransactionsFragment and QrCodeSeldeNexFragment.
     */
    @Override
    public final void injectSeldeNexDetailFragment(SeldeNexDetailFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only; matches SeldeNexDetailFragment.
     */
    @Override
    public final void injectSeldeNexTransactionsFragment(SeldeNexTransactionsFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only; matches the two other SeldeNex methods.
     */
    @Override
    public final void injectQrCodeSeldeNexFragment(QrCodeSeldeNexFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only. ReservationMapFragmentV2 receives the same four fields from the same
     * providers.
     */
    @Override
    public final void injectReservationMapFragment(ReservationMapFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * The parameter type is written fully qualified, with no import. The same four shared fields
     * are set, but remoteConfigHostProvider.get() is not called, so this method makes four
     * provider calls where the other standard ones make five.
     */
    @Override
    public final void injectReservationMapFragmentV2(ru.galtano.mobile.ui.featureScreens.reservationMapV2.ReservationMapFragmentV2 fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only.
     */
    @Override
    public final void injectElvoViaFragment(ElvoViaFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only, like OnboardingNotificationFragment.
     */
    @Override
    public final void injectOnboardingSelectCityFragment(OnboardingSelectCityFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only, the same as CatalogSectionFragment and LibraryFragment.
     */
    @Override
    public final void injectCatalogFragment(CatalogFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only.
     */
    @Override
    public final void injectLibraryFragment(LibraryFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only; a change to catalog dependencies should keep this and CatalogFragment in
     * step.
     */
    @Override
    public final void injectCatalogSectionFragment(CatalogSectionFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only.
     */
    @Override
    public final void injectGalleryScreenFragment(GalleryScreenFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only.
     */
    @Override
    public final void injectSelectAddressFragment(SelectAddressFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only.
     */
    @Override
    public final void injectSelectReceiverFragment(SelectReceiverFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only. gameFeatureFlag is not assigned here or for FlappyWelcomeFragment;
     * DashboardFragment is the only receiver of that flag.
     */
    @Override
    public final void injectFlappyBirdGameFragment(FlappyBirdGameFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only, the same as FlappyBirdGameFragment.
     */
    @Override
    public final void injectFlappyWelcomeFragment(FlappyWelcomeFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only.
     */
    @Override
    public final void injectSelectPaymentFragment(SelectPaymentFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only, the same as SelectPaymentFragment.
     */
    @Override
    public final void injectSbpPaymentFragment(SbpPaymentFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only.
     */
    @Override
    public final void injectCitySelectFragment(CitySelectFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only. ProductCardFragment and SimilarProductsFragment receive the same set.
     */
    @Override
    public final void injectProductScreenFragment(ProductScreenFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set plus mainActivityFlows, which no other method in this class assigns.
     */
    @Override
    public final void injectBasketFragment(BasketFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
        // Requested last, after appAnalyticsManager, so it is set only if all the shared provider
        // calls succeeded.
        fragment.mainActivityFlows = this.component.mainActivityFlowsProvider.get();
    }

    /**
     * Shared set only, like ZenriMexFragment.
     */
    @Override
    public final void injectCertificateZenriMexFragment(CertificateZenriMexFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only. Among the auth screens, AuthPhoneInputFragment and AuthSmsInputFragment get
     * an extra field and SignUpFragment does not.
     */
    @Override
    public final void injectSignUpFragment(SignUpFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only.
     */
    @Override
    public final void injectPromoConstructorListFragment(PromoConstructorListFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only.
     */
    @Override
    public final void injectPromoDetailFragment(PromoDetailFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only.
     */
    @Override
    public final void injectCancelOrderFragment(CancelOrderFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only, consistent with the other certificate methods.
     */
    @Override
    public final void injectApplyCertificateFragment(ApplyCertificateFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only.
     */
    @Override
    public final void injectMyReviewsListFragment(MyReviewsListFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set plus gameFeatureFlag, which only DashboardFragment receives in this class.
     */
    @Override
    public final void injectDashboardFragment(DashboardFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
        // gameFeatureFlag is read once, at injection time. A flag value that changes later reaches
        // the fragment only if the provided object itself reflects the change or the fragment is
        // injected again.
        fragment.gameFeatureFlag = this.component.gameFeatureFlagProvider.get();
    }

    /**
     * Shared set only.
     */
    @Override
    public final void injectReservationFragment(ReservationFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set plus a Repository. This is the only field built by passing a component value into
     * a constructor here.
     */
    @Override
    public final void injectEventPageFragment(EventPageFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        // The Repository built next is given the result of a separate appAnalyticsManager.get()
        // call, not the value just stored in fragment.appAnalyticsManager. The two are the same
        // object only if the component returns a shared instance for that binding.
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
        // A new Repository is built on every call, so each EventPageFragment instance gets its own
        // and none is kept or reused by this class. It is handed the result of a second
        // vpnWarningManager.get() call, not the value stored in fragment.analyticsTracker further
        // lines above. The two are the same object only if the component scopes that binding,
        // which this class does not decide, so code in the fragment should not assume they are
        // identical.
        fragment.repository = new Repository(this.component.appAnalyticsManager.get());
    }

    /**
     * Shared set only, the same as SettingsFragment.
     */
    @Override
    public final void injectAboutAppFragment(AboutAppFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only.
     */
    @Override
    public final void injectSettingsFragment(SettingsFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only.
     */
    @Override
    public final void injectProductCardFragment(ProductCardFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only.
     */
    @Override
    public final void injectCertificateCheckoutFragment(CertificateCheckoutFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only.
     */
    @Override
    public final void injectAboutCorpCertificateFragment(AboutCorpCertificateFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only.
     */
    @Override
    public final void injectHowToGiftCertificateFragment(HowToGiftCertificateFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only.
     */
    @Override
    public final void injectSimilarProductsFragment(SimilarProductsFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only, the same as ReservationDetailFragment and ReservationFragment.
     */
    @Override
    public final void injectReservationsListFragment(ReservationsListFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Standard four fields plus epsBuyFlag, which only ProfileFragment receives in this class.
     */
    @Override
    public final void injectProfileFragment(ProfileFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
        // Assigned after the shared fields, so if any shared provider call throws, epsBuyFlag
        // keeps its previous value.
        fragment.epsBuyFlag = this.component.epsBuyFeatureFlag.get();
    }

    /**
     * Shared set only.
     */
    @Override
    public final void injectOrdersListFragment(OrdersListFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only.
     */
    @Override
    public final void injectReservationDetailFragment(ReservationDetailFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only, the same as CertificateZenriMexFragment.
     */
    @Override
    public final void injectZenriMexFragment(ZenriMexFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only.
     */
    @Override
    public final void injectFavouritesFragment(FavouritesFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set only. Unlike EventPageFragment, no Repository is created for this fragment.
     */
    @Override
    public final void injectEventListFragment(EventListFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
    }

    /**
     * Shared set plus reviewPhotoFeatureFlag, which only WriteReviewFragment receives in this
     * class.
     */
    @Override
    public final void injectWriteReviewFragment(WriteReviewFragment fragment) {
        fragment.navigationLogger = this.component.navigationLogger.get();
        fragment.analyticsTracker = this.component.vpnWarningManager.get();
        RemoteConfigHost remoteConfigHost = this.component.remoteConfigHostProvider.get();
        fragment.backgroundConfig = this.component.configProvider.get();
        fragment.appAnalyticsManager = this.component.appAnalyticsManager.get();
        // Requested last; if this provider throws, the four shared fields are already set and only
        // reviewPhotoFeatureFlag keeps its previous value.
        fragment.reviewPhotoFeatureFlag = this.component.reviewPhotoFeatureFlagProvider.get();
    }
}
