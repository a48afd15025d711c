/*
 * Holds two shared composable lambda singletons, each created once at class load from a fixed
 * integer key, a wrapped lambda body and false.
 */
package app.event.page;

import compose.internal.ComposableLambdaImpl;
import app.catalog.update.ComposableLambda;
import app.eventpage.EventPageLambda;

public final class EventStyles {
	public static final ComposableLambdaImpl sharedTransitionSpec = new ComposableLambdaImpl(
		2082187207, new ComposableLambda(
		(byte) 0, 4
	), false
	);
	public static final ComposableLambdaImpl fastTransitionSpec = new ComposableLambdaImpl(
		-1067098493, new EventPageLambda(
		6
	), false
	);

}
