/*
 * Creates two g0.f_2 values once, when the class loads: one wraps a TitleItem and the other a
 * ListItemContent(0), each with its own fixed key and false.
 */
package app.ui.specs;

public final class ComponentDefaults {
    public static final g0.f_2 primaryLambda;
    public static final g0.f_2 secondaryLambda;

    static {
        TitleItem titleItem = new TitleItem();
        primaryLambda = new g0.f_2(1094598263, titleItem, false);
        ListItemContent listItemContent = new ListItemContent(0);
        secondaryLambda = new g0.f_2(901821600, listItemContent, false);
    }
}
