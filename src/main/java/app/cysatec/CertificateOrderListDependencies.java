/*
 * Final class with no members of its own; it only implements ChromeTabListener.
 */
package app.cysatec;

import listeners.ChromeTabListener;

public final class CertificateOrderListDependencies implements ChromeTabListener {
}
