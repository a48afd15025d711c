package address.search.ui;

import compose.internal.AnimationSpec;

import app.eventpage.EventPageLambda;

public final class LambdaHolder {

    /**
     * Built once at class load and shared by every reader of LAMBDA.
     */
    public static final AnimationSpec LAMBDA = new AnimationSpec(-585630339, new EventPageLambda(2), false);
}
