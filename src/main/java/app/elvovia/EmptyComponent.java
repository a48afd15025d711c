/*
 * Adds no members, so it has only what ChromeTabListener itself provides.
 */
package app.elvovia;

import listeners.ChromeTabListener;

public final class EmptyComponent implements ChromeTabListener {
}
