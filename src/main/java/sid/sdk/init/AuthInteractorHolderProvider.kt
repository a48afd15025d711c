package sid.sdk.init

import LogSupport.Logger2
import org.koin.generated.DefaultKy.I1IIIIII
import org.koin.generated.DefaultKy.IIIIIII1IIIII
import org.koin.generated.DefaultKy.IIIIIl1I1IIIIII
import org.koin.generated.DefaultKy.llIllIllll
import org.koin.generated.DefaultKy.lllll1lllllll
import org.koin.generated.DefaultKy.llllllllllIl
import org.koin.generated.DefaultKy.llllllllllllIl

object AuthInteractorHolderProvider : () -> lllll1lllllll {
    override fun invoke(): lllll1lllllll {
        val root = llllllllllllIl.do__2()
        Logger2.i(
            "Запрошена зависимость с добавлением в контейнер - ",
            lllll1lllllll::class,
            "DI CONTAINER",
            null,
            12,
        )
        // First attempt: any failure, including a missing factory, is captured here instead of
        // being thrown.
        val result = runCatching {
            val container = I1IIIIII.do__2(root)
            // An existing instance is reused. A newly created one is added to the container, so
            // later calls find it instead of building another.
            var instance = llllllllllIl.if__2(container).firstOrNull { it is lllll1lllllll }
            if (instance == null) {
                val factory = llllllllllIl.do__2(container)[lllll1lllllll::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw IIIIIII1IIIII(llllllllllIl.do__3(lllll1lllllll::class.simpleName))
                llllllllllIl.if__2(container).add(instance)
            }
            // A cached or created value of the wrong type also counts as a failure.
            instance as? lllll1lllllll
                ?: throw IIIIIII1IIIII(llllllllllIl.do__3(lllll1lllllll::class.simpleName))
        }
        // Lookup in the root container failed: resolve through a derived container instead
        if (result.exceptionOrNull() != null) {
            // The fallback is not wrapped, so its exceptions reach the caller.
            val container = llIllIllll.do__2(root, root)
            var instance = llllllllllIl.if__2(container).firstOrNull { it is lllll1lllllll }
            if (instance == null) {
                val factory = llllllllllIl.do__2(container)[lllll1lllllll::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw IIIIIII1IIIII(IIIIIl1I1IIIIII.do__2(lllll1lllllll::class.java))
                llllllllllIl.if__2(container).add(instance)
            }
            return instance as? lllll1lllllll
                ?: throw IIIIIII1IIIII(IIIIIl1I1IIIIII.do__2(lllll1lllllll::class.java))
        }
        return result.getOrThrow()
    }
}
