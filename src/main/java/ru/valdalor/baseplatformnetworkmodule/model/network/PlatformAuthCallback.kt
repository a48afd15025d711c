/*
 * Declares one no-argument hook with no result, for implementers to supply.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network

interface PlatformAuthCallback {
    fun onAuthErrorDropCall()
}
