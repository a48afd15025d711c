/*
 * Returns a map entry's value as DialogData, or null when the value has another type.
 */
package org.koin.generated.DefaultKy

public object MapEntryValueSelector : (Map.Entry<*, *>) -> DialogData? {
    public override fun invoke(data: Map.Entry<*, *>): DialogData? {
        return data.value as? DialogData
    }
}
