/*
 * Returns the kotlinx serializer for NativeWebViewErrorForAuth from its companion object.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class PaymentSerializers {
    public final KSerializer<NativeWebViewErrorForAuth> serializer() {
        return NativeWebViewErrorForAuth.Companion.serializer();
    }
}
