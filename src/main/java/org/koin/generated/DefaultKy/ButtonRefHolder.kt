/*
 * Holds a WeakReference to a button, exposed as a Java field.
 */
package org.koin.generated.DefaultKy

import java.lang.ref.WeakReference

class ButtonRefHolder(sidButton: WeakReference<*>) {
    @JvmField
    val buttonRef = sidButton
}
