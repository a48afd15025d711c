package org.koin.generated.DefaultKy;

import sid.sdk.global.models.SIDDimensions;

public final class DimensionsSerializerCompanion {
    /**
     * Returns the object held in SIDDimensionsSerializer.INSTANCE; nothing is built per call.
     */
    public final ye.a_2<SIDDimensions> serializer() {
        return SIDDimensionsSerializer.INSTANCE;
    }
}
