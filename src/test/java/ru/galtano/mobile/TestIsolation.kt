@file:JvmName("TestIsolation")

package ru.galtano.mobile

import ru.valdalor.baseplatformnetworkmodule.model.di.PlatformModule

/**
 * Test support for several app runs in one JVM.
 * PlatformModule keeps its two services for the process, built on the first test's backend port: clearing them
 * lets the next run build them on its own backend.
 */
fun clearPlatformServices() {
    listOf("platformApiService", "platformAuthApiService").forEach {
        PlatformModule::class.java.getDeclaredField(it).apply { isAccessible = true }.set(PlatformModule, null)
    }
}
