package org.koin.generated.DefaultKy

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/*
 * Item's decoding constructor and `write$Self`, as the hand-written ItemSerializer calls them (the same shape as
 * AppTokenResponseDecoding.kt): the bit mask of the keys read comes first (bit 0 type, bit 1 load, bit 2 loadLite,
 * bit 3 data, bit 4 property); a key that was not read keeps its null default.
 */

/** Item's decoding constructor: a key not read keeps its null default. */
internal fun Item(
    seen: Int, type: String?, load: String?, loadLite: String?, data: ItemPropertyData?, itemProperty: ItemProperty?,
): Item = Item(
    type = if (seen and 1 != 0) type else null,
    load = if (seen and 2 != 0) load else null,
    loadLite = if (seen and 4 != 0) loadLite else null,
    data = if (seen and 8 != 0) data else null,
    itemProperty = if (seen and 16 != 0) itemProperty else null,
)

/** Item's `write$Self`: a key is written when the format asks for defaults or it is not null. */
internal fun Item.Companion.writeSelf(self: Item, output: CompositeEncoder, serialDesc: SerialDescriptor) {
    if (output.shouldEncodeElementDefault(serialDesc, 0) || self.type != null) {
        output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.type)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 1) || self.load != null) {
        output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.load)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 2) || self.loadLite != null) {
        output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.loadLite)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 3) || self.data != null) {
        output.encodeNullableSerializableElement(serialDesc, 3, ItemPropertyData.serializer(), self.data)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 4) || self.itemProperty != null) {
        output.encodeNullableSerializableElement(serialDesc, 4, ItemPropertySerializer, self.itemProperty)
    }
}
