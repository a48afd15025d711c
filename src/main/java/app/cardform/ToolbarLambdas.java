/*
 * Exposes one KeyedLambda built at class initialization around a ScaffoldContentLambda block.
 */
package app.cardform;

import compose.internal.KeyedLambda;
import ui.ScaffoldContentLambda;

public final class ToolbarLambdas {
    public static final KeyedLambda lambda = new KeyedLambda(1329455275, new ScaffoldContentLambda(1), false);
}
