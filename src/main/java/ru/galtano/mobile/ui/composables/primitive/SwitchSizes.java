/*
 * Holds fixed switch dimensions as floats. Equality, hashing and toString go through DpValues and
 * HashUtils. The no-argument constructor sets the seven base sizes and derives two handle offsets
 * from them. As a result, every instance carries identical values.
 */
package ru.galtano.mobile.ui.composables.primitive;

import appending.StringAppender;
import building.BuilderFinisher;
import dimension.DpValues;
import app.shared.HashUtils;
import app.dispatch.ToStringHelper;

public final class SwitchSizes {
    /**
     * Handle diameter used while the switch is pressed, set to 20 in the constructor.
     */
    public final float pressedHandleDiameter;
    public final float selectedHandleDiameter;
    public final float unselectedHandleDiameter;
    /**
     * Track height (24). Both handle offsets are derived from it.
     */
    public final float switchHeight;
    public final float switchWidth;
    /**
     * Always equal to switchWidth, because the constructor copies it. It therefore also feeds
     * selectedHandleOffset.
     */
    public final float rippleDiameter;
    public final float borderWidth;
    /**
     * Derived from height and diameter, not a base size: (24 - 20) / 2 = 2.
     */
    public final float unselectedHandleOffset;
    /**
     * Derived value: rippleDiameter minus the handle diameter minus the same margin, 44 - 20 - 2 =
     * 22.
     */
    public final float selectedHandleOffset;

    public SwitchSizes() {
        this.pressedHandleDiameter = (float) 20.0;
        this.selectedHandleDiameter = (float) 20.0;
        this.unselectedHandleDiameter = (float) 20.0;
        this.switchHeight = (float) 24.0;
        this.switchWidth = (float) 44.0;
        // This must be assigned after switchWidth, because it copies that already-set value.
        this.rippleDiameter = this.switchWidth;
        this.borderWidth = (float) 1;
        float divisor = 2;
        // Handle offsets: the unselected handle is centred in the track height,
        // the selected one keeps the same margin from the far end.
        this.unselectedHandleOffset = (this.switchHeight - this.unselectedHandleDiameter) / divisor;
        // Because rippleDiameter equals switchWidth, this places the selected handle's far edge 2
        // from the track's end: 22 + 20 = 42 of 44.
        this.selectedHandleOffset = this.rippleDiameter - this.selectedHandleDiameter - (this.switchHeight - this.selectedHandleDiameter) / divisor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The two offsets are not compared. They are computed from compared fields by the only
        // constructor, so equal base sizes give equal offsets.
        return (obj instanceof SwitchSizes) && DpValues.areEqual(this.pressedHandleDiameter, ((SwitchSizes) obj).pressedHandleDiameter) && DpValues.areEqual(this.selectedHandleDiameter, ((SwitchSizes) obj).selectedHandleDiameter) && DpValues.areEqual(this.unselectedHandleDiameter, ((SwitchSizes) obj).unselectedHandleDiameter) && DpValues.areEqual(this.switchHeight, ((SwitchSizes) obj).switchHeight) && DpValues.areEqual(this.switchWidth, ((SwitchSizes) obj).switchWidth) && DpValues.areEqual(this.rippleDiameter, ((SwitchSizes) obj).rippleDiameter) && DpValues.areEqual(this.borderWidth, ((SwitchSizes) obj).borderWidth);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals compares them. It starts from
        // pressedHandleDiameter's hash times 31, and borderWidth's hash is added at the end. The
        // offsets are left out, which keeps hashing consistent with equals.
        int hash = HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(Float.hashCode(this.pressedHandleDiameter) * 31, 31, this.selectedHandleDiameter), 31, this.unselectedHandleDiameter), 31, this.switchHeight), 31, this.switchWidth), 31, this.rippleDiameter);
        return Float.hashCode(this.borderWidth) + hash;
    }

    @Override
    public final String toString() {
        // Each size is formatted through DpValues before being stitched into a SwitchSizes(...)
        // string. The offsets do not appear in that string.
        String pressed = DpValues.asString(this.pressedHandleDiameter);
        String selected = DpValues.asString(this.selectedHandleDiameter);
        String unselected = DpValues.asString(this.unselectedHandleDiameter);
        String height = DpValues.asString(this.switchHeight);
        String width = DpValues.asString(this.switchWidth);
        String ripple = DpValues.asString(this.rippleDiameter);
        String border = DpValues.asString(this.borderWidth);
        StringBuilder builder = ToStringHelper.start("SwitchSizes(pressedHandleDiameter=", pressed, ", selectedHandleDiameter=", selected, ", unselectedHandleDiameter=");
        StringAppender.appendAll(builder, unselected, ", switchHeight=", height, ", switchWidth=");
        StringAppender.appendAll(builder, width, ", rippleDiameter=", ripple, ", borderWidth=");
        return BuilderFinisher.finish(builder, border, ")");
    }
}
