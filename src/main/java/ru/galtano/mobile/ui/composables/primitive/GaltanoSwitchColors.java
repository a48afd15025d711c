/*
 * Holds the twelve colors a switch draws with: one each for thumb, track and border, for each mix
 * of checked or unchecked with enabled or disabled. All are final long values set once by the
 * constructor. The nested Defaults.create builds an instance from the AppColors theme value read
 * out of the current composition, and lets the caller supply only the track color. equals and
 * hashCode both read all twelve fields, and toString prints every one of them.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import hashing.HashCombiner;
import app.ui.sizing.AppColors;
import app.serializers.AppTheme;

/**
 * No field can change after construction, so one instance from Defaults.create can be kept and
 * handed to switches as it is.
 */
public final class GaltanoSwitchColors {
    /**
     * Fields are listed alphabetically, but the constructor takes them grouped thumb, track,
     * border; match arguments by name, not by position here.
     */
    public final long checkedBorderColor;
    public final long checkedThumbColor;
    public final long checkedTrackColor;
    public final long disabledCheckedBorderColor;
    public final long disabledCheckedThumbColor;
    public final long disabledCheckedTrackColor;
    public final long disabledUncheckedBorderColor;
    public final long disabledUncheckedThumbColor;
    public final long disabledUncheckedTrackColor;
    public final long uncheckedBorderColor;
    public final long uncheckedThumbColor;
    public final long uncheckedTrackColor;

    public static final class Defaults {
        /**
         * Must run inside composition, because each theme value comes from composer.consume. Bit
         * 16 of defaultsMask decides whether the trackColor argument is kept. Every other color
         * always comes from the theme.
         */
        public static GaltanoSwitchColors create(long trackColor, Composer composer, int defaultsMask) {
            // The same CompositionLocal key is read for every value below, so each consume yields
            // the AppColors provided nearest to this point of the composition.
            CompositionLocal compositionLocal = AppTheme.LocalAppColors;
            AppColors appColors = (AppColors) composer.consume(compositionLocal);
            // Both the checked and the unchecked thumb take getThumbColor, so an enabled thumb
            // looks the same in either state. Only the disabled thumbs have separate entries per
            // checked state.
            long checkedThumbColor = appColors.getThumbColor();
            AppColors appColors2 = (AppColors) composer.consume(compositionLocal);
            long thumbColor = appColors2.getThumbColor();
            AppColors appColors3 = (AppColors) composer.consume(compositionLocal);
            long disabledCheckedThumbColor = appColors3.getDisabledCheckedThumbColor();
            AppColors appColors4 = (AppColors) composer.consume(compositionLocal);
            long disabledUncheckedThumbColor = appColors4.getDisabledUncheckedThumbColor();
            // the track color falls back to the theme when its default bit is set
            if ((defaultsMask & 16) != 0) {
                AppColors appColors5 = (AppColors) composer.consume(compositionLocal);
                trackColor = appColors5.getTrackColor();
            }
            AppColors appColors6 = (AppColors) composer.consume(compositionLocal);
            // This outline color fills both uncheckedTrackColor and uncheckedBorderColor. A second
            // outline read below fills disabledUncheckedBorderColor.
            long outlineColor = appColors6.getOutlineColor();
            AppColors appColors7 = (AppColors) composer.consume(compositionLocal);
            // disabledTrackColor serves twice, as disabledCheckedTrackColor and as
            // disabledCheckedBorderColor.
            long disabledTrackColor = appColors7.getDisabledTrackColor();
            AppColors appColors8 = (AppColors) composer.consume(compositionLocal);
            long disabledUncheckedTrackColor = appColors8.getDisabledUncheckedTrackColor();
            AppColors appColors9 = (AppColors) composer.consume(compositionLocal);
            long outlineColor2 = appColors9.getOutlineColor();
            // trackColor lands in both checkedTrackColor and checkedBorderColor. For example, with
            // defaultsMask 0 and a caller color T, the checked track and the checked border are
            // both T. With mask 16, both take the theme's track color and T is dropped.
            GaltanoSwitchColors galtanoSwitchColors = new GaltanoSwitchColors(checkedThumbColor, thumbColor, disabledCheckedThumbColor, disabledUncheckedThumbColor, trackColor, outlineColor, disabledTrackColor, disabledUncheckedTrackColor, trackColor, outlineColor, disabledTrackColor, outlineColor2);
            return galtanoSwitchColors;
        }
    }

