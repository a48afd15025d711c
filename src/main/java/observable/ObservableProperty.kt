/*
 * Property delegate that holds a value and lets subclasses veto writes in beforeChange and react
 * to them in afterChange. Reads just return the stored value.
 */
package observable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableProperty<V> (
    private var value: V
) : ReadWriteProperty<Any?, V> {

    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V) = true

    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) = Unit

    override fun getValue(thisRef: Any?, property: KProperty<*>): V =
        value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // A false beforeChange leaves the value as it was and skips afterChange. Writing the same
        // value again still runs both hooks.
        if (!beforeChange(property, oldValue, value)) return
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString(): String =
        "ObservableProperty(value=$value)"
}
