/*
 * Empty final class that implements ChromeTabListener without adding any members of its own.
 */
package app.seldenex;

import listeners.ChromeTabListener;

public final class SeldeNexDetailRouter implements ChromeTabListener {
}
