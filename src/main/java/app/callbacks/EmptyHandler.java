/*
 * A ChromeTabListener that declares no fields or methods of its own.
 */
package app.callbacks;

import listeners.ChromeTabListener;

public final class EmptyHandler implements ChromeTabListener {
}
