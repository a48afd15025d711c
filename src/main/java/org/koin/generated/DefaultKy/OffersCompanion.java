/*
 * Gives the serializer for Offers, always OffersSerializer.INSTANCE.
 */
package org.koin.generated.DefaultKy;

public final class OffersCompanion {
    public final kotlinx.serialization.KSerializer<Offers> serializer() {
        return OffersSerializer.INSTANCE;
    }
}
