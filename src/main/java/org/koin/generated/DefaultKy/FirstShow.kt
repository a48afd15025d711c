/*
 * Wraps ELKData as an ElkEvent with value semantics: two FirstShow objects are equal, hash alike
 * and print the same exactly when their elkData values are equal.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

class FirstShow(elkData: ELKData) : ElkEvent {
    val elkData: ELKData

    init {
        this.elkData = elkData
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FirstShow) {
            return false
        }
        if (!(elkData == other.elkData)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return elkData.hashCode()
    }

    override fun toString(): String {
        return "FirstShow(elkData=$elkData)"
    }
}
