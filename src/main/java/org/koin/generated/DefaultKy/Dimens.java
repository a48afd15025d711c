/*
 * Central table of UI sizes for the SDK's composables. The float fields hold dp amounts, and the
 * long fields hold sp text sizes packed by Compose's TextUnitKt.getSp. The static block sets most
 * floats, and most fields with letter suffixes repeat the value of the plain field by copying an
 * earlier one, so size24 through size24M all equal 24. Named fields after the block reuse those
 * values under the names callers ask for, and four getters expose a few of them. Initialisation
 * follows Java's rules: constant fields first, then the block, then the named fields in textual
 * order.
 */
package org.koin.generated.DefaultKy;

/**
 * The class is abstract and has only static members, so it is not instantiated directly and
 * callers read every value as Dimens.name.
 */
public abstract class Dimens {
    /**
     * Holds the float nearest to 0.1, cast from the double literal. smallSpacingB and
     * smallSpacingC receive the same value through a local copy in the static block.
     */
    public static final float smallSpacing;
    public static final float size56;
    public static final float size64;
    /**
     * Suffixed twins like this one hold the same number as the plain field, 56 here. The static
     * block chains them, each copying the previous link, so changing the value of size56 also
     * changes size56B, size56C, size56D and size56E.
     */
    public static final float size56B;
    public static final float size8;
    public static final float size8B;
    public static final float size24;
    public static final float size24B;
    public static final float size32;
    public static final float size40;
    public static final float size14;
    public static final float size90;
    public static final float size40B;
    public static final float size32B;
    public static final float size12;
    public static final float size24C;
    /**
     * Set to 160, and reused later as rowWidth, firstWidth and shimmerWidth.
     */
    public static final float size160;
    public static final float size28;
    public static final float size138;
    public static final float size24D;
    public static final float size20;
    public static final float size20B;
    public static final float size22;
    public static final float size144;
    public static final float size20C;
    public static final float size198;
    public static final float size22B;
    public static final float size145;
    public static final float size198B;
    public static final float size22C;
    public static final float size16;
    public static final float size18;
    public static final float size22D;
    public static final float size22E;
    public static final float size120;
    public static final float size300;
    public static final float size24E;
    public static final float size102;
    public static final float size24F;
    public static final float size102B;
    public static final float size24G;
    public static final float size102C;
    public static final float size24H;
    public static final float size102D;
    public static final float size24I;
    public static final float size150;
    public static final float size56C;
    public static final float size20D;
    public static final float size18B;
    public static final float size191;
    public static final float size8C;
    public static final float size2;
    public static final float size28B;
    public static final float size14B;
    public static final float size18C;
    public static final float size192;
    public static final float size4;
    public static final float size44;
    public static final float size252;
    /**
     * Set to 1 in the static block. viewSize and dividerHeight read it after the block, and
     * unitSizeB gets it through a local copy.
     */
    public static final float unitSize;
    public static final float size260;
    public static final float size60;
    public static final float size40C;
    public static final float size8D;
    public static final float size8E;
    public static final float size44B;
    public static final float size18D;
    public static final float size56D;
    /**
     * Set to 0.5, the float cast of the double literal 0.5, which is exact in binary.
     */
    public static final float half;
    public static final float size36;
    public static final float size22F;
    public static final float size44C;
    public static final float size22G;
    public static final float size132;
    public static final float size20E;
    public static final float size196;
    public static final float size40D;
    public static final float size32C;
    public static final float smallSpacingB;
    public static final float smallSpacingC;
    public static final float size16B;
    public static final float size248;
    public static final float size18E;
    public static final float size24J;
    public static final float size98;
    public static final float size6;
    public static final float size90B;
    public static final float size100;
    /**
     * Set to 48, and size48B copies it.
     */
    public static final float size48;
    public static final float size16C;
    /**
     * Equals 32 by arithmetic, size16C + size16C = 16 + 16, rather than by copying size32. size32
     * itself is reached through size32B, size32C, size32E and size32F.
     */
    public static final float size32D;
    public static final float size116;
    public static final float size56E;
    public static final float size16D;
    /**
     * Zero, and size0B, size0C and size0D copy it in turn.
     */
    public static final float size0;
    public static final float size2B;
    public static final float size4B;
    public static final float size5;
    public static final float size6B;
    public static final float size8F;
    public static final float size10;
    public static final float size12B;
    public static final float size14C;
    /**
     * Set to 16, taken from size16D. size16E and size16F are copied from this field, so they
     * follow mediumSpacing rather than size16 directly.
     */
    public static final float mediumSpacing;
    public static final float size24K;
    public static final float size26;
    public static final float size32E;
    public static final float size48B;
    public static final float size64B;
    public static final float size78;
    public static final float size0B;
    public static final float size4C;
    public static final float size6C;
    public static final float size7;
    public static final float size8G;
    public static final float size12C;
    public static final float size16E;
    public static final float size24L;
    public static final float size32F;
    public static final float size40E;
    public static final float size100B;
    public static final float size0C;
    public static final float unitSizeB;
    public static final float size2C;
    public static final float size4D;
    public static final float size6D;
    public static final float size8H;
    public static final float size12D;
    public static final float size16F;
    public static final float size24M;
    public static final float size36B;
    public static final float size64C;
    public static final float size0D;
    /**
     * The text sizes are longs because getSp returns Compose's TextUnit, which Java sees in its
     * packed long form. They are in sp, unlike the dp floats above.
     */
    public static final long textSize8;
    public static final long textSize9;
    public static final long textSize12;
    public static final long textSize14;
    public static final long textSize13;
    public static final long textSize15;
    public static final long textSize16;
    public static final long textSize18;
    public static final long textSize20;
    public static final long textSize24;
    public static final long textSize36;
    /**
     * A second set built by fresh getSp calls with the same numbers. So textSize8B equals
     * textSize8, textSize9B equals textSize9, and likewise for 16, 18 and 20.
     */
    public static final long textSize8B;
    public static final long textSize9B;
    public static final long textSize16B;
    public static final long textSize18B;
    public static final long textSize20B;
    public static final long textSize22;
    public static final long textSize26;
    public static final long textSize46;
    /**
     * Holds 1 / √2, about 0.70710677, computed as the last step of the static block.
     */
    public static final float sqrtHalf;
    /** Size of RotateSpinner's icon (dp): 24, the ic_sid_spinner drawable's own size. */
    public static final float spinnerSize = 24.0F;
    /** Default thickness of BackgroundComposables.BackgroundBox, the SDK's divider line (dp). */
    public static final float dividerThickness = 1.0F;
    /** ShimmerComposables' shimmer box (dp): CHOSEN as BubbleDimens.iconSize (24) and BubbleDimens.shimmerCornerRadius (8). */
    public static final float shimmerSize = 24.0F;
    /**
     * Like the three fields above it, this is a compile-time constant. It is therefore set before
     * the static block runs and already reads 8 during class initialisation.
     */
    public static final float shimmerCornerRadius = 8.0F;

