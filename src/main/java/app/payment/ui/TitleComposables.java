/*
 * Creates, once at class load, a shared LambdaHolder around a PreorderContentLambda built with
 * argument 3, under a fixed key.
 */
package app.payment.ui;

import app.preorder.PreorderContentLambda;

import compose.internal.LambdaHolder;

public final class TitleComposables {
   public static final LambdaHolder TitleLambda;

   static {
      PreorderContentLambda content = new PreorderContentLambda(3);
      TitleLambda = new LambdaHolder(-1443062604, content, false);
   }
}
