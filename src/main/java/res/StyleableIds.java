/*
 * Holds integer id arrays as static constants, set once in the static initializer. Seventeen
 * arrays have between one and seven entries, and nine are empty. Each empty field gets its own
 * zero-length array rather than sharing one instance.
 */
package res;

public final class StyleableIds {
    public static final int[] emptyIds;
    public static final int[] singleAttrIds;
    public static final int[] singleAttrIds2;
    public static final int[] styleIds;
    public static final int[] emptyIds2;
    public static final int[] frameIds;
    public static final int[] chipIds;
    public static final int[] tabIds;
    public static final int[] emptyIds3;
    public static final int[] emptyIds4;
    public static final int[] badgeIds;
    public static final int[] buttonIds;
    public static final int[] cardIds;
    public static final int[] emptyIds5;
    public static final int[] pairIds;
    public static final int[] toolbarIds;
    public static final int[] emptyIds6;
    public static final int[] emptyIds7;
    public static final int[] iconIds;
    public static final int[] labelIds;
    public static final int[] inputIds;
    public static final int[] emptyIds8;
    public static final int[] emptyIds9;
    public static final int[] dialogIds;
    public static final int[] sheetIds;
    public static final int[] pagerIds;

    static {
        // In every non-empty array the ids are in ascending order, so an id's position is its
        // index; inserting an id moves all the larger ones up by one position.
        singleAttrIds = new int[]{16842931};
        singleAttrIds2 = new int[]{16843071};
        styleIds = new int[]{2130968660, 2130968667, 2130968841, 2130969214, 2130969870, 2130970044};
        frameIds = new int[]{16843033, 2130969830, 2130970026, 2130970027};
        chipIds = new int[]{16843074, 2130970018, 2130970019, 2130970020};
        tabIds = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        badgeIds = new int[]{2130968626};
        buttonIds = new int[]{16843016, 2130968784, 2130968785, 2130968786};
        cardIds = new int[]{16843015, 2130968737, 2130968749, 2130968750};
        pairIds = new int[]{16843436, 16843437};
        toolbarIds = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        // Some ids appear in more than one array: iconIds and inputIds both hold 16843126, and
        // toolbarIds and pagerIds both hold 16842960.
        iconIds = new int[]{16843126, 16843465, 2130969626};
        labelIds = new int[]{2130969628, 2130969635};
        inputIds = new int[]{16842930, 16843126, 16843131, 16843362, 2130969675};
        dialogIds = new int[]{16842752, 16842970, 2130969630, 2130969633, 2130969998};
        sheetIds = new int[]{16842964, 2130968669, 2130968670};
        pagerIds = new int[]{16842960, 16842994, 16842995};
        // The empty arrays are assigned in a different order from their declarations; since each
        // assignment is independent, the order has no effect.
        emptyIds6 = new int[0];
        emptyIds8 = new int[0];
        emptyIds2 = new int[0];
        emptyIds3 = new int[0];
        emptyIds4 = new int[0];
        emptyIds5 = new int[0];
        emptyIds7 = new int[0];
        emptyIds9 = new int[0];
        emptyIds = new int[0];
    }
}
