/*
 * Runs a background loop that waits on a semaphore with a growing backoff, drains queued event
 * records, groups them into JSON packets of up to twenty, and posts each packet over an
 * instrumented HTTP connection. Each pass of run calls drainAndSend, which builds packets with
 * buildPackets and sends them one by one with sendPacket. It stops at the first failed send or
 * lost connection and puts the unsent records back at the head of the queue. The failures count,
 * the running flag and the queue all live in the shared SenderState. The loop ends under
 * state.lock when the queue and the loaded store are both empty, or when backoffMillis is
 * negative.
 */
package app.network.transport

import android.text.TextUtils
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import logging.Logger2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

class EventSenderTask(
    val state: SenderState
) : Runnable {
    public override fun run() {
        // Failures are reset at the start of each run, so backoff left over from an earlier run
        // does not lengthen the first wait.
        state.failures = 0
        while (state.running) {
            try {
                // The wait grows with consecutive failures but is capped. With backoffMillis 1000
                // and 3 failures it is 1000 + min(3000, 5000) = 4000 ms, and from 5 failures on it
                // stays at 6000 ms; a single failure adds nothing.
                var permitWaitMs: Long = state.backoffMillis
                if (state.failures > 1) {
                    permitWaitMs += Math.min(state.failures * state.backoffMillis, 5 * state.backoffMillis)
                }
                // The result of tryAcquire is ignored, so a pass runs whether a permit arrived or
                // the wait timed out; the semaphore serves only as an early wake-up.
                state.semaphore.tryAcquire(permitWaitMs, TimeUnit.MILLISECONDS)
            } catch (exception: InterruptedException) {
                val vararg = Logger2.broadcaster
                vararg.setThreadTag(SenderState.TAG)
                vararg.logThrowable(exception)
            }
            if (state.queue.canDrain(state.isConnected())) {
                drainAndSend(state)
            }
            // The stop decision is made under state.lock, and checking the store may load it from
            // storage first.
            synchronized(state.lock) {
                if (state.queue.events.isEmpty() && isStoreEmpty(
                        state.queue.store
                    )
                ) {
                    state.running = false
                } else if (state.backoffMillis < 0) {
                    state.running = false
                }
            }
        }
    }

    private fun drainAndSend(state: SenderState) {
        val events: MutableList<EventRecord> = ArrayList<EventRecord>()
        // drainTo moves every record queued at this moment into a local list, so records offered
        // later wait for the next pass.
        state.queue.events.drainTo(events)
        val vararg = Logger2.broadcaster
        vararg.setThreadTag(SenderState.TAG)
        vararg.logDebug("Drained %s events.", events.size)
        val packets: List<Packet> = buildPackets(events, state.packetFactory)
        var sentEventCount: Int = 0
        for (packet in packets) {
            val isSendSuccessful: Boolean = sendPacket(packet, state)
            if (!isSendSuccessful) {
                vararg.setThreadTag(SenderState.TAG)
                vararg.logDebug("Failure while trying to send packet")
                state.failures = state.failures + 1
                break
            }
            // Batch packets are built with their event count as the first constructor argument, so
            // this sums events, not packets.
            sentEventCount = sentEventCount + packet.type
            // A successful send clears the failure count, so backoff only grows across consecutive
            // failed passes.
            state.failures = 0
            val connected: Boolean = state.isConnected()
            if (!connected) {
                vararg.setThreadTag(SenderState.TAG)
                vararg.logDebug("Disconnected during dispatch loop")
                break
            }
        }
        vararg.setThreadTag(SenderState.TAG)
        vararg.logDebug("Dispatched %d events.", sentEventCount)
        // Records from the first unsent packet onward are re-queued.
        if (sentEventCount < events.size) {
            vararg.setThreadTag(SenderState.TAG)
            vararg.logDebug("Unable to send all events, re-queueing %d events", events.size - sentEventCount)
            // Unsent events go back to the head of the queue
            val events1: List<EventRecord> = events.subList(sentEventCount, events.size)
            // Walking the unsent records in reverse with offerFirst keeps their order. For unsent
            // [c, d, e], e is inserted first, then d, then c, which leaves c at the head.
            val eventRecord: Iterator<EventRecord> = events1.asReversed().iterator()
            while (eventRecord.hasNext()) {
                val record: EventRecord = eventRecord.next()
                state.queue.events.offerFirst(record)
            }
            val connected: Boolean = state.isConnected()
            state.queue.canDrain(connected)
        }
    }

    private fun buildPackets(
        events: MutableList<EventRecord>,
        factory: PacketFactory
    ): List<Packet> {
        if (events.isEmpty()) {
            return emptyList<Packet>()
        }
        // A lone event goes straight to the factory. If the factory returns null, no packets are
        // sent, and the event is re-queued because 0 < 1.
        if (events.size == 1) {
            val packet: Packet? = factory.createPacket(events[0])
            if (packet == null) {
                return emptyList<Packet>()
            }
            return listOf<Packet>(packet)
        }
        // packetCount is only a capacity hint: 45 events give ceil(2.25) = 3.
        val packetCount: Int = Math.ceil(events.size * 1.0 / LOG_EVENT_REQUEST_COUNT).toInt()
        val packets: MutableList<Packet> = ArrayList<Packet>(packetCount)
        var subEvents: MutableList<EventRecord>
        var from: Int = 0
        // Slices cover [from, min(from + 20, size)), so 45 events give the ranges 0–20, 20–40 and
        // 40–45.
        while (from < events.size) {
            val to: Int = from + LOG_EVENT_REQUEST_COUNT
            subEvents = events.subList(
                from,
                Math.min(to, events.size)
            )
            var packet: Packet? = null
            // A trailing slice of one event uses the factory's single-event packet. Larger slices
            // are merged into one object whose "requests" array holds each event body, and that
            // packet is addressed with factory.prefix.
            if (subEvents.size == 1) {
                packet = factory.createPacket(subEvents[0])
            } else if (!subEvents.isEmpty()) {
                packet = try {
                    val body: JSONObject = JSONObject()
                    val array: JSONArray = JSONArray()
                    for (event in subEvents) {
                        array.put(event.body)
                    }
                    body.put("requests", array)
                    Packet(subEvents.size, factory.prefix, body)
                } catch (e: JSONException) {
                    val vararg = Logger2.broadcaster
                    vararg.setThreadTag(PacketFactory.TAG)
                    vararg.logJsonError(e, TextUtils.join(", ", subEvents))
                    null
                }
            }
            if (packet != null) {
                packets.add(packet)
            }
            from = to
        }
        return packets
    }

    private fun sendPacket(packet: Packet, state: SenderState): Boolean {
        val vararg = Logger2.broadcaster
        val config: TransportConfig = state.config
        val body: JSONObject? = packet.body
        var connection: HttpURLConnection? = null
        try {
            // packet.data is used as the target URL, so a malformed value throws and is caught
            // below as a failed send.
            var url: URL = URL(packet.data)
            connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            vararg.setThreadTag(TransportConfig.TAG)
            vararg.logWtf("Connection is open to %s", connection.url.toExternalForm())
            vararg.setThreadTag(TransportConfig.TAG)
            vararg.logWtf("Sending: %s", packet)
            // The same timeout is used for connecting and for reading.
            connection.connectTimeout = config.timeout.toInt()
            connection.readTimeout = config.timeout.toInt()
            // The body alone decides whether anything is written. Without a body, doOutput stays
            // false and nothing is sent in the request.
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("charset", "utf-8")
                val writeStream: BufferedWriter = BufferedWriter(
                    OutputStreamWriter(
                        connection.outputStream,
                        StandardCharsets.UTF_8
                    )
                )
                try {
                    writeStream.write(body.toString())
                } finally {
                    try {
                        writeStream.close()
                    } catch (closeError: IOException) {
                        vararg.setThreadTag(TransportConfig.TAG)
                        vararg.logError(closeError, "Failed to close output stream after writing POST data.")
                    }
                }
            } else {
                connection.doOutput = false
            }
            // Reading responseCode completes the exchange, and it throws on network errors, which
            // the outer catch turns into false.
            val responseCode: Int = connection.responseCode
            vararg.setThreadTag(TransportConfig.TAG)
            vararg.logWtf("Transmission finished (code=%d).", responseCode)
            // Only 200 and 204 count as success. Any other code reads the error stream into the
            // log and reports failure, which raises the failure count in drainAndSend.
            if (responseCode != HttpURLConnection.HTTP_NO_CONTENT && responseCode != HttpURLConnection.HTTP_OK) {
                val errorBody: StringBuilder = StringBuilder()
                val reader: BufferedReader = BufferedReader(InputStreamReader(connection.errorStream))
                try {
                    var line: String?
                    while ((reader.readLine().also { line = it }) != null) {
                        errorBody.append(line)
                    }
                } finally {
                    try {
                        reader.close()
                    } catch (closeError: IOException) {
                        vararg.setThreadTag(TransportConfig.TAG)
                        vararg.logError(closeError, "Failed to close the error stream.")
                    }
                }
                vararg.setThreadTag(TransportConfig.TAG)
                vararg.logTrace(
                    "Transmission failed (code=%d, reason=%s)",
                    responseCode,
                    errorBody.toString()
                )
                return false
            }
            // On success, the response stream is opened and closed without reading its content.
            val inputStream = connection.inputStream
            try {
                inputStream?.close()
            } catch (closeError: IOException) {
                vararg.setThreadTag(TransportConfig.TAG)
                vararg.logError(closeError, "Failed to close the error stream.")
            }
            return true
        } catch (e: Exception) {
            vararg.setThreadTag(TransportConfig.TAG)
            vararg.logException(e, "Transmission failed unexpectedly.")
            return false
        } finally {
            // The connection is disconnected on every path, including early returns and
            // exceptions.
            if (connection != null) {
                connection.disconnect()
            }
        }
    }

    companion object {
        /**
         * Maximum number of events merged into one batch packet.
         */
        private val LOG_EVENT_REQUEST_COUNT: Int = 20
        /**
         * The store is loaded at most once, under its own monitor, so concurrent callers cannot
         * load it twice. loaded is set only after load returns, so a load that throws is retried
         * on the next check.
         */
        private fun isStoreEmpty(store: EventStore): Boolean {
            synchronized(store) {
                if (!store.loaded) {
                    store.load()
                    store.loaded = true
                }
                return store.events.isEmpty()
            }
        }
    }
}
