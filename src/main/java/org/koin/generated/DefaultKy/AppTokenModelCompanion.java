/*
 * Returns the serializer exposed by AppTokenModel's companion object.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class AppTokenModelCompanion {
    public final KSerializer<AppTokenModel> serializer() {
        return AppTokenModel.Companion.serializer();
    }
}
