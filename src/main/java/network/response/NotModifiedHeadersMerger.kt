/*
 * Acts as a cache accessor whose read wraps the response unchanged. Its write handles a 304 reply
 * that has a cached copy by building a new response with the cached headers overlaid by the
 * network headers. Any other status, or a null cached entry, returns the network response as it
 * is.
 */
package network.response

import cache.CacheAccessor
import cache.Headers
import cache.IconButtonContent
import cache.ReadResult
import cache.WriteResult
import collectionutil.ListUtils
import collectionutil.MapUtils
import java.util.LinkedHashMap
import java.util.Locale

class NotModifiedHeadersMerger : CacheAccessor {
    override fun read(response: IconButtonContent): ReadResult {
        return ReadResult(response)
    }

    override fun write(cached: IconButtonContent?, network: IconButtonContent): WriteResult {
        var response = network
        // 304 Not Modified: keep the cached headers and overlay the fresh ones
        if (response.statusCode == 304 && cached != null) {
            val cachedHeaders = cached.headers
            val freshHeaders = response.headers
            // LinkedHashMap keeps insertion order, so cached headers keep their order and fresh
            // names not already present are appended after them.
            val mutableMap = LinkedHashMap<String, List<String>>()
            val cachedEntries = cachedHeaders.map.entries.iterator()
            while (cachedEntries.hasNext()) {
                val entry = cachedEntries.next()
                mutableMap.put(entry.key, ListUtils.toMutableCopy(entry.value))
            }
            // Only fresh names are lowercased with Locale.ROOT; cached keys are copied as they
            // are. A fresh "ETag" therefore replaces a cached "etag", but a cached "ETag" would
            // stay beside the new "etag".
            val freshEntries = freshHeaders.map.entries.iterator()
            while (freshEntries.hasNext()) {
                val entry = freshEntries.next()
                val name = entry.key
                val values = entry.value
                mutableMap.put(name.lowercase(Locale.ROOT), ListUtils.toMutableCopy(values))
            }
            val mergedHeaders = Headers(MapUtils.toReadOnlyMap(mutableMap))
            // Status, request and response times, and body all come from the network response;
            // only the headers are replaced.
            response = IconButtonContent(response.statusCode, response.requestTime, response.responseTime, mergedHeaders, null, response.body)
            return WriteResult(response)
        } else {
            return WriteResult(response)
        }
    }
}
