package sid.sdk.init

import org.koin.generated.DefaultKy.I1IIIIII
import org.koin.generated.DefaultKy.IIIIIII1IIIII
import org.koin.generated.DefaultKy.IIIIIl1I1IIIIII
import org.koin.generated.DefaultKy.l1IIIIII1I
import org.koin.generated.DefaultKy.llIllIllll
import org.koin.generated.DefaultKy.llllllllllIl
import org.koin.generated.DefaultKy.llllllllllllIl

/**
 * Returns one shared l1IIIIII1I per storage list: an instance already held is reused, and a new
 * one is cached there.
 */
object LoginInjectDefault1 : () -> l1IIIIII1I {
    override fun invoke(): l1IIIIII1I {
        val container = llllllllllllIl.do__2()
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", l1IIIIII1I::class, "DI CONTAINER", null, 12)
        // Look up the container's own storage first, creating and caching the instance if needed
        val result = runCatching {
            val storage = I1IIIIII.do__2(container)
            // An instance is built only when none is held yet. Adding it to the list makes later
            // calls return the same object.
            var instance = llllllllllIl.if__2(storage).firstOrNull { it is l1IIIIII1I }
            if (instance == null) {
                instance = llllllllllIl.do__2(storage)[l1IIIIII1I::class]?.invoke()
                    ?: throw IIIIIII1IIIII(llllllllllIl.do__3(l1IIIIII1I::class.simpleName))
                llllllllllIl.if__2(storage).add(instance)
            }
            instance as? l1IIIIII1I
                ?: throw IIIIIII1IIIII(llllllllllIl.do__3(l1IIIIII1I::class.simpleName))
        }
        // Any failure in the first lookup falls through to a second storage, including a missing
        // factory or a wrong type. Errors here reach the caller.
        if (result.exceptionOrNull() != null) {
            // Fall back to the storage derived from the container
            val storage = llIllIllll.do__2(container, container)
            var instance = llllllllllIl.if__2(storage).firstOrNull { it is l1IIIIII1I }
            if (instance == null) {
                instance = llllllllllIl.do__2(storage)[l1IIIIII1I::class]?.invoke()
                    ?: throw IIIIIII1IIIII(IIIIIl1I1IIIIII.do__2(l1IIIIII1I::class.java))
                llllllllllIl.if__2(storage).add(instance)
            }
            return instance as? l1IIIIII1I
                ?: throw IIIIIII1IIIII(IIIIIl1I1IIIIII.do__2(l1IIIIII1I::class.java))
        }
        return result.getOrThrow()
    }
}
