/*
 * Lists the navigation targets a checkout flow can request: the auth screen, the checkout screen
 * with its arguments, or an external link, each a nested subclass that the receiver branches on by
 * type.
 */
package app.preorder2;

import ru.galtano.mobile.ui.featureScreens.checkout.model.CheckoutArgs;

public abstract class CheckoutNavigation {
    /**
     * A data-free target with one shared instance; equals matches any NavigateToAuth, and the
     * constant hashCode keeps equal objects hashing alike.
     */
    public static final class NavigateToAuth extends CheckoutNavigation {
        public static final NavigateToAuth instance = new NavigateToAuth();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateToAuth)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 117569206;
        }

        @Override
        public final String toString() {
            return "NavigateToAuth";
        }
    }

    public static final class NavigateToCheckout extends CheckoutNavigation {
        public final CheckoutArgs args;

        public NavigateToCheckout(CheckoutArgs checkoutArgs) {
            this.args = checkoutArgs;
        }
    }

    /**
     * The url string is stored as given, with no parsing and no null check.
     */
    public static final class NavigateToLink extends CheckoutNavigation {
        public final String url;

        public NavigateToLink(String str) {
            this.url = str;
        }
    }
}
