/*
 * Returns the ProfitsEventSerializer singleton as the kotlinx serializer for ProfitsEvent.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class EventSerializers {
    public final KSerializer<ProfitsEvent> serializer() {
        return ProfitsEventSerializer.INSTANCE;
    }
}
