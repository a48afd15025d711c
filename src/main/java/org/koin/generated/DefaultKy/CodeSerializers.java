/*
 * Returns the shared LogUIDAuthSerializer instance as the serializer for LogUIDAuth.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class CodeSerializers {
    public final KSerializer<LogUIDAuth> serializer() {
        return LogUIDAuthSerializer.INSTANCE;
    }
}
