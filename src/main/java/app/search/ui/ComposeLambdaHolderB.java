package app.search.ui;

import app.otp.OtpContentLambda;

public final class ComposeLambdaHolderB {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda;

    static {
        OtpContentLambda otpContentLambda = new OtpContentLambda(2);
        // Created once at class load and shared by every use of this holder.
        lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1610608043, false, otpContentLambda);
    }
}
