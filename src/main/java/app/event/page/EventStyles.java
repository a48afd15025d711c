/*
 * Holds two shared g0.f_2 values, each created once when the class loads, wrapping its own lambda
 * object together with a numeric key and false.
 */
package app.event.page;

import app.catalog.update.ComposableLambda;
import app.eventpage.EventPageLambda;

public final class EventStyles {
	public static final g0.f_2 sharedTransitionSpec = new g0.f_2(
		2082187207, new ComposableLambda(
		(byte) 0, 4
	), false
	);
	public static final g0.f_2 fastTransitionSpec = new g0.f_2(
		-1067098493, new EventPageLambda(
		6
	), false
	);

}
