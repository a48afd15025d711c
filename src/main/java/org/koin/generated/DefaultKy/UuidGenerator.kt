package org.koin.generated.DefaultKy

import java.util.UUID

@Suppress("unused")
object UuidGenerator {
    @JvmStatic
    fun generateId(): String {
        // Gives 32 lowercase hex characters: 36 characters minus the 4 hyphens.
        val uuidString = UUID.randomUUID().toString()
        // Remove hyphens to create a compact ID
        return uuidString.replace("-", "")
    }
}
