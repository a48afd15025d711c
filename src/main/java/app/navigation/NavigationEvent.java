/*
 * Defines the events a UI layer consumes, as nested subclasses of one abstract base. Three carry
 * an argument object for a target screen, ShowText carries a message string and SetProgressVisible
 * a boolean. Four have no data and are shared through a static INSTANCE. Those four override
 * equals, hashCode and toString so that any two instances of the same class match, while the other
 * five keep Object's identity equality.
 */
package app.navigation;

import ru.galtano.mobile.ui.featureScreens.cardpayment.deletecardbottomsheet.DeleteSavedCardArgs;
import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.model.CertificateZenriMexArgs;
import ru.galtano.mobile.ui.featureScreens.paymentwebview.model.PaymentWebViewArgs;

/**
 * Events for the UI layer: navigation targets, snackbars, text messages and
 * progress visibility.
 */
public abstract class NavigationEvent {

    /**
     * Holds the given args as they are; with no equals override, two events built from equal args
     * are still unequal unless they are one object.
     */
    public static final class NavigateToPaymentWebView extends NavigationEvent {
        public final PaymentWebViewArgs args;

        public NavigateToPaymentWebView(PaymentWebViewArgs args) {
            this.args = args;
        }
    }

    public static final class NavigateToDeleteSavedCard extends NavigationEvent {
        public final DeleteSavedCardArgs args;

        public NavigateToDeleteSavedCard(DeleteSavedCardArgs args) {
            this.args = args;
        }
    }

    public static final class NavigateToCertificateThanks extends NavigationEvent {
        public final CertificateZenriMexArgs args;

        public NavigateToCertificateThanks(CertificateZenriMexArgs args) {
            this.args = args;
        }
    }

    /**
     * Singleton event with no data; code should send INSTANCE, though equals also treats a
     * separately built instance as equal.
     */
    public static final class NavigateToZenriMex extends NavigationEvent {
        public static final NavigateToZenriMex INSTANCE = new NavigateToZenriMex();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Matches on type alone because there are no fields to compare; null fails the
            // instanceof test and yields false.
            if (!(o instanceof NavigateToZenriMex)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A constant hash keeps hashCode consistent with equals, which treats all instances as
            // equal.
            return 244679298;
        }

        @Override
        public final String toString() {
            return "NavigateToZenriMex";
        }
    }

    /**
     * Same singleton pattern as the event above: equality by type, a constant hash and the class
     * name as text.
     */
    public static final class PostResultAndBack extends NavigationEvent {
        public static final PostResultAndBack INSTANCE = new PostResultAndBack();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PostResultAndBack)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1045957401;
        }

        @Override
        public final String toString() {
            return "PostResultAndBack";
        }
    }

    /**
     * Data-free snackbar event shared through INSTANCE and compared by type like the other
     * singletons.
     */
    public static final class ShowCantLoadSavedCardsSnackbar extends NavigationEvent {
        public static final ShowCantLoadSavedCardsSnackbar INSTANCE = new ShowCantLoadSavedCardsSnackbar();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowCantLoadSavedCardsSnackbar)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 673347088;
        }

        @Override
        public final String toString() {
            return "ShowCantLoadSavedCardsSnackbar";
        }
    }

    /**
     * Another type-compared singleton; toString returns the bare class name with no field text.
     */
    public static final class ShowDeleteCardErrorSnackbar extends NavigationEvent {
        public static final ShowDeleteCardErrorSnackbar INSTANCE = new ShowDeleteCardErrorSnackbar();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowDeleteCardErrorSnackbar)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1534711507;
        }

        @Override
        public final String toString() {
            return "ShowDeleteCardErrorSnackbar";
        }
    }

    /**
     * message is stored without a null check; equality is by identity, so two ShowText events with
     * the same text are distinct.
     */
    public static final class ShowText extends NavigationEvent {
        public final String message;

        public ShowText(String message) {
            this.message = message;
        }
    }

    /**
     * Compared by identity like ShowText, so two SetProgressVisible(true) events are not equal.
     */
    public static final class SetProgressVisible extends NavigationEvent {
        public final boolean visible;

        public SetProgressVisible(boolean visible) {
            this.visible = visible;
        }
    }

}
