/*
 * Returns the shared UserInfoEventSerializer instance as the serializer for UserInfoEvent.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class ExpiryConfigSerializers {
    public final KSerializer<UserInfoEvent> serializer() {
        return UserInfoEventSerializer.INSTANCE;
    }
}
