/*
 * Emits one LinkInformation while holding the handler's mutex, so concurrent emissions are
 * serialized; finally releases the lock even on failure.
 */
package org.koin.generated.DefaultKy

import sid.sdk.global.models.LinkInformation

class LinkEmissionCoroutine(val linkStorage: LinkEventHandler, val linkInformation: LinkInformation) {
    suspend operator fun invoke() {
        val mutex = linkStorage.mutex;
        mutex.lock(null);
        try {
            linkStorage.linkEvents.emit(linkInformation);
        }
        finally {
            mutex.unlock(null);
        }
    }
}