    /**
     * These accessors return fields set in the static block: 0.1, about 0.7071, 1 and 16 for the
     * four getters in order.
     */
    public static final float getSmallSpacing() {
        return smallSpacing;
    }

    public static final float getSqrtHalf() {
        return sqrtHalf;
    }

    public static final float getUnitSize() {
        return unitSize;
    }

    public static final float getMediumSpacing() {
        return mediumSpacing;
    }

    static {
        // Each assignment below reads only fields assigned earlier in the block. These are blank
        // finals, so javac rejects any reordering that reads one before it is assigned.
        smallSpacing = (float) 0.1;
        size56 = 56;
        size64 = 64;
        size56B = size56;
        size8 = 8;
        size8B = size8;
        size24 = 24;
        size24B = size24;
        size32 = 32;
        size40 = 40;
        size14 = 14;
        size90 = 90;
        size40B = size40;
        size32B = size32;
        size12 = 12;
        size24C = size24B;
        size160 = 160;
        size28 = 28;
        size138 = 138;
        size24D = size24C;
        size20 = 20;
        size20B = size20;
        size22 = 22;
        size144 = 144;
        size20C = size20B;
        size198 = 198;
        size22B = size22;
        size145 = 145;
        size198B = size198;
        size22C = size22B;
        size16 = 16;
        size18 = 18;
        size22D = size22C;
        size22E = size22D;
        size120 = 120;
        size300 = 300;
        size24E = size24D;
        size102 = 102;
        size24F = size24E;
        size102B = size102;
        size24G = size24F;
        size102C = size102B;
        size24H = size24G;
        size102D = size102C;
        size24I = size24H;
        size150 = 150;
        size56C = size56B;
        size20D = size20C;
        size18B = size18;
        size191 = 191;
        // Keeps 0.1 in a local so smallSpacingB can be set from it later in the block;
        // smallSpacingC then copies smallSpacingB.
        float smallSpacingValue = smallSpacing;
        size8C = size8B;
        size2 = 2;
        size28B = size28;
        size14B = size14;
        size18C = size18B;
        size192 = 192;
        size4 = 4;
        // Holds 26 in a local; it is stored into size26 near the end of the block.
        float size26Value = 26;
        size44 = 44;
        size252 = 252;
        unitSize = 1;
        // This local copy of 1 becomes unitSizeB near the end of the block.
        float unitSizeValue = unitSize;
        size260 = 260;
        size60 = 60;
        size40C = size40B;
        size8D = size8C;
        size8E = size8D;
        size44B = size44;
        size18D = size18C;
        size56D = size56C;
        // Holds 56, reached via the chain size56, size56B, size56C, size56D, until size56E is
        // assigned.
        float size56Value = size56D;
        half = (float) 0.5;
        size36 = 36;
        size22F = size22E;
        size44C = size44B;
        size22G = size22F;
        size132 = 132;
        size20E = size20D;
        size196 = 196;
        size40D = size40C;
        size32C = size32B;
        smallSpacingB = smallSpacingValue;
        smallSpacingC = smallSpacingB;
        // Holds 10 in a local until size10 is assigned.
        float size10Value = 10;
        size16B = size16;
        size248 = 248;
        size18E = size18D;
        size24J = size24I;
        size98 = 98;
        size6 = 6;
        size90B = size90;
        size100 = 100;
        size48 = 48;
        size16C = size16B;
        // Computes 16 + 16 = 32. Both operands are size16C, which copies size16B and so traces
        // back to size16.
        size32D = size16C + size16C;
        size116 = 116;
        size56E = size56Value;
        size16D = size16C;
        size0 = 0;
        size2B = size2;
        size4B = size4;
        size5 = 5;
        size6B = size6;
        size8F = size8E;
        size10 = size10Value;
        size12B = size12;
        size14C = size14B;
        // Trace: size16 = 16, and size16B, size16C and size16D copy it in turn, so mediumSpacing =
        // 16.
        mediumSpacing = size16D;
        size24K = size24J;
        size26 = size26Value;
        size32E = size32C;
        size48B = size48;
        size64B = size64;
        size78 = 78;
        size0B = size0;
        size4C = size4B;
        size6C = size6B;
        size7 = 7;
        size8G = size8F;
        size12C = size12B;
        size16E = mediumSpacing;
        size24L = size24K;
        size32F = size32E;
        size40E = size40D;
        size100B = size100;
        size0C = size0B;
        unitSizeB = unitSizeValue;
        size2C = size2B;
        size4D = size4C;
        size6D = size6C;
        size8H = size8G;
        size12D = size12C;
        size16F = size16E;
        size24M = size24L;
        size36B = size36;
        size64C = size64B;
        size0D = size0C;
        // TextUnitKt.getSp(int) is the Int.sp conversion; each result is stored in its long
        // encoding.
        textSize8 = androidx.compose.ui.unit.TextUnitKt.getSp(8);
        textSize9 = androidx.compose.ui.unit.TextUnitKt.getSp(9);
        androidx.compose.ui.unit.TextUnitKt.getSp(11);
        textSize12 = androidx.compose.ui.unit.TextUnitKt.getSp(12);
        textSize14 = androidx.compose.ui.unit.TextUnitKt.getSp(14);
        textSize13 = androidx.compose.ui.unit.TextUnitKt.getSp(13);
        textSize15 = androidx.compose.ui.unit.TextUnitKt.getSp(15);
        textSize16 = androidx.compose.ui.unit.TextUnitKt.getSp(16);
        androidx.compose.ui.unit.TextUnitKt.getSp(17);
        textSize18 = androidx.compose.ui.unit.TextUnitKt.getSp(18);
        textSize20 = androidx.compose.ui.unit.TextUnitKt.getSp(20);
        textSize24 = androidx.compose.ui.unit.TextUnitKt.getSp(24);
        textSize36 = androidx.compose.ui.unit.TextUnitKt.getSp(36);
        androidx.compose.ui.unit.TextUnitKt.getSp(6);
        androidx.compose.ui.unit.TextUnitKt.getSp(7);
        textSize8B = androidx.compose.ui.unit.TextUnitKt.getSp(8);
        textSize9B = androidx.compose.ui.unit.TextUnitKt.getSp(9);
        textSize16B = androidx.compose.ui.unit.TextUnitKt.getSp(16);
        textSize18B = androidx.compose.ui.unit.TextUnitKt.getSp(18);
        textSize20B = androidx.compose.ui.unit.TextUnitKt.getSp(20);
        textSize22 = androidx.compose.ui.unit.TextUnitKt.getSp(22);
        androidx.compose.ui.unit.TextUnitKt.getSp(24);
        textSize26 = androidx.compose.ui.unit.TextUnitKt.getSp(26);
        textSize46 = androidx.compose.ui.unit.TextUnitKt.getSp(46);
        // Math.sqrt takes a double, so 2.0F widens to 2.0. The root, about 1.41421356, is cast to
        // float, and 1.0F divided by it gives about 0.70710677.
        sqrtHalf = 1.0F / (float) Math.sqrt(2.0F);
    }

