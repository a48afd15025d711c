/*
 * Returns the OfferDataSerializer singleton as the serializer for OfferData.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializers {
    public final KSerializer<OfferData> serializer() {
        return OfferDataSerializer.INSTANCE;
    }
}
