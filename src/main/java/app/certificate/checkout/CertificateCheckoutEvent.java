/*
 * Defines a closed family of checkout events, each a final subclass of one abstract base that
 * holds one final value set in its constructor. A consumer can tell them apart by type and then
 * read that single field.
 */
package app.certificate.checkout;

import app.certificate2.CertificateValue;
import app.certificate2.CertificateWishesUi;

import java.util.ArrayList;

public abstract class CertificateCheckoutEvent {
    public static final class ItemsLoaded extends CertificateCheckoutEvent {
        /**
         * The list is stored as given, so later changes made by the caller through the same
         * reference show up here.
         */
        public final ArrayList items;

        public ItemsLoaded(ArrayList items) {
            this.items = items;
        }
    }

    public static final class LoadingChanged extends CertificateCheckoutEvent {
        public final boolean loading;

        /**
         * True when loading starts and false when it ends.
         */
        public LoadingChanged(boolean loading) {
            this.loading = loading;
        }
    }

    public static final class RefreshChanged extends CertificateCheckoutEvent {
        public final boolean refreshing;

        public RefreshChanged(boolean refreshing) {
            this.refreshing = refreshing;
        }
    }

    public static final class PageSelected extends CertificateCheckoutEvent {
        public final int index;

        /**
         * Index of the selected page.
         */
        public PageSelected(int index) {
            this.index = index;
        }
    }

    public static final class ErrorShown extends CertificateCheckoutEvent {
        public final CertificateValue error;

        public ErrorShown(CertificateValue error) {
            this.error = error;
        }
    }

    public static final class ResultShown extends CertificateCheckoutEvent {
        public final CertificateWishesUi result;

        public ResultShown(CertificateWishesUi result) {
            this.result = result;
        }
    }
}
