/*
 * Returns the shared OtherAuthSerializer instance as the serializer for OtherAuthModel.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class SessionSerializers {
    public final KSerializer<OtherAuthModel> serializer() {
        return OtherAuthSerializer.INSTANCE;
    }
}
