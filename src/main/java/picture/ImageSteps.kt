package picture

// Picture sizes the image servers keep ready. A request asks for the smallest step that still covers
// the pixels needed (300 px wide asks for the 320 step); past the largest step there is none.
// The step lists are not given in the code base: they are written here and may differ from the servers'.

enum class WidthStep(val size: Int) {
    W160(160), W320(320), W480(480), W640(640), W800(800), W1024(1024);

    companion object {
        fun bucketFor(px: Int): WidthStep? = entries.firstOrNull { px <= it.size }
    }
}

enum class HeightStep(val size: Int) {
    H160(160), H320(320), H480(480), H640(640), H800(800), H1024(1024);

    companion object {
        fun bucketFor(px: Int): HeightStep? = entries.firstOrNull { px <= it.size }
    }
}

enum class ResolutionStep(val size: Int) {
    R200(200), R400(400), R600(600), R800(800), R1200(1200);

    companion object {
        fun bucketFor(px: Int): ResolutionStep? = entries.firstOrNull { px <= it.size }
    }
}
