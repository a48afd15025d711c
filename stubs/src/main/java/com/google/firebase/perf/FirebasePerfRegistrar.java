/* Stand-in for com.google.firebase:firebase-perf (not served by the Maven registry): registers no components,
 * so Firebase runs without performance monitoring. */
package com.google.firebase.perf;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class FirebasePerfRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.emptyList();
    }
}
