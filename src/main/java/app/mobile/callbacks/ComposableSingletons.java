/*
 * Holds four g0.f_2 instances that are created once, when the class is first loaded, so callers
 * share them instead of allocating new ones. Each wraps a new lambda object built with argument 0,
 * plus its own fixed int constant and false.
 */
package app.mobile.callbacks;

public final class ComposableSingletons {
   public static final g0.f_2 emptyStateLambda;
   public static final g0.f_2 loadingLambda;
   public static final g0.f_2 errorLambda;
   public static final g0.f_2 retryLambda;

   static {
      FavouritesPagedLambda favouritesPagedLambda = new FavouritesPagedLambda(0);
      emptyStateLambda = new g0.f_2(-899915037, favouritesPagedLambda, false);

      FavouritesPagedFallback favouritesPagedFallback = new FavouritesPagedFallback(0);
      loadingLambda = new g0.f_2(-1994382962, favouritesPagedFallback, false);

      ComposeMiscLambda composeMiscLambda = new ComposeMiscLambda(0);
      errorLambda = new g0.f_2(-1156794887, composeMiscLambda, false);

      ComposeModifierLambda composeModifierLambda = new ComposeModifierLambda(0);
      retryLambda = new g0.f_2(-471646002, composeModifierLambda, false);
   }
}
