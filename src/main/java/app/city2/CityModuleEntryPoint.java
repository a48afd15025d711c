/*
 * Implements ChromeTabListener and adds no members of its own.
 */
package app.city2;

import listeners.ChromeTabListener;

public final class CityModuleEntryPoint implements ChromeTabListener {
}
