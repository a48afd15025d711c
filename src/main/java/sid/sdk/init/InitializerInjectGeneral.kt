package sid.sdk.init

import org.koin.generated.DefaultKy.I1IIIIII
import org.koin.generated.DefaultKy.IIIIIII1IIIII
import org.koin.generated.DefaultKy.IIIIIl1I1IIIIII
import org.koin.generated.DefaultKy.lI1lllll1lll
import org.koin.generated.DefaultKy.llIllIllll
import org.koin.generated.DefaultKy.llllllllllIl
import org.koin.generated.DefaultKy.llllllllllllIl

/**
 * Looks up one shared lI1lllll1lll: the primary container first, then the fallback container if
 * anything in the first attempt throws.
 */
object InitializerInjectGeneral : () -> lI1lllll1lll {

    override fun invoke(): lI1lllll1lll {
        val scope = llllllllllllIl.do__2()
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", lI1lllll1lll::class, "DI CONTAINER", null)
        return runCatching {
            val container = I1IIIIII.do__2(scope)
            // A cached instance wins. Otherwise the registered factory runs once and its result is
            // cached, so later calls reuse it.
            val instance = llllllllllIl.if__2(container).firstOrNull { it is lI1lllll1lll }
                ?: (llllllllllIl.do__2(container)[lI1lllll1lll::class] as (() -> Any?)?)?.invoke()
                    ?.also { llllllllllIl.if__2(container).add(it) }
                ?: throw IIIIIII1IIIII(llllllllllIl.do__3(lI1lllll1lll::class.simpleName))
            // A factory result of another type throws here, which also sends the lookup to the
            // fallback container.
            instance as? lI1lllll1lll
                ?: throw IIIIIII1IIIII(llllllllllIl.do__3(lI1lllll1lll::class.simpleName))
        }.getOrElse {
            // Retry the lookup in a second container when the first one fails
            val container = llIllIllll.do__2(scope, scope)
            // A failure here is not caught, so it propagates to the caller.
            val instance = llllllllllIl.if__2(container).firstOrNull { it is lI1lllll1lll }
                ?: (llllllllllIl.do__2(container)[lI1lllll1lll::class] as (() -> Any?)?)?.invoke()
                    ?.also { llllllllllIl.if__2(container).add(it) }
                ?: throw IIIIIII1IIIII(IIIIIl1I1IIIIII.do__2(lI1lllll1lll::class.java))
            instance as? lI1lllll1lll
                ?: throw IIIIIII1IIIII(IIIIIl1I1IIIIII.do__2(lI1lllll1lll::class.java))
        }
    }
}
