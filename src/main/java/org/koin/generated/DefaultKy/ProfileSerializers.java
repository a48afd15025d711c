/*
 * Returns Item's companion serializer as the serializer for Item.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class ProfileSerializers {
    public final KSerializer<Item> serializer() {
        return Item.Companion.serializer();
    }
}
