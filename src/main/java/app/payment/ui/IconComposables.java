/*
 * Creates, once at class load, a shared LambdaHolder that wraps an OrderListFooterContent built
 * with argument 1, under a fixed key.
 */
package app.payment.ui;

import app.cysatec.ui.OrderListFooterContent;

import compose.internal.LambdaHolder;

public final class IconComposables {
   public static final LambdaHolder IconLambda;

   static {
      OrderListFooterContent content = new OrderListFooterContent(1);
      IconLambda = new LambdaHolder(525301018, content, false);
   }
}
