package sid.sdk.init

import org.koin.generated.DefaultKy.I1IIIIII
import org.koin.generated.DefaultKy.IIIIIII1IIIII
import org.koin.generated.DefaultKy.IIIIIl1I1IIIIII
import org.koin.generated.DefaultKy.llIllIllll
import org.koin.generated.DefaultKy.lllll1lllllll
import org.koin.generated.DefaultKy.llllllllllIl
import org.koin.generated.DefaultKy.llllllllllllIl

/**
 * Resolves one shared lllll1lllllll: the primary container first, and the fallback container if
 * any step of the first attempt throws.
 */
object InitializerInjectAuth : () -> lllll1lllllll {

    override fun invoke(): lllll1lllllll {
        val scope = llllllllllllIl.do__2()
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", lllll1lllllll::class, "DI CONTAINER", null)
        return runCatching {
            val container = I1IIIIII.do__2(scope)
            // An instance already in the list is returned as is. Otherwise the factory is invoked
            // and its result is cached for reuse.
            val instance = llllllllllIl.if__2(container).firstOrNull { it is lllll1lllllll }
                ?: (llllllllllIl.do__2(container)[lllll1lllllll::class] as (() -> Any?)?)?.invoke()
                    ?.also { llllllllllIl.if__2(container).add(it) }
                ?: throw IIIIIII1IIIII(llllllllllIl.do__3(lllll1lllllll::class.simpleName))
            // A factory result of the wrong type throws here, and the fallback container is tried.
            instance as? lllll1lllllll
                ?: throw IIIIIII1IIIII(llllllllllIl.do__3(lllll1lllllll::class.simpleName))
        }.getOrElse {
            // Retry the lookup in a second container when the first one fails
            val container = llIllIllll.do__2(scope, scope)
            // If this attempt also fails, the exception leaves invoke().
            val instance = llllllllllIl.if__2(container).firstOrNull { it is lllll1lllllll }
                ?: (llllllllllIl.do__2(container)[lllll1lllllll::class] as (() -> Any?)?)?.invoke()
                    ?.also { llllllllllIl.if__2(container).add(it) }
                ?: throw IIIIIII1IIIII(IIIIIl1I1IIIIII.do__2(lllll1lllllll::class.java))
            instance as? lllll1lllllll
                ?: throw IIIIIII1IIIII(IIIIIl1I1IIIIII.do__2(lllll1lllllll::class.java))
        }
    }
}
