/*
 * Produces a Context themed by an overlay read from view attributes. The context is wrapped in a
 * ContextThemeWrapper for that overlay, then styles named by extra attributes and finally a style
 * from themeAttrs are applied on top. When no overlay is set or the context already uses it, the
 * same context comes back.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlay {
   public static final int[] themeAttrs = new int[]{16842752, 2130969998};
   public static final int[] styleAttrs = new int[]{2130969513};

   /**
    * Same as wrapWithStyles with no extra attributes, so only the overlay and the themeAttrs style
    * apply.
    */
   public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      return wrapWithStyles(context, attrs, defStyleAttr, defStyleRes, new int[0]);
   }

   // Wraps the context in the overlay theme from the attributes unless it is already applied,
   // then applies the styles of the extra attributes and the theme attributes on top.
   public static Context wrapWithStyles(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int[] extraAttrs) {
      TypedArray array = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
      int[] overlayIds = new int[]{array.getResourceId(0, 0)};
      array.recycle();
      int overlayId = overlayIds[0];
      boolean alreadyApplied;
      // Only a ContextThemeWrapper whose theme resource id equals the overlay counts as already
      // applied; any other context is wrapped again.
      if (context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == overlayId) {
         alreadyApplied = true;
      } else {
         alreadyApplied = false;
      }

      Context result = context;
      if (overlayId != 0) {
         result = context;
         if (!alreadyApplied) {
            Context wrapper = new ContextThemeWrapper(context, overlayId);
            int count = extraAttrs.length;
            int[] styleIds = new int[count];
            if (extraAttrs.length > 0) {
               TypedArray extraArray = context.obtainStyledAttributes(attrs, extraAttrs, defStyleAttr, defStyleRes);

               for(int index = 0; index < extraAttrs.length; ++index) {
                  styleIds[index] = extraArray.getResourceId(index, 0);
               }

               extraArray.recycle();
            }

            // Extra styles are applied in array order with force on, so a later style overrides an
            // earlier one; ids of 0 are skipped.
            for(int index = 0; index < count; ++index) {
               if (styleIds[index] != 0) {
                  wrapper.getTheme().applyStyle(styleIds[index], true);
               }
            }

            // This lookup passes no defStyleAttr or defStyleRes, so default styles do not feed it.
            array = context.obtainStyledAttributes(attrs, themeAttrs);
            int themeId = array.getResourceId(0, 0);
            int styleId = array.getResourceId(1, 0);
            array.recycle();
            // Index 0 wins over index 1: with ids A and B both nonzero, A is applied; with 0 and
            // B, B is applied.
            if (themeId != 0) {
               styleId = themeId;
            }

            result = wrapper;
            if (styleId != 0) {
               wrapper.getTheme().applyStyle(styleId, true);
               result = wrapper;
            }
         }
      }

      return result;
   }
}
