/*
 * Gives the serializer for SectionModel, always SectionModelSerializer.INSTANCE.
 */
package org.koin.generated.DefaultKy;

public final class SectionModelCompanion {
    public final kotlinx.serialization.KSerializer<SectionModel> serializer() {
        return SectionModelSerializer.INSTANCE;
    }
}
