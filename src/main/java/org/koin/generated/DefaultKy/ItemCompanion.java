/*
 * Supplies ItemModel's serializer as the shared ItemModelSerializer singleton instance.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class ItemCompanion {
    public final KSerializer<ItemModel> serializer() {
        return ItemModelSerializer.INSTANCE;
    }
}
