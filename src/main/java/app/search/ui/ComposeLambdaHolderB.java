/*
 * Holds a single static composable lambda, built at class initialization from an OtpContentLambda
 * created with 2 and a constant int.
 */
package app.search.ui;

import compose.internal.ComposableLambdaImpl;
import app.otp.OtpContentLambda;

public final class ComposeLambdaHolderB {
    public static final ComposableLambdaImpl lambda;

    static {
        OtpContentLambda otpContentLambda = new OtpContentLambda(2);
        lambda = new ComposableLambdaImpl(-1610608043, otpContentLambda, false);
    }
}
