package org.koin.generated.DefaultKy;

/**
 * Companion for ContentModel, returning ContentModelSerializer.INSTANCE.
 */
public final class ContentModelCompanion {
    public final ye.a_2<ContentModel> serializer() {
        return ContentModelSerializer.INSTANCE;
    }
}
