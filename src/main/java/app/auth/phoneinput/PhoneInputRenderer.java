package app.auth.phoneinput;

import chrometabs.ChromeTabListener;

/**
 * Adds no members of its own to ChromeTabListener.
 */
public final class PhoneInputRenderer implements ChromeTabListener {
}
