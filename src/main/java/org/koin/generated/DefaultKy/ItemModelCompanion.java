/*
 * Gives the serializer for ItemModel, always ItemModelSerializer.INSTANCE.
 */
package org.koin.generated.DefaultKy;

public final class ItemModelCompanion {
    public final kotlinx.serialization.KSerializer<ItemModel> serializer() {
        return ItemModelSerializer.INSTANCE;
    }
}
