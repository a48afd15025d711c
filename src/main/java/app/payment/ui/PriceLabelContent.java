/*
 * Shows one of three fixed label strings, chosen by labelType, as Text in the app's label style
 * and theme text color. Each branch opens its own replace group with a distinct key. When
 * labelType changes, the old group is replaced rather than its slots being reused by another
 * branch.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.function.ComposableBlock;
import app.text.TextAppearance;
import app.theme.colors.TextComposable;
import app.ui.sizing.AppColors;
import app.ui.sizing.AppLocals;
import app.ui.sizing.AppStrings;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.AppTypography;
import app.ui.sizing.DefaultCache;

import kotlin.Unit;

public final class PriceLabelContent implements ComposableBlock {
   /**
    * Fixed at construction; it alone picks the label text.
    */
   public final int labelType;

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer p1 = (Composer) obj;
      // A value of 2 in bits 0–1 of the changed int means the inputs are unchanged. Only then may
      // the block skip, and only if the composer is skipping.
      if ((((Number) obj2).intValue() & 3) != 2 || !p1.getSkipping()) {
         int type = labelType;
         String label;
         // Mapping: 1 gives LABEL_1, 2 gives LABEL_2 and 3 gives LABEL_3. Any other value, such as
         // 0 or 4, falls to the last branch and yields an empty label.
         if (type != 1) {
            if (type != 2) {
               if (type != 3) {
                  // This branch's group is empty but still opened and closed, so every path leaves
                  // the slot table balanced.
                  p1.startReplaceGroup(-791501345);
                  p1.endReplaceGroup();
                  label = "";
               } else {
                  p1.startReplaceGroup(-1688102318);
                  p1.consume(AppStrings2.LocalAppStrings);
                  label = AppStrings.LABEL_3;
                  p1.endReplaceGroup();
               }
            } else {
               p1.startReplaceGroup(-1688104942);
               p1.consume(AppStrings2.LocalAppStrings);
               label = AppStrings.LABEL_2;
               p1.endReplaceGroup();
            }
         } else {
            p1.startReplaceGroup(-1688107566);
            p1.consume(AppStrings2.LocalAppStrings);
            label = AppStrings.LABEL_1;
            p1.endReplaceGroup();
         }

         p1.consume(AppLocals.LocalTypography);
         TextAppearance textStyle = AppTypography.labelStyle;
         long color = ((AppColors) p1.consume(DefaultCache.cache)).textColor();
         // The label is drawn with the default modifier, the theme text color and labelStyle; the
         // text itself is the only part that varies.
         TextComposable.Text(label, Modifier.Companion.a, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, p1, 48, 0, 65528);
      } else {
         p1.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   public PriceLabelContent(int labelType) {
      this.labelType = labelType;
   }
}
