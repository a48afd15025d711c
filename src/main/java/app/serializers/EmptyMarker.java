/*
 * Holds no members; only the Marker annotation gives it meaning.
 */
package app.serializers;

import core.Marker;

@Marker
public final class EmptyMarker {
}
