package app.ui.screens;

/**
 * The lambda is created once, at class initialisation, and shared by all readers.
 */
public final class ZalmeRoSingletons {
   public static final androidx.compose.runtime.internal.ComposableLambda pickupMarkerLambda;

   static {
      ZalmeRoSingletonLambda singletonLambda = new ZalmeRoSingletonLambda(0);
      pickupMarkerLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2009286347, false, singletonLambda);
   }
}
