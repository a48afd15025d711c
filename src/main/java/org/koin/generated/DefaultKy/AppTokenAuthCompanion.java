/*
 * Returns the serializer exposed by AppTokenAuth's companion object.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class AppTokenAuthCompanion {
    public final KSerializer<AppTokenAuth> serializer() {
        return AppTokenAuth.Companion.serializer();
    }
}
