/*
 * Supplies the serializer for OIDCParams, taken from the companion object of OIDCParams itself.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import sid.sdk.global.models.OIDCParams;

public final class OidcParamsCompanion {
    public final KSerializer<OIDCParams> serializer() {
        return OIDCParams.Companion.serializer();
    }
}
