package app.ui.sizing;

import V0.P_2;

import Z0.B_2;
import Z0.M_2;

import java.util.List;

/**
 * Every style is a static final field assigned exactly once in the static block below. Adding a
 * style means declaring a field and assigning it there, or the class will not compile.
 */
public final class Typography {
   public static final Typography INSTANCE = new Typography();
   /**
    * Public so it can be reused. The display list built below stays local to the static block and
    * is reachable only through the styles built on it.
    */
   public static final Z0.t_2 defaultShapes;
   public static final P_2 heading34;
   public static final P_2 heading26;
   public static final P_2 heading20;
   public static final P_2 heading18;
   public static final P_2 heading16;
   public static final P_2 heading16Emphasis;
   public static final P_2 heading14;
   public static final P_2 body16;
   public static final P_2 body15;
   public static final P_2 body15Emphasis;
   public static final P_2 body15Line22;
   public static final P_2 body14;
   public static final P_2 body14Line22;
   public static final P_2 body14Emphasis;
   public static final P_2 body13;
   public static final P_2 body12;
   public static final P_2 label24Strong;
   public static final P_2 label17;
   public static final P_2 label17Emphasis;
   public static final P_2 label15;
   public static final P_2 label15Emphasis;
   public static final P_2 label14Line16;
   public static final P_2 label14;
   public static final P_2 label14Line20;
   public static final P_2 label14Emphasis;
   public static final P_2 label14Strong;
   public static final P_2 label13;
   public static final P_2 label13Emphasis;
   public static final P_2 label12;
   public static final P_2 label12Strong;
   public static final P_2 label12Emphasis;
   public static final P_2 label11;
   public static final P_2 label10;
   public static final P_2 item15;
   public static final P_2 item15Emphasis;
   public static final P_2 item14;
   public static final P_2 item14Emphasis;
   public static final P_2 item13Emphasis;
   public static final P_2 item13;
   public static final P_2 detail18Strong;
   public static final P_2 detail14Emphasis;
   public static final P_2 detail15;
   public static final P_2 detail11;
   public static final P_2 detail12;
   public static final P_2 detail14;
   public static final P_2 detail10;