    /**
     * Parameters run thumb, then track, then border. Each group is ordered checked, unchecked,
     * disabled checked, disabled unchecked, and each value is stored unchanged.
     */
    public GaltanoSwitchColors(long checkedThumbColor, long uncheckedThumbColor, long disabledCheckedThumbColor, long disabledUncheckedThumbColor, long checkedTrackColor, long uncheckedTrackColor, long disabledCheckedTrackColor, long disabledUncheckedTrackColor, long checkedBorderColor, long uncheckedBorderColor, long disabledCheckedBorderColor, long disabledUncheckedBorderColor) {
        this.checkedThumbColor = checkedThumbColor;
        this.uncheckedThumbColor = uncheckedThumbColor;
        this.disabledCheckedThumbColor = disabledCheckedThumbColor;
        this.disabledUncheckedThumbColor = disabledUncheckedThumbColor;
        this.checkedTrackColor = checkedTrackColor;
        this.uncheckedTrackColor = uncheckedTrackColor;
        this.disabledCheckedTrackColor = disabledCheckedTrackColor;
        this.disabledUncheckedTrackColor = disabledUncheckedTrackColor;
        this.checkedBorderColor = checkedBorderColor;
        this.uncheckedBorderColor = uncheckedBorderColor;
        this.disabledCheckedBorderColor = disabledCheckedBorderColor;
        this.disabledUncheckedBorderColor = disabledUncheckedBorderColor;
    }

    @Override
    public int hashCode() {
        // Starts from Long.hashCode of checkedThumbColor times 31. It then passes each running
        // result, with the next field and 31, to HashCombiner.combine, walking the constructor
        // order up to disabledCheckedBorderColor. Finally it adds Long.hashCode of
        // disabledUncheckedBorderColor.
        return Long.hashCode(this.disabledUncheckedBorderColor) + HashCombiner.combine(this.disabledCheckedBorderColor, HashCombiner.combine(this.uncheckedBorderColor, HashCombiner.combine(this.checkedBorderColor, HashCombiner.combine(this.disabledUncheckedTrackColor, HashCombiner.combine(this.disabledCheckedTrackColor, HashCombiner.combine(this.uncheckedTrackColor, HashCombiner.combine(this.checkedTrackColor, HashCombiner.combine(this.disabledUncheckedThumbColor, HashCombiner.combine(this.disabledCheckedThumbColor, HashCombiner.combine(this.uncheckedThumbColor, Long.hashCode(this.checkedThumbColor) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        // Output starts with SwitchGaltanoColors( rather than the class name, and each color is
        // formatted by s0.v_2.i.
        return "SwitchGaltanoColors(checkedThumbColor=" + s0.v_2.i(this.checkedThumbColor) + ", uncheckedThumbColor=" + s0.v_2.i(this.uncheckedThumbColor) + ", disabledCheckedThumbColor=" + s0.v_2.i(this.disabledCheckedThumbColor) + ", disabledUncheckedThumbColor=" + s0.v_2.i(this.disabledUncheckedThumbColor) + ", checkedTrackColor=" + s0.v_2.i(this.checkedTrackColor) + ", uncheckedTrackColor=" + s0.v_2.i(this.uncheckedTrackColor) + ", disabledCheckedTrackColor=" + s0.v_2.i(this.disabledCheckedTrackColor) + ", disabledUncheckedTrackColor=" + s0.v_2.i(this.disabledUncheckedTrackColor) + ", checkedBorderColor=" + s0.v_2.i(this.checkedBorderColor) + ", uncheckedBorderColor=" + s0.v_2.i(this.uncheckedBorderColor) + ", disabledCheckedBorderColor=" + s0.v_2.i(this.disabledCheckedBorderColor) + ", disabledUncheckedBorderColor=" + s0.v_2.i(this.disabledUncheckedBorderColor) + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument also fails this instanceof test, so equals(null) returns false.
        if (!(other instanceof GaltanoSwitchColors)) {
            return false;
        }
        GaltanoSwitchColors galtanoSwitchColors = (GaltanoSwitchColors) other;
        // Checks the twelve fields pair by pair through s0.v_2.c, in constructor order. The ||
        // chain stops at the first pair for which that call returns false.
        if (!s0.v_2.c(this.checkedThumbColor, galtanoSwitchColors.checkedThumbColor) || !s0.v_2.c(this.uncheckedThumbColor, galtanoSwitchColors.uncheckedThumbColor) || !s0.v_2.c(this.disabledCheckedThumbColor, galtanoSwitchColors.disabledCheckedThumbColor) || !s0.v_2.c(this.disabledUncheckedThumbColor, galtanoSwitchColors.disabledUncheckedThumbColor) || !s0.v_2.c(this.checkedTrackColor, galtanoSwitchColors.checkedTrackColor) || !s0.v_2.c(this.uncheckedTrackColor, galtanoSwitchColors.uncheckedTrackColor) || !s0.v_2.c(this.disabledCheckedTrackColor, galtanoSwitchColors.disabledCheckedTrackColor) || !s0.v_2.c(this.disabledUncheckedTrackColor, galtanoSwitchColors.disabledUncheckedTrackColor) || !s0.v_2.c(this.checkedBorderColor, galtanoSwitchColors.checkedBorderColor) || !s0.v_2.c(this.uncheckedBorderColor, galtanoSwitchColors.uncheckedBorderColor) || !s0.v_2.c(this.disabledCheckedBorderColor, galtanoSwitchColors.disabledCheckedBorderColor) || !s0.v_2.c(this.disabledUncheckedBorderColor, galtanoSwitchColors.disabledUncheckedBorderColor)) {
            return false;
        }
        return true;
    }
}
