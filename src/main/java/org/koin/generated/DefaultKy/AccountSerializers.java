/*
 * Supplies the serializer for PopupErrorEvent by returning the shared PopupErrorEventSerializer
 * instance.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class AccountSerializers {
    public final KSerializer<PopupErrorEvent> serializer() {
        return PopupErrorEventSerializer.INSTANCE;
    }
}
