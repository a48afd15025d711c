/*
 * Predicate that is true only for ActivityScreenState instances and false for null.
 */
package org.koin.generated.DefaultKy

object InstanceTypeFilter : (Any?) -> Boolean {
    override fun invoke(p: Any?): Boolean {
        return p is ActivityScreenState
    }
}
