package collections

import com.squareup.moshi.internal.Util

/** The empty qualifier set that the Moshi adapters pass for fields with no qualifier annotation. */
object AnnotationSetHolder {
    @JvmField val EMPTY: Set<Annotation> = Util.NO_ANNOTATIONS
    @JvmField val INSTANCE: Set<Annotation> = EMPTY
    @JvmField val NO_ANNOTATIONS: Set<Annotation> = EMPTY
    @JvmField val empty: Set<Annotation> = EMPTY
    @JvmField val emptyAnnotations: Set<Annotation> = EMPTY
    @JvmField val noAnnotations: Set<Annotation> = EMPTY
}