   static {
      // Each font entry: resource id, weight, style (0 upright, 1 italic), default mask.
      B_2 baseWeight = B_2.e;
      // Every upright entry (style 0) carries 12 and every italic entry (style 1) carries 8. Keep
      // that pairing when adding a font.
      Z0.n_2[] fonts = new Z0.n_2[]{
         Z0.s_2.a(2131296260, baseWeight, 0, 12),
         Z0.s_2.a(
            2131296262, B_2.a_2.c(), 0, 12
         ),
         Z0.s_2.a(
            2131296257, B_2.a_2.c(), 1, 8
         ),
         Z0.s_2.a(
            2131296258, baseWeight, 1, 8
         ),
         Z0.s_2.a(
            2131296259, B_2.a_2.b(), 1, 8
         ),
         Z0.s_2.a(
            2131296261, B_2.a_2.b(), 0, 12
         ),
         Z0.s_2.a(
            2131296256, B_2.a_2.a(), 0, 12
         )
      };
      List fontList = sa.b.i(fonts);
      // This must be assigned before any style below reads defaultShapes. Static statements run
      // top to bottom, so a style moved above this line cannot see the list.
      defaultShapes = new Z0.t_2(fontList);
      // The display set is a separate list of eight fonts. It reuses baseWeight and the same 12/8
      // pairing, and adds two entries at accentWeight.
      M_2 displayBase = Z0.s_2.a(2131296268, baseWeight, 0, 12);
      M_2 displayPlain = Z0.s_2.a(2131296270, B_2.a_2.c(), 0, 12);
      M_2 displayPlainItalic = Z0.s_2.a(2131296267, B_2.a_2.c(), 1, 8);
      M_2 displayStrongItalic = Z0.s_2.a(2131296266, B_2.a_2.a(), 1, 8);
      M_2 displayBaseItalic = Z0.s_2.a(2131296269, baseWeight, 1, 8);
      B_2 accentWeight = B_2.j;
      Z0.n_2[] displayFonts = new Z0.n_2[]{
         displayBase, displayPlain, displayPlainItalic, displayStrongItalic, displayBaseItalic,
         Z0.s_2.a(2131296263, accentWeight, 0, 12),
         Z0.s_2.a(2131296264, accentWeight, 1, 8),
         Z0.s_2.a(
            2131296265, B_2.a_2.a(), 0, 12
         )
      };
      List displayFontList = sa.b.i(displayFonts);
      Z0.t_2 displayFamily = new Z0.t_2(displayFontList);
      // The headings from 34 down to 16 use displayFamily with weight a(). Their seventh argument
      // runs 36, 32, 26, 24, 22, which is 2 to 6 above the second.
      heading34 = new P_2(
         0L, Kf.c_2.g(34), B_2.a_2.a(), displayFamily, 0L, 0, Kf.c_2.g(36), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597465
      );
      heading26 = new P_2(
         0L, Kf.c_2.g(26), B_2.a_2.a(), displayFamily, 0L, 0, Kf.c_2.g(32), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597465
      );
      heading20 = new P_2(
         0L, Kf.c_2.g(20), B_2.a_2.a(), displayFamily, 0L, 0, Kf.c_2.g(26), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597465
      );
      // Built but not stored.
      new P_2(
         0L, Kf.c_2.g(20), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(26), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597465
      );
      heading18 = new P_2(
         0L, Kf.c_2.g(18), B_2.a_2.a(), displayFamily, 0L, 0, Kf.c_2.g(24), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597465
      );
      heading16 = new P_2(
         0L, Kf.c_2.g(16), B_2.a_2.a(), displayFamily, 0L, 0, Kf.c_2.g(22), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597465
      );
      // Unlike the larger headings, heading16Emphasis and heading14 are built on defaultShapes,
      // with weights b() and c() instead of a(). They still keep the heading group's last
      // argument.
      heading16Emphasis = new P_2(
         0L, Kf.c_2.g(16), B_2.a_2.b(), defaultShapes, 0L, 0, Kf.c_2.g(22), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597465
      );
      heading14 = new P_2(
         0L, Kf.c_2.g(14), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(18), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597465
      );
      // From here on the last argument is 15597529 rather than the 15597465 shared by every style
      // above.
      body16 = new P_2(
         0L, Kf.c_2.g(16), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(24), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      body15 = new P_2(
         0L, Kf.c_2.g(15), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(20), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      body15Emphasis = new P_2(
         0L, Kf.c_2.g(15), B_2.a_2.b(), defaultShapes, 0L, 0, Kf.c_2.g(20), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      // Identical to body15 except that the seventh argument is 22 instead of 20.
      body15Line22 = new P_2(
         0L, Kf.c_2.g(15), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(22), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      new P_2(
         0L, Kf.c_2.g(15), B_2.a_2.b(), defaultShapes, 0L, 0, Kf.c_2.g(22), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      body14 = new P_2(
         0L, Kf.c_2.g(14), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(18), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      // Identical to body14 except that the seventh argument is 22 instead of 18.
      body14Line22 = new P_2(
         0L, Kf.c_2.g(14), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(22), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      body14Emphasis = new P_2(
         0L, Kf.c_2.g(14), B_2.a_2.b(), defaultShapes, 0L, 0, Kf.c_2.g(18), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      body13 = new P_2(
         0L, Kf.c_2.g(13), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(18), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      new P_2(
         0L, Kf.c_2.g(13), B_2.a_2.b(), defaultShapes, 0L, 0, Kf.c_2.g(18), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      body12 = new P_2(
         0L, Kf.c_2.g(12), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(16), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      // Outside the headings, the name suffix follows the weight argument: Strong uses a(),
      // Emphasis uses b(), and no suffix uses c().
      label24Strong = new P_2(
         0L, Kf.c_2.g(24), B_2.a_2.a(), defaultShapes, 0L, 0, Kf.c_2.g(28), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      label17 = new P_2(
         0L, Kf.c_2.g(17), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(22), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      label17Emphasis = new P_2(
         0L, Kf.c_2.g(17), B_2.a_2.b(), defaultShapes, 0L, 0, Kf.c_2.g(22), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      label15 = new P_2(
         0L, Kf.c_2.g(15), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(20), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      label15Emphasis = new P_2(
         0L, Kf.c_2.g(15), B_2.a_2.b(), defaultShapes, 0L, 0, Kf.c_2.g(20), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      // The label14 family differs only in the seventh argument: Line16 gives 16, the plain one
      // 18, Line20 20. label14Strong also uses 16.
      label14Line16 = new P_2(
         0L, Kf.c_2.g(14), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(16), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      label14 = new P_2(
         0L, Kf.c_2.g(14), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(18), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      label14Line20 = new P_2(
         0L, Kf.c_2.g(14), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(20), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      label14Emphasis = new P_2(
         0L, Kf.c_2.g(14), B_2.a_2.b(), defaultShapes, 0L, 0, Kf.c_2.g(18), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      label14Strong = new P_2(
         0L, Kf.c_2.g(14), B_2.a_2.a(), defaultShapes, 0L, 0, Kf.c_2.g(16), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      label13 = new P_2(
         0L, Kf.c_2.g(13), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(18), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      label13Emphasis = new P_2(
         0L, Kf.c_2.g(13), B_2.a_2.b(), defaultShapes, 0L, 0, Kf.c_2.g(18), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      label12 = new P_2(
         0L, Kf.c_2.g(12), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(16), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      label12Strong = new P_2(
         0L, Kf.c_2.g(12), B_2.a_2.a(), defaultShapes, 0L, 0, Kf.c_2.g(16), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      label12Emphasis = new P_2(
         0L, Kf.c_2.g(12), B_2.a_2.b(), defaultShapes, 0L, 0, Kf.c_2.g(16), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      label11 = new P_2(
         0L, Kf.c_2.g(11), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(14), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      label10 = new P_2(
         0L, Kf.c_2.g(10), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(12), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      // The item styles repeat the argument sets of the label styles with the same size and
      // suffix. Each is still its own instance, so item15 == label15 is false.
      item15 = new P_2(
         0L, Kf.c_2.g(15), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(20), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      item15Emphasis = new P_2(
         0L, Kf.c_2.g(15), B_2.a_2.b(), defaultShapes, 0L, 0, Kf.c_2.g(20), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      item14 = new P_2(
         0L, Kf.c_2.g(14), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(18), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      item14Emphasis = new P_2(
         0L, Kf.c_2.g(14), B_2.a_2.b(), defaultShapes, 0L, 0, Kf.c_2.g(18), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      item13Emphasis = new P_2(
         0L, Kf.c_2.g(13), B_2.a_2.b(), defaultShapes, 0L, 0, Kf.c_2.g(18), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      item13 = new P_2(
         0L, Kf.c_2.g(13), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(18), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      // Built on displayFamily like the headings, but with the 15597529 last argument of the body
      // and label styles.
      detail18Strong = new P_2(
         0L, Kf.c_2.g(18), B_2.a_2.a(), displayFamily, 0L, 0, Kf.c_2.g(24), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      new P_2(
         0L, Kf.c_2.g(15), B_2.a_2.b(), defaultShapes, 0L, 0, Kf.c_2.g(20), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      new P_2(
         0L, Kf.c_2.g(13), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(18), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      detail14Emphasis = new P_2(
         0L, Kf.c_2.g(14), B_2.a_2.b(), defaultShapes, 0L, 0, Kf.c_2.g(18), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      detail15 = new P_2(
         0L, Kf.c_2.g(15), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(20), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      detail11 = new P_2(
         0L, Kf.c_2.g(11), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(14), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      detail12 = new P_2(
         0L, Kf.c_2.g(12), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(16), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      detail14 = new P_2(
         0L, Kf.c_2.g(14), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(18), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      new P_2(
         0L, Kf.c_2.g(10), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(12), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
      // Same arguments as label10. Changing one does not change the other.
      detail10 = new P_2(
         0L, Kf.c_2.g(10), B_2.a_2.c(), defaultShapes, 0L, 0, Kf.c_2.g(12), null,
         new g1.f_2(0, 0, g1.f_2.a_2.a_3.a()), 15597529
      );
   }
}
