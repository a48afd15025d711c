/*
 * Builds the title, icon and action KeyedLambda singletons for a dialog in one static block, so
 * all three exist once the class has initialized.
 */
package app.cardform;

import lambdas.KeyedLambda;
import app.ui.screens.ScreenContentLambda;
import app.searchresult.SearchResultComposable;
import app.shelf2.ShelfIconsComposable;

public final class DialogLambdas {
    public static final KeyedLambda actionLambda;
    public static final KeyedLambda iconLambda;
    public static final KeyedLambda titleLambda;

    static {
        // The JVM runs this block once per class load, so concurrent first use still sees all
        // three fields set.
        int i = 4;
        titleLambda = new KeyedLambda(912846060, new SearchResultComposable(i), false);
        iconLambda = new KeyedLambda(1956634029, new ShelfIconsComposable((byte) 0, 9), false);
        actionLambda = new KeyedLambda(1361695500, new ScreenContentLambda(5), false);
    }
}
