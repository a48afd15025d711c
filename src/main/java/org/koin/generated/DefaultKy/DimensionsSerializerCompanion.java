/*
 * Gives the shared SIDDimensionsSerializer.INSTANCE as the KSerializer for SIDDimensions.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.SIDDimensions;

public final class DimensionsSerializerCompanion {
    public final kotlinx.serialization.KSerializer<SIDDimensions> serializer() {
        return SIDDimensionsSerializer.INSTANCE;
    }
}
