/*
 * Empty ChromeTabListener implementation that declares no members of its own.
 */
package app.catalog.update;

public final class BasketEmptyStub implements listeners.ChromeTabListener {
}
