/*
 * Returns the one shared AuthResultSerializer instance, so every caller gets the same serializer.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class AuthResultSerializers {
    public final KSerializer<AuthResult> serializer() {
        return AuthResultSerializer.INSTANCE;
    }
}
