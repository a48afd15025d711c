/*
 * Holds a shared i_2 whose factory lambda always yields null.
 */
package app.state3

import K0.i_2
import app.state3.E0_2

object EmptyValueHolder {

    val emptyValue = i_2<E0_2?> { null }

}
