package sid.sdk.init

import org.koin.generated.DefaultKy.I1IIIIII
import org.koin.generated.DefaultKy.IIIIIII1IIIII
import org.koin.generated.DefaultKy.IIIIIl1I1IIIIII
import org.koin.generated.DefaultKy.llIllIllll
import org.koin.generated.DefaultKy.lllll1lllllll
import org.koin.generated.DefaultKy.llllllllllIl
import org.koin.generated.DefaultKy.llllllllllllIl

/**
 * Returns one shared lllll1lllllll per storage list. A held instance is reused, and a newly built
 * one is stored for later calls.
 */
object LoginInjectDefault2 : () -> lllll1lllllll {
    override fun invoke(): lllll1lllllll {
        val container = llllllllllllIl.do__2()
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", lllll1lllllll::class, "DI CONTAINER", null, 12)
        // Look up the container's own storage first, creating and caching the instance if needed
        val result = runCatching {
            val storage = I1IIIIII.do__2(container)
            var instance = llllllllllIl.if__2(storage).firstOrNull { it is lllll1lllllll }
            // The factory runs only when the list holds no match. A missing factory throws, and
            // the runCatching above catches it.
            if (instance == null) {
                instance = llllllllllIl.do__2(storage)[lllll1lllllll::class]?.invoke()
                    ?: throw IIIIIII1IIIII(llllllllllIl.do__3(lllll1lllllll::class.simpleName))
                llllllllllIl.if__2(storage).add(instance)
            }
            instance as? lllll1lllllll
                ?: throw IIIIIII1IIIII(llllllllllIl.do__3(lllll1lllllll::class.simpleName))
        }
        // The first attempt failed for any reason, so the derived storage is tried. A failure here
        // is thrown to the caller.
        if (result.exceptionOrNull() != null) {
            // Fall back to the storage derived from the container
            val storage = llIllIllll.do__2(container, container)
            var instance = llllllllllIl.if__2(storage).firstOrNull { it is lllll1lllllll }
            if (instance == null) {
                instance = llllllllllIl.do__2(storage)[lllll1lllllll::class]?.invoke()
                    ?: throw IIIIIII1IIIII(IIIIIl1I1IIIIII.do__2(lllll1lllllll::class.java))
                llllllllllIl.if__2(storage).add(instance)
            }
            return instance as? lllll1lllllll
                ?: throw IIIIIII1IIIII(IIIIIl1I1IIIIII.do__2(lllll1lllllll::class.java))
        }
        return result.getOrThrow()
    }
}
