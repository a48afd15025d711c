package app.cysatec;

import browser.ChromeTabListener;

/**
 * Has no members of its own; it only provides the ChromeTabListener type.
 */
public final class CertificateOrderListDependencies implements ChromeTabListener {
}
