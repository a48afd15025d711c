/*
 * An empty implementation of ChromeTabListener that adds no members of its own.
 */
package app.auth.phoneinput;

import listeners.ChromeTabListener;

public final class PhoneInputRenderer implements ChromeTabListener {
}
