/*
 * Supplies BubbleContainerContent4.INSTANCE as the serializer for AuthEvents.
 */
package org.koin.generated.DefaultKy;

public final class SerializerCompanion {
    public final kotlinx.serialization.KSerializer<AuthEvents> serializer() {
        return BubbleContainerContent4.INSTANCE;
    }
}
