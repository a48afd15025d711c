/*
 * Turns an EventRecord into a type-1 Packet whose data is the configured prefix followed by the
 * record's string form, with no body.
 */
package app.network.transport;

import app.logging.LogTags;

public final class PacketFactory {
    public static final String TAG = LogTags.Companion.tag(PacketFactory.class);
    public final String prefix;

    public PacketFactory(String prefix) {
        this.prefix = prefix;
    }

    public final Packet createPacket(EventRecord eventRecord) {
        // A record with empty params yields null, so callers must handle a missing packet.
        if (eventRecord.params.isEmpty()) {
            return null;
        }
        return new Packet(1, this.prefix + eventRecord, null);
    }
}
