package sinks;

/**
 * Marker type of the sinks in package sink (EmptySinkA, EmptySinkB); they declare no members.
 */
public interface Sink {
}
