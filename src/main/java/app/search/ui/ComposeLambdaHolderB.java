/*
 * Holds one g0.f_2, built at class initialization from an OtpContentLambda with 2, a fixed int and
 * false.
 */
package app.search.ui;

import app.otp.OtpContentLambda;

public final class ComposeLambdaHolderB {
    public static final g0.f_2 lambda;

    static {
        OtpContentLambda otpContentLambda = new OtpContentLambda(2);
        lambda = new g0.f_2(-1610608043, otpContentLambda, false);
    }
}
