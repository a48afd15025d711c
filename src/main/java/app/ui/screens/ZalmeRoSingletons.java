/*
 * Creates one ZalmeRoSingletonLambda at class load and keeps it in a single shared
 * ComposableLambdaImpl for reuse.
 */
package app.ui.screens;

import compose.internal.ComposableLambdaImpl;
public final class ZalmeRoSingletons {
   public static final ComposableLambdaImpl pickupMarkerLambda;

   static {
      ZalmeRoSingletonLambda singletonLambda = new ZalmeRoSingletonLambda(0);
      pickupMarkerLambda = new ComposableLambdaImpl(2009286347, singletonLambda, false);
   }
}
