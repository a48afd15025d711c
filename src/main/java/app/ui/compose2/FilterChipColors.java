/*
 * Immutable value holding twelve packed color longs for a filter chip: container, label and border
 * colors, each in a normal, selected, disabled and disabled-selected variant. The constructor
 * takes eight colors and fills the other four by copying enabled values. equals compares all
 * twelve fields in declaration order through ColorValue.equalsColor. hashCode folds in all twelve,
 * and toString renders each one with ColorValue.colorToString.
 */
package app.ui.compose2;

import androidx.compose.ui.graphics.Color;
import graphics.ColorValue;

import java.lang.StringBuilder;

public final class FilterChipColors {
   /**
    * Each field is a packed Compose color long. This declaration order is the order that equals,
    * hashCode and toString walk.
    */
   public final long containerColor;
   public final long selectedContainerColor;
   public final long disabledContainerColor;
   public final long disabledSelectedContainerColor;
   public final long labelColor;
   public final long selectedLabelColor;
   public final long disabledLabelColor;
   public final long disabledSelectedLabelColor;
   public final long borderColor;
   public final long selectedBorderColor;
   public final long disabledBorderColor;
   public final long disabledSelectedBorderColor;

   /**
    * Eight parameters fill twelve fields. Only disabledLabelColor and disabledBorderColor have
    * their own disabled parameters; for example, passing container color c sets both
    * containerColor and disabledContainerColor to c.
    */
   public FilterChipColors(long containerColor, long selectedContainerColor, long labelColor, long selectedLabelColor, long disabledLabelColor, long borderColor, long selectedBorderColor, long disabledBorderColor) {
      this.containerColor = containerColor;
      this.selectedContainerColor = selectedContainerColor;
      // The disabled container reuses the enabled container color, so a disabled chip keeps the
      // same background.
      this.disabledContainerColor = containerColor;
      // The disabled-selected container copies the selected container color.
      this.disabledSelectedContainerColor = selectedContainerColor;
      this.labelColor = labelColor;
      this.selectedLabelColor = selectedLabelColor;
      this.disabledLabelColor = disabledLabelColor;
      // There is no separate disabled-selected label parameter, so the selected label color is
      // reused.
      this.disabledSelectedLabelColor = selectedLabelColor;
      this.borderColor = borderColor;
      this.selectedBorderColor = selectedBorderColor;
      this.disabledBorderColor = disabledBorderColor;
      // The disabled-selected border likewise reuses the selected border color, while the plain
      // disabled border has its own parameter.
      this.disabledSelectedBorderColor = selectedBorderColor;
   }

