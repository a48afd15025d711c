/*
 * Builds four shared composable wrappers once, in the static initializer. Each wraps a fresh
 * callback object, constructed with argument 0, in a ComposableLambdaImpl together with a fixed
 * integer and false. Callers read the public static fields instead of allocating a wrapper on
 * every composition.
 */
package app.mobile.callbacks;

import compose.internal.ComposableLambdaImpl;
public final class ComposableSingletons {
   public static final ComposableLambdaImpl emptyStateLambda;
   public static final ComposableLambdaImpl loadingLambda;
   public static final ComposableLambdaImpl errorLambda;
   public static final ComposableLambdaImpl retryLambda;

   static {
      // The fields are final and assigned only here, so each one holds the same wrapper for as
      // long as the class is loaded.
      FavouritesPagedLambda favouritesPagedLambda = new FavouritesPagedLambda(0);
      emptyStateLambda = new ComposableLambdaImpl(-899915037, favouritesPagedLambda, false);

      FavouritesPagedFallback favouritesPagedFallback = new FavouritesPagedFallback(0);
      loadingLambda = new ComposableLambdaImpl(-1994382962, favouritesPagedFallback, false);

      ComposeMiscLambda composeMiscLambda = new ComposeMiscLambda(0);
      errorLambda = new ComposableLambdaImpl(-1156794887, composeMiscLambda, false);

      ComposeModifierLambda composeModifierLambda = new ComposeModifierLambda(0);
      retryLambda = new ComposableLambdaImpl(-471646002, composeModifierLambda, false);
   }
}
