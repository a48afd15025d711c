/*
 * Builds a readable device label from Build.MANUFACTURER and Build.MODEL and reports the OS
 * version, falling back to empty strings when a Build field is null or reading it throws.
 */
package org.koin.generated.DefaultKy

import android.os.Build
import java.util.Locale

object DeviceInfo {
    /**
     * Overwritten by every getDeviceName call; no method in this object reads it back.
     */
    var cachedDeviceName: String? = null

    fun capitalizeFirst(s: String): String {
        return if (s.isEmpty()) s else {
            val first = s[0]
            if (first.isUpperCase()) return s
            val rest = s.substring(1)
            "${first.uppercaseChar()}$rest"
        }
    }

    fun getDeviceName(): String {
        val manufacturer = try {
            Build.MANUFACTURER ?: ""
        } catch (e: Exception) {
            ""
        }
        val model = try {
            Build.MODEL ?: ""
        } catch (e: Exception) {
            ""
        }

        // Проверяем, не содержит ли модель уже название производителя
        val modelLower = model.lowercase(Locale.ROOT)
        val manufacturerLower = manufacturer.lowercase(Locale.ROOT)

        // Example: "samsung" with "SM-G991B" gives "Samsung SM-G991B", while "Google" with "Google
        // Pixel 7" gives "Google Pixel 7". An empty manufacturer always matches, leaving just the
        // model.
        val deviceName = if (modelLower.contains(manufacturerLower)) {
            // Если модель уже содержит производителя, не дублируем
            capitalizeFirst(model)
        } else {
            "${capitalizeFirst(manufacturer)} ${model}"
        }
        cachedDeviceName = deviceName
        return deviceName
    }

    fun getOsVersion(): String {
        return try {
            // RELEASE is preferred, and SDK_INT as text is used only when RELEASE is null.
            Build.VERSION.RELEASE ?: Build.VERSION.SDK_INT.toString()
        } catch (e: Exception) {
            ""
        }
    }
}
