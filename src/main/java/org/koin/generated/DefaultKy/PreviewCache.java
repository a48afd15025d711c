package org.koin.generated.DefaultKy;

/**
 * The three preview wrappers are created once, at class initialization, each pairing a fixed
 * integer key with a singleton content object.
 */
public abstract class PreviewCache {
    public static final g0.b preview1;
    public static final g0.b preview2;
    public static final g0.b preview3;

    static {
        ShimmerBubbleContent shimmerBubbleContent = ShimmerBubbleContent.INSTANCE;
        preview1 = new g0.f_2(1401845000, shimmerBubbleContent, false);
        BubbleContainerShimmer bubbleContainerShimmer = BubbleContainerShimmer.INSTANCE;
        preview2 = new g0.f_2(-1991452367, bubbleContainerShimmer, false);
        ShimmerBubbleContent2 shimmerBubbleContent2 = ShimmerBubbleContent2.INSTANCE;
        preview3 = new g0.f_2(-694591628, shimmerBubbleContent2, false);
    }
}
