/*
 * Gives the shared PopupEventSerializer.INSTANCE as the KSerializer for PopupEvent.
 */
package org.koin.generated.DefaultKy;

public final class PopupEventSerializerCompanion {
    public final kotlinx.serialization.KSerializer<PopupEvent> serializer() {
        return PopupEventSerializer.INSTANCE;
    }
}
