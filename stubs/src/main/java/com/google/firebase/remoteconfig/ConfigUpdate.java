/* Stand-in for com.google.firebase:firebase-config (not served by the Maven registry): one real-time config
 * update, the keys whose values changed. The stand-in remote config never fetches, so none is made. */
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
