/*
 * Declares a single accessor that returns a set of element names.
 */
package app.serializers;

import java.util.Set;

public interface ElementNamesProvider {
    Set<String> getNames();
}
