/*
 * Holds one shared AnimationSpec wrapping a MultiLambda(7) under a fixed key.
 */
package app.paging.ui;

import app.compose.support.MultiLambda;
import compose.internal.AnimationSpec;

public final class IconTokens {
    public static final AnimationSpec cachedLambda = new AnimationSpec(1239828147, new MultiLambda(7), false);
}
