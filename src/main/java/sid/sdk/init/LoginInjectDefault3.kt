package sid.sdk.init

import org.koin.generated.DefaultKy.I1IIIIII
import org.koin.generated.DefaultKy.IIIIIII1IIIII
import org.koin.generated.DefaultKy.IIIIIl1I1IIIIII
import org.koin.generated.DefaultKy.lI1lllll1lll
import org.koin.generated.DefaultKy.llIllIllll
import org.koin.generated.DefaultKy.llllllllllIl
import org.koin.generated.DefaultKy.llllllllllllIl

/**
 * Returns one shared lI1lllll1lll per storage list. An instance already present is reused, and a
 * new one is cached after creation.
 */
object LoginInjectDefault3 : () -> lI1lllll1lll {
    override fun invoke(): lI1lllll1lll {
        val container = llllllllllllIl.do__2()
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", lI1lllll1lll::class, "DI CONTAINER", null, 12)
        // Look up the container's own storage first, creating and caching the instance if needed
        val result = runCatching {
            val storage = I1IIIIII.do__2(container)
            var instance = llllllllllIl.if__2(storage).firstOrNull { it is lI1lllll1lll }
            // The factory is called only on a miss. Adding the result keeps later calls from
            // building a second copy.
            if (instance == null) {
                instance = llllllllllIl.do__2(storage)[lI1lllll1lll::class]?.invoke()
                    ?: throw IIIIIII1IIIII(llllllllllIl.do__3(lI1lllll1lll::class.simpleName))
                llllllllllIl.if__2(storage).add(instance)
            }
            instance as? lI1lllll1lll
                ?: throw IIIIIII1IIIII(llllllllllIl.do__3(lI1lllll1lll::class.simpleName))
        }
        // A second storage is tried when the first attempt failed. Its errors are not caught and
        // propagate out of invoke.
        if (result.exceptionOrNull() != null) {
            // Fall back to the storage derived from the container
            val storage = llIllIllll.do__2(container, container)
            var instance = llllllllllIl.if__2(storage).firstOrNull { it is lI1lllll1lll }
            if (instance == null) {
                instance = llllllllllIl.do__2(storage)[lI1lllll1lll::class]?.invoke()
                    ?: throw IIIIIII1IIIII(IIIIIl1I1IIIIII.do__2(lI1lllll1lll::class.java))
                llllllllllIl.if__2(storage).add(instance)
            }
            return instance as? lI1lllll1lll
                ?: throw IIIIIII1IIIII(IIIIIl1I1IIIIII.do__2(lI1lllll1lll::class.java))
        }
        return result.getOrThrow()
    }
}
