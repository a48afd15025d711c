package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class TokenSerializers {
    /**
     * Returns the shared OffersEventSerializer instance; no serializer is built per call.
     */
    public final KSerializer<OffersEvent> serializer() {
        return OffersEventSerializer.INSTANCE;
    }
}
