/*
 * Creates, once at class load, a shared LambdaHolder that wraps a ContentLambda built with
 * argument 0.
 */
package app.payment.ui;

import compose.internal.LambdaHolder;

public final class ButtonComposables {
   public static final LambdaHolder ButtonLambda;

   static {
      ContentLambda content = new ContentLambda(0);
      ButtonLambda = new LambdaHolder(1218646670, content, false);
   }
}
