/*
 * Creates, once at class load, a shared LambdaHolder around a SearchResultComposable built with
 * argument 2. ToggleSwitchContent passes it to its switch.
 */
package app.payment.ui;

import app.searchresult.SearchResultComposable;

import compose.internal.LambdaHolder;

public final class DividerComposables {
   public static final LambdaHolder DividerLambda;

   static {
      SearchResultComposable content = new SearchResultComposable(2);
      DividerLambda = new LambdaHolder(1799597698, content, false);
   }
}
