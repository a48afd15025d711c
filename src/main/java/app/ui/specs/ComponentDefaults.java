package app.ui.specs;

/**
 * Both instances are built once at class load and shared by every caller.
 */
public final class ComponentDefaults {
    public static final androidx.compose.runtime.internal.ComposableLambda primaryLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda secondaryLambda;

    static {
        TitleItem titleItem = new TitleItem();
        primaryLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1094598263, false, titleItem);
        ListItemContent listItemContent = new ListItemContent(0);
        secondaryLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(901821600, false, listItemContent);
    }
}
