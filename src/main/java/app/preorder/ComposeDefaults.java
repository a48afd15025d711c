package app.preorder;

public final class ComposeDefaults {
    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final g0.f_2 defaultValue = new g0.f_2(651596093, new PreorderContentLambda(0), false);
}
