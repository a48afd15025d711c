/*
 * Builds the app's text styles once, when the class is first initialized, and publishes them as
 * static fields for screens to read. Two font families are assembled from resource fonts through
 * TextBridge.font: the public defaultShapes and a local display family that callers can reach only
 * through the styles built on it. Each style comes from one TextBridge.textStyle call in which
 * only the two sp values, the weight, the family and the final int argument vary, with
 * centeredLineHeightStyle() passed to every call. Construction order matters: each family must
 * exist before any style that uses it.
 */
package app.ui.sizing;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.Font;

import java.util.List;

public class Typography {
   /**
    * Created first, before the static block runs, because static initializers execute in textual
    * order; the class keeps no instance state, so the instance is only a handle to the static
    * styles.
    */
   public static final Typography INSTANCE = new Typography();
   /**
    * Seven-font family built in the static block and used by every stored style except heading34,
    * heading26, heading20, heading18, heading16 and detail18Strong, which use the local display
    * family.
    */
   public static final androidx.compose.ui.text.font.FontListFontFamily defaultShapes;
   /**
    * Field names follow the arguments: the number is the first sp value, Emphasis means Medium,
    * Strong means Bold, and a LineNN suffix sets the second sp value to NN.
    */
   public static final TextStyle heading34;
   public static final TextStyle heading26;
   public static final TextStyle heading20;
   public static final TextStyle heading18;
   public static final TextStyle heading16;
   public static final TextStyle heading16Emphasis;
   public static final TextStyle heading14;
   public static final TextStyle body16;
   public static final TextStyle body15;
   public static final TextStyle body15Emphasis;
   public static final TextStyle body15Line22;
   public static final TextStyle body14;
   public static final TextStyle body14Line22;
   public static final TextStyle body14Emphasis;
   public static final TextStyle body13;
   public static final TextStyle body12;
   public static final TextStyle label24Strong;
   public static final TextStyle label17;
   public static final TextStyle label17Emphasis;
   public static final TextStyle label15;
   public static final TextStyle label15Emphasis;
   public static final TextStyle label14Line16;
   public static final TextStyle label14;
   public static final TextStyle label14Line20;
   public static final TextStyle label14Emphasis;
   public static final TextStyle label14Strong;
   public static final TextStyle label13;
   public static final TextStyle label13Emphasis;
   public static final TextStyle label12;
   public static final TextStyle label12Strong;
   public static final TextStyle label12Emphasis;
   public static final TextStyle label11;
   public static final TextStyle label10;
   /**
    * Item, detail, label and body fields that share a size and weight get identical arguments from
    * separate calls, so editing one call's arguments changes only that field.
    */
   public static final TextStyle item15;
   public static final TextStyle item15Emphasis;
   public static final TextStyle item14;
   public static final TextStyle item14Emphasis;
   public static final TextStyle item13Emphasis;
   public static final TextStyle item13;
   public static final TextStyle detail18Strong;
   public static final TextStyle detail14Emphasis;
   public static final TextStyle detail15;
   public static final TextStyle detail11;
   public static final TextStyle detail12;
   public static final TextStyle detail14;
   public static final TextStyle detail10;

