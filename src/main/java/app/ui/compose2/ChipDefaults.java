/*
 * Builds one shared ComposableLambdaImpl at class load, and it wraps a FilterPanelLambda created
 * with two zero arguments.
 */
package app.ui.compose2;

import compose.internal.ComposableLambdaImpl;
public final class ChipDefaults {
   public static final ComposableLambdaImpl defaultStyle;

   static {
      byte zero = 0;
      FilterPanelLambda content = new FilterPanelLambda(zero, zero);
      defaultStyle = new ComposableLambdaImpl(695427823, content, false);
   }
}
