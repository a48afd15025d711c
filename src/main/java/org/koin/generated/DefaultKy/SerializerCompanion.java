package org.koin.generated.DefaultKy;

/**
 * serializer() returns EmptyBubbleContainerContent.INSTANCE as the serializer for AuthEvents.
 */
public final class SerializerCompanion {
    public final kotlinx.serialization.KSerializer<AuthEvents> serializer() {
        return EmptyBubbleContainerContent.INSTANCE;
    }
}
