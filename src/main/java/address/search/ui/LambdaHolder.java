package address.search.ui;

import androidx.compose.runtime.internal.ComposableLambda;

import app.eventpage.EventPageLambda;

public final class LambdaHolder {

    /**
     * One shared instance, built once when the class loads, with its arguments kept as given.
     */
    public static final ComposableLambda LAMBDA = new ComposableLambda(-585630339, new EventPageLambda(2), false);
}
