package app.ui.compose2;

/**
 * Built once, when the class initialises. Both lambda arguments are zero.
 */
public final class ChipDefaults {
   public static final androidx.compose.runtime.internal.ComposableLambda defaultStyle;

   static {
      byte zero = 0;
      FilterPanelLambda content = new FilterPanelLambda(zero, zero);
      defaultStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(695427823, false, content);
   }
}
