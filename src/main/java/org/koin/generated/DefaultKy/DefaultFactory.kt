/*
 * Returns a new DefaultImpl on each invocation, exposed only as Any?.
 */
package org.koin.generated.DefaultKy

internal object DefaultFactory : Function0<Any?> {
    override fun invoke(): Any? = DefaultImpl()
}
