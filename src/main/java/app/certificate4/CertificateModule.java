/*
 * Declares no members of its own and only marks itself as a ChromeTabListener.
 */
package app.certificate4;

import listeners.ChromeTabListener;

public final class CertificateModule implements ChromeTabListener {
}
