/*
 * Holds the given SidAuthSuccessChecker and exposes it unchanged through the read-only checker
 * property.
 */
package org.koin.generated.DefaultKy

internal class SidAuthSuccessHolder(sidAuthSuccessChecker: SidAuthSuccessChecker) {
    val checker: SidAuthSuccessChecker = sidAuthSuccessChecker
}
