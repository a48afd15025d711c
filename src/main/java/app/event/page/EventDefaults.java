/*
 * Holds two int constants, one for elevation and one for spacing, and both are zero.
 */
package app.event.page;

public final class EventDefaults {
	public static final int defaultElevation = 0;
	public static final int defaultSpacing = 0;

}
