package app.mobile.callbacks;

/**
 * Each field is built once, when the class initialises, and the same instance is shared by every
 * reader.
 */
public final class ComposableSingletons {
   public static final androidx.compose.runtime.internal.ComposableLambda emptyStateLambda;
   public static final androidx.compose.runtime.internal.ComposableLambda loadingLambda;
   public static final androidx.compose.runtime.internal.ComposableLambda errorLambda;
   public static final androidx.compose.runtime.internal.ComposableLambda retryLambda;

   static {
      // Each wrapped lambda is created with argument 0, and each integer literal is passed as is.
      FavouritesPagedLambda favouritesPagedLambda = new FavouritesPagedLambda(0);
      emptyStateLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-899915037, false, favouritesPagedLambda);

      FavouritesPagedFallback favouritesPagedFallback = new FavouritesPagedFallback(0);
      loadingLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1994382962, false, favouritesPagedFallback);

      ComposeMiscLambda composeMiscLambda = new ComposeMiscLambda(0);
      errorLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1156794887, false, composeMiscLambda);

      ComposeModifierLambda composeModifierLambda = new ComposeModifierLambda(0);
      retryLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-471646002, false, composeModifierLambda);
   }
}
