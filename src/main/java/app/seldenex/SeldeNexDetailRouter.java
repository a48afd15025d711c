package app.seldenex;

import browser.ChromeTabListener;

/**
 * Declares no members and adds nothing beyond ChromeTabListener.
 */
public final class SeldeNexDetailRouter implements ChromeTabListener {
}
