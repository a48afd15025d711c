/*
 * Holds three composable lambdas that are built once during class initialization and never
 * reassigned. Each wraps a singleton content object's INSTANCE under its own fixed key, with false
 * as the second argument, so every reader of preview1, preview2 or preview3 gets the same object.
 */
package org.koin.generated.DefaultKy;

public abstract class PreviewCache {
    public static final androidx.compose.runtime.internal.ComposableLambda preview1;
    public static final androidx.compose.runtime.internal.ComposableLambda preview2;
    public static final androidx.compose.runtime.internal.ComposableLambda preview3;

    static {
        ShimmerBubbleContent shimmerBubbleContent = ShimmerBubbleContent.INSTANCE;
        preview1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1401845000, false, shimmerBubbleContent);
        BubbleContainerShimmer bubbleContainerShimmer = BubbleContainerShimmer.INSTANCE;
        preview2 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1991452367, false, bubbleContainerShimmer);
        ShimmerBubbleContent2 shimmerBubbleContent2 = ShimmerBubbleContent2.INSTANCE;
        preview3 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-694591628, false, shimmerBubbleContent2);
    }
}
