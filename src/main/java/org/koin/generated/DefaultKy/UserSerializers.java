/*
 * Returns ExchangeTokenResponse's companion serializer as the serializer for
 * ExchangeTokenResponse.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class UserSerializers {
    public final KSerializer<ExchangeTokenResponse> serializer() {
        return ExchangeTokenResponse.Companion.serializer();
    }
}