    // Named sizes the SDK's Kotlin composables ask for. Each is CHOSEN (no source in the code gives
    // it) as one of the by-value fields above, from how its callers use it; they are placed after
    // the static block so that the fields they copy are already assigned. Kotlin callers read them
    // as Float and convert with .dp.
    /** BackHandler's hidden helper WebView, laid out 1 x 1. */
    public static final float viewSize = unitSize;
    /** Shimmer placeholders: as BubbleDimens (padding, line sizes, corner). */
    public static final float contentPadding = size12;
    /**
     * Like the other named fields, this copies a value fixed in the static block, here 24.
     */
    public static final float firstLineWidth = size24;
    public static final float firstSpacer = size8;
    public static final float cornerRadius = size8;
    /**
     * Set to 160, from size160.
     */
    public static final float rowWidth = size160;
    public static final float rowHeight = size16;
    public static final float secondSpacer = size8;
    /**
     * Set to 120, from size120.
     */
    public static final float rowSpacer = size120;
    public static final float rowPadding = size12;
    /** Browser header: a 24 icon padded by 16 makes the 56 slot the placeholder keeps. */
    public static final float iconPadding = size16;
    public static final float backButtonPlaceholderWidth = size56;
    /**
     * Set to 1, from unitSize, the same value as dividerThickness.
     */
    public static final float dividerHeight = unitSize;
    /** Shimmer rows (ShimmerLoadingLayout, BubbleContainerContent8): padding as BubbleDimens' bubble (12, end 16), a 160 x 16 bar, then a 56 x 16 bar. */
    public static final float basePadding = size12;
    public static final float endPadding = size16;
    public static final float firstWidth = size160;
    public static final float firstHeight = size16;
    public static final float secondWidth = size56;
    public static final float secondHeight = size16;
    /**
     * Set to 64, from size64.
     */
    public static final float bubbleWidth = size64;
    public static final float bubblePadding = size12;
    public static final float bubblePaddingEnd = size16;
    public static final float shimmerWidth = size160;
    public static final float shimmerHeight = size16;
    /** ShimmerPlaceholder2: 12 above and below a 16-high bar that stops 64 short of the end; its divider inset 16 on both sides. */
    public static final float shimmerSpacerHeight = size12;
    public static final float shimmerBarHeight = size16;
    public static final float shimmerBarEndPadding = size64;
    public static final float dividerStartPadding = size16;
    public static final float dividerEndPadding = size16;
    /** BottomSheetContent (two-button sheet): 16 at the sides and top/bottom, a 32 close button with 16 corners, 12 under the header, 8 between buttons; buttons' corners 12. */
    public static final float horizontalPadding = size16;
    public static final float verticalPadding = size16;
    public static final float closeButtonSize = size32;
    public static final float closeButtonCornerRadius = size16;
    public static final float contentSpacing = size12;
    public static final float buttonSpacing = size8;
    public static final float buttonCornerRadius = size12;
    /** RestartPromptContent ("start over" screen): 16 at the sides, 24 between message and button, the back arrow 8 from the start. */
    public static final float screenHorizontalPadding = size16;
    public static final float messageButtonSpacing = size24;
    public static final float backArrowStartPadding = size8;
    /** The kit's icon button (ElkIconButtonKt / CloseButtonContent): the icon padded by 8 inside its surface. */
    public static final float closeButtonDimen = size8;
}
