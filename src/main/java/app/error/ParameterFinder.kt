package app.error

import kotlin.reflect.KCallable
import kotlin.reflect.KParameter

object ParameterFinder {
    /**
     * Looks up a declared [KParameter] by simple name. Returns `null` when [callable]
     * has no parameter with that name or more than one.
     */
    fun findParameterByName(callable: KCallable<*>, name: String?): KParameter? {
        // Parameters without a name, such as an instance or extension receiver, match a null
        // [name].
        val parameters = callable.parameters
        var found: KParameter? = null
        var matched = false
        for (parameter in parameters) {
            if (parameter.name == name) {
                // A second match makes the name ambiguous, so null is returned rather than the
                // first hit.
                if (matched) {
                    return null
                }
                found = parameter
                matched = true
            }
        }
        return found
    }
}