   static {
      // Each font entry: resource id, weight, style (0 upright, 1 italic), default mask.
      FontWeight baseWeight = FontWeight.Companion.getLight();
      // Seven fonts: Light, Normal and Medium, each upright and italic, plus an upright Bold; a
      // Bold italic request has no exact entry and is left to Compose's font matching.
      androidx.compose.ui.text.font.Font[] fonts = new androidx.compose.ui.text.font.Font[]{
         compose.TextBridge.font(2131296260, baseWeight, 0, 12),
         compose.TextBridge.font(
            2131296262, FontWeight.Companion.getNormal(), 0, 12
         ),
         compose.TextBridge.font(
            2131296257, FontWeight.Companion.getNormal(), 1, 8
         ),
         compose.TextBridge.font(
            2131296258, baseWeight, 1, 8
         ),
         compose.TextBridge.font(
            2131296259, FontWeight.Companion.getMedium(), 1, 8
         ),
         compose.TextBridge.font(
            2131296261, FontWeight.Companion.getMedium(), 0, 12
         ),
         compose.TextBridge.font(
            2131296256, FontWeight.Companion.getBold(), 0, 12
         )
      };
      List fontList = kotlin.collections.CollectionsKt.listOf(fonts);
      // Assigned before any style reads it; reading a blank static final by simple name before
      // this point would be rejected by the compiler's definite-assignment check.
      defaultShapes = new androidx.compose.ui.text.font.FontListFontFamily(fontList);
      Font displayBase = compose.TextBridge.font(2131296268, baseWeight, 0, 12);
      Font displayPlain = compose.TextBridge.font(2131296270, FontWeight.Companion.getNormal(), 0, 12);
      Font displayPlainItalic = compose.TextBridge.font(2131296267, FontWeight.Companion.getNormal(), 1, 8);
      Font displayStrongItalic = compose.TextBridge.font(2131296266, FontWeight.Companion.getBold(), 1, 8);
      Font displayBaseItalic = compose.TextBridge.font(2131296269, baseWeight, 1, 8);
      // SemiBold appears only in the display family; defaultShapes has no SemiBold entry.
      FontWeight accentWeight = FontWeight.Companion.getSemiBold();
      // Eight fonts covering Light, Normal, SemiBold and Bold, each with an upright and an italic
      // entry, so every weight in this family is available in both styles.
      androidx.compose.ui.text.font.Font[] displayFonts = new androidx.compose.ui.text.font.Font[]{
         displayBase, displayPlain, displayPlainItalic, displayStrongItalic, displayBaseItalic,
         compose.TextBridge.font(2131296263, accentWeight, 0, 12),
         compose.TextBridge.font(2131296264, accentWeight, 1, 8),
         compose.TextBridge.font(
            2131296265, FontWeight.Companion.getBold(), 0, 12
         )
      };
      List displayFontList = kotlin.collections.CollectionsKt.listOf(displayFonts);
      // Kept local, so nothing outside this block can reach the family except through heading34,
      // heading26, heading20, heading18, heading16 and detail18Strong.
      androidx.compose.ui.text.font.FontListFontFamily displayFamily = new androidx.compose.ui.text.font.FontListFontFamily(displayFontList);
      // Heading sp pairs run 34/36, 26/32, 20/26, 18/24 and 16/22, so heading34 has the smallest
      // gap between its two values, 36 − 34 = 2sp, while each of the others adds 6sp.
      heading34 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(34), FontWeight.Companion.getBold(), displayFamily, 0L, 0, TextUnitKt.getSp(36), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597465
      );
      heading26 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(26), FontWeight.Companion.getBold(), displayFamily, 0L, 0, TextUnitKt.getSp(32), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597465
      );
      heading20 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(20), FontWeight.Companion.getBold(), displayFamily, 0L, 0, TextUnitKt.getSp(26), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597465
      );
      // Built but not stored.
      compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(20), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(26), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597465
      );
      heading18 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(18), FontWeight.Companion.getBold(), displayFamily, 0L, 0, TextUnitKt.getSp(24), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597465
      );
      heading16 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(16), FontWeight.Companion.getBold(), displayFamily, 0L, 0, TextUnitKt.getSp(22), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597465
      );
      // Same 16/22 values as heading16 but Medium in defaultShapes instead of Bold in the display
      // family, so switching between the two changes the family as well as the weight.
      heading16Emphasis = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(16), FontWeight.Companion.getMedium(), defaultShapes, 0L, 0, TextUnitKt.getSp(22), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597465
      );
      // Uses the same 14/18, Normal and defaultShapes as body14, label14, item14 and detail14; it
      // differs from them only in its last argument, which it shares with the other headings.
      heading14 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(14), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(18), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597465
      );
      // From here to the end every stored style passes the same last argument, which differs from
      // the one the headings use; body16 has the widest gap of the body styles, 24 − 16 = 8sp.
      body16 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(16), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(24), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      body15 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(15), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(20), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      body15Emphasis = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(15), FontWeight.Companion.getMedium(), defaultShapes, 0L, 0, TextUnitKt.getSp(20), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      // Same as body15 except for the second sp value, 22 instead of 20.
      body15Line22 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(15), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(22), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(15), FontWeight.Companion.getMedium(), defaultShapes, 0L, 0, TextUnitKt.getSp(22), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      body14 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(14), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(18), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      // Same as body14 except for the second sp value: 22 instead of 18, a 4sp increase.
      body14Line22 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(14), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(22), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      body14Emphasis = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(14), FontWeight.Companion.getMedium(), defaultShapes, 0L, 0, TextUnitKt.getSp(18), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      body13 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(13), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(18), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(13), FontWeight.Companion.getMedium(), defaultShapes, 0L, 0, TextUnitKt.getSp(18), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      body12 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(12), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(16), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      // The only stored style of 20sp or more that uses defaultShapes; heading34, heading26 and
      // heading20 are all Bold in the display family.
      label24Strong = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(24), FontWeight.Companion.getBold(), defaultShapes, 0L, 0, TextUnitKt.getSp(28), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      label17 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(17), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(22), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      label17Emphasis = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(17), FontWeight.Companion.getMedium(), defaultShapes, 0L, 0, TextUnitKt.getSp(22), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      // Same arguments as body15, item15 and detail15: 15/20, Normal, defaultShapes.
      label15 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(15), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(20), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      label15Emphasis = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(15), FontWeight.Companion.getMedium(), defaultShapes, 0L, 0, TextUnitKt.getSp(20), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      // Differs from label14 only in its second sp value, 16 instead of 18; label14Strong also
      // uses 16.
      label14Line16 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(14), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(16), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      label14 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(14), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(18), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      label14Line20 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(14), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(20), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      label14Emphasis = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(14), FontWeight.Companion.getMedium(), defaultShapes, 0L, 0, TextUnitKt.getSp(18), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      // Bold with a 16sp second value, tighter than the 18 used by label14 and label14Emphasis.
      label14Strong = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(14), FontWeight.Companion.getBold(), defaultShapes, 0L, 0, TextUnitKt.getSp(16), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      label13 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(13), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(18), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      label13Emphasis = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(13), FontWeight.Companion.getMedium(), defaultShapes, 0L, 0, TextUnitKt.getSp(18), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      label12 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(12), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(16), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      // label12, label12Strong and label12Emphasis all use 12/16 in defaultShapes and differ only
      // in weight: Normal, Bold and Medium.
      label12Strong = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(12), FontWeight.Companion.getBold(), defaultShapes, 0L, 0, TextUnitKt.getSp(16), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      label12Emphasis = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(12), FontWeight.Companion.getMedium(), defaultShapes, 0L, 0, TextUnitKt.getSp(16), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      label11 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(11), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(14), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      label10 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(10), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(12), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      // Same arguments as body15, label15 and detail15; item15Emphasis likewise matches
      // body15Emphasis and label15Emphasis.
      item15 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(15), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(20), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      item15Emphasis = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(15), FontWeight.Companion.getMedium(), defaultShapes, 0L, 0, TextUnitKt.getSp(20), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      item14 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(14), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(18), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      item14Emphasis = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(14), FontWeight.Companion.getMedium(), defaultShapes, 0L, 0, TextUnitKt.getSp(18), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      // Matches label13Emphasis: 13/18, Medium, defaultShapes.
      item13Emphasis = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(13), FontWeight.Companion.getMedium(), defaultShapes, 0L, 0, TextUnitKt.getSp(18), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      item13 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(13), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(18), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      // Same size, weight, family and 24sp second value as heading18; its last argument comes from
      // the body group rather than the heading group, which is the only difference between the
      // two.
      detail18Strong = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(18), FontWeight.Companion.getBold(), displayFamily, 0L, 0, TextUnitKt.getSp(24), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(15), FontWeight.Companion.getMedium(), defaultShapes, 0L, 0, TextUnitKt.getSp(20), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(13), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(18), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      detail14Emphasis = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(14), FontWeight.Companion.getMedium(), defaultShapes, 0L, 0, TextUnitKt.getSp(18), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      // Matches body15, label15 and item15.
      detail15 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(15), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(20), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      detail11 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(11), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(14), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      detail12 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(12), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(16), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      // Matches body14, label14 and item14; detail14Emphasis likewise matches body14Emphasis,
      // label14Emphasis and item14Emphasis.
      detail14 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(14), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(18), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(10), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(12), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
      // Matches label10: 10/12, Normal, defaultShapes; detail11 and detail12 likewise match
      // label11 and label12.
      detail10 = compose.TextBridge.textStyle(
         0L, TextUnitKt.getSp(10), FontWeight.Companion.getNormal(), defaultShapes, 0L, 0, TextUnitKt.getSp(12), null,
         compose.TextBridge.centeredLineHeightStyle(), 15597529
      );
   }
}
