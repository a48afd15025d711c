/*
 * Final class with an empty body that implements ChromeTabListener.
 */
package app.chrometab;

import listeners.ChromeTabListener;

public final class ChromeTabHolder implements ChromeTabListener {
}
