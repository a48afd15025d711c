/*
 * Declares an rc.c_2 implementation with no members of its own.
 */
package checkout.navigation;

public final class CheckoutProvider implements rc.c_2 {
}
