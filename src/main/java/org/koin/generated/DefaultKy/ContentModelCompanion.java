/*
 * Gives the serializer for ContentModel, always ContentModelSerializer.INSTANCE.
 */
package org.koin.generated.DefaultKy;

public final class ContentModelCompanion {
    public final kotlinx.serialization.KSerializer<ContentModel> serializer() {
        return ContentModelSerializer.INSTANCE;
    }
}