   @Override
   public boolean equals(Object other) {
      // After the identity check comes a type check, so null or any non-FilterChipColors argument
      // returns false.
      if(this == other) {
         return true;
      } else if(!(other instanceof FilterChipColors)) {
         return false;
      } else {
         FilterChipColors colors = (FilterChipColors)other;
         // The first mismatching color returns false at once, and later fields are not examined.
         if(!ColorValue.equalsColor(this.containerColor, colors.containerColor)) {
            return false;
         } else if(!ColorValue.equalsColor(this.selectedContainerColor, colors.selectedContainerColor)) {
            return false;
         } else if(!ColorValue.equalsColor(this.disabledContainerColor, colors.disabledContainerColor)) {
            return false;
         } else if(!ColorValue.equalsColor(this.disabledSelectedContainerColor, colors.disabledSelectedContainerColor)) {
            return false;
         } else if(!ColorValue.equalsColor(this.labelColor, colors.labelColor)) {
            return false;
         } else if(!ColorValue.equalsColor(this.selectedLabelColor, colors.selectedLabelColor)) {
            return false;
         } else if(!ColorValue.equalsColor(this.disabledLabelColor, colors.disabledLabelColor)) {
            return false;
         } else if(!ColorValue.equalsColor(this.disabledSelectedLabelColor, colors.disabledSelectedLabelColor)) {
            return false;
         } else if(!ColorValue.equalsColor(this.borderColor, colors.borderColor)) {
            return false;
         } else if(!ColorValue.equalsColor(this.selectedBorderColor, colors.selectedBorderColor)) {
            return false;
         } else if(!ColorValue.equalsColor(this.disabledBorderColor, colors.disabledBorderColor)) {
            return false;
         } else if(!ColorValue.equalsColor(this.disabledSelectedBorderColor, colors.disabledSelectedBorderColor)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      Color.Companion companion = Color.Companion;
      // Starts from containerColor times 31. Each further step folds in one more color with
      // factor 31, in declaration order. All twelve fields take part, so equal instances hash
      // equally.
      int hash = Long.hashCode(this.containerColor) * 31;
      int hash2 = (hash + Long.hashCode(this.selectedContainerColor)) * 31;
      int hash3 = (hash2 + Long.hashCode(this.disabledContainerColor)) * 31;
      int hash4 = (hash3 + Long.hashCode(this.disabledSelectedContainerColor)) * 31;
      int hash5 = (hash4 + Long.hashCode(this.labelColor)) * 31;
      int hash6 = (hash5 + Long.hashCode(this.selectedLabelColor)) * 31;
      int hash7 = (hash6 + Long.hashCode(this.disabledLabelColor)) * 31;
      int hash8 = (hash7 + Long.hashCode(this.disabledSelectedLabelColor)) * 31;
      int hash9 = (hash8 + Long.hashCode(this.borderColor)) * 31;
      int hash10 = (hash9 + Long.hashCode(this.selectedBorderColor)) * 31;
      int hash11 = (hash10 + Long.hashCode(this.disabledBorderColor)) * 31;
      // The twelfth color is added without a final multiply by 31. Int overflow in the products
      // wraps as Java defines, which only scrambles the hash.
      return Long.hashCode(this.disabledSelectedBorderColor) + hash11;
   }

   @Override
   public String toString() {
      // Each color is converted to text first. The result reads like
      // FilterChipColors(containerColor=..., ..., disabledSelectedBorderColor=...) with fields in
      // declaration order.
      String container = ColorValue.colorToString(this.containerColor);
      String selectedContainer = ColorValue.colorToString(this.selectedContainerColor);
      String disabledContainer = ColorValue.colorToString(this.disabledContainerColor);
      String disabledSelectedContainer = ColorValue.colorToString(this.disabledSelectedContainerColor);
      String label = ColorValue.colorToString(this.labelColor);
      String selectedLabel = ColorValue.colorToString(this.selectedLabelColor);
      String disabledLabel = ColorValue.colorToString(this.disabledLabelColor);
      String disabledSelectedLabel = ColorValue.colorToString(this.disabledSelectedLabelColor);
      String border = ColorValue.colorToString(this.borderColor);
      String selectedBorder = ColorValue.colorToString(this.selectedBorderColor);
      String disabledBorder = ColorValue.colorToString(this.disabledBorderColor);
      String disabledSelectedBorder = ColorValue.colorToString(this.disabledSelectedBorderColor);
      // One builder is filled across several statements. Each statement ends by appending the next
      // field's name, and the following statement begins with that field's value.
      StringBuilder builder = new StringBuilder("FilterChipColors(containerColor=").append(container).append(", selectedContainerColor=").append(selectedContainer).append(", disabledContainerColor=");
      builder.append(disabledContainer).append(", disabledSelectedContainerColor=").append(disabledSelectedContainer).append(", labelColor=");
      builder.append(label).append(", selectedLabelColor=").append(selectedLabel).append(", disabledLabelColor=");
      builder.append(disabledLabel).append(", disabledSelectedLabelColor=").append(disabledSelectedLabel).append(", borderColor=");
      builder.append(border).append(", selectedBorderColor=").append(selectedBorder).append(", disabledBorderColor=");
      return builder.append(disabledBorder).append(", disabledSelectedBorderColor=").append(disabledSelectedBorder).append(")").toString();
   }
}
