/*
 * Gives the shared SIDColorSerializer.INSTANCE as the KSerializer for SIDColor.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.SIDColor;

public final class ColorSerializerCompanion {
    public final kotlinx.serialization.KSerializer<SIDColor> serializer() {
        return SIDColorSerializer.INSTANCE;
    }
}
