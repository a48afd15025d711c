/*
 * Returns the one shared AdaptiveEventSerializer instance, so every caller gets the same
 * serializer.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class AdaptiveEventSerializers {
    public final KSerializer<AdaptiveEvent> serializer() {
        return AdaptiveEventSerializer.INSTANCE;
    }
}
