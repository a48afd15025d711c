/*
 * Builds one g0.f_2 around a ZalmeRoSingletonLambda at class load, shared by every reader.
 */
package app.ui.screens;

public final class ZalmeRoSingletons {
   public static final g0.f_2 pickupMarkerLambda;

   static {
      ZalmeRoSingletonLambda singletonLambda = new ZalmeRoSingletonLambda(0);
      pickupMarkerLambda = new g0.f_2(2009286347, singletonLambda, false);
   }
}
