package org.koin.generated.DefaultKy;

/**
 * Companion for SectionModel, returning SectionModelSerializer.INSTANCE.
 */
public final class SectionModelCompanion {
    public final ye.a_2<SectionModel> serializer() {
        return SectionModelSerializer.INSTANCE;
    }
}
