/* Stand-in for com.google.firebase:firebase-perf (not served by the Maven registry): the app-start trace,
 * which records nothing here. */
package com.google.firebase.perf.metrics;

public class AppStartTrace {
}
