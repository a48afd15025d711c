package app.event.page;

import app.catalog.update.ComposableLambda;
import app.eventpage.EventPageLambda;

/**
 * Two transition specs, each built once when this class is initialised.
 */
public final class EventStyles {
	public static final androidx.compose.runtime.internal.ComposableLambda sharedTransitionSpec = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2082187207, false, new ComposableLambda(
		(byte) 0, 4
	));
	public static final androidx.compose.runtime.internal.ComposableLambda fastTransitionSpec = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1067098493, false, new EventPageLambda(
		6
	));

}
