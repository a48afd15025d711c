package app.dispatch

import java.lang.reflect.Type

class AppSdkUtils {
    companion object {
        /**
         * The JSON adapter factories (app.json2, json.*) serve only unqualified requests: true when
         * [annotations] is empty. [typeName] and [annotationsName] name the two arguments.
         */
        @JvmStatic
        fun isEmptySet(type: Type, typeName: String, annotations: Set<Annotation>, annotationsName: String): Boolean =
            annotations.isEmpty()
    }
}
