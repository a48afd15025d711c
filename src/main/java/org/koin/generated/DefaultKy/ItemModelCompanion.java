package org.koin.generated.DefaultKy;

/**
 * Companion for ItemModel, returning ItemModelSerializer.INSTANCE.
 */
public final class ItemModelCompanion {
    public final ye.a_2<ItemModel> serializer() {
        return ItemModelSerializer.INSTANCE;
    }
}
