/*
 * Implements ChromeTabListener while declaring no members of its own.
 */
package app.ui.cancelorder;

import listeners.ChromeTabListener;

public final class CancelOrderModule implements ChromeTabListener {
}
