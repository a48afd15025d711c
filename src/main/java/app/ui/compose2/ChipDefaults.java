/*
 * Builds one shared g0.f_2 instance at class load, wrapping a FilterPanelLambda created with both
 * arguments zero.
 */
package app.ui.compose2;

public final class ChipDefaults {
   public static final g0.f_2 defaultStyle;

   static {
      byte zero = 0;
      FilterPanelLambda content = new FilterPanelLambda(zero, zero);
      defaultStyle = new g0.f_2(695427823, content, false);
   }
}
