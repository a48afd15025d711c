package org.koin.generated.DefaultKy

import android.content.Context
import kotlin.jvm.internal.Lambda
import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData

class BubbleListContent(
    @JvmField val items: List<*>,
    @JvmField val itemContent: Yd.n_2,
    @JvmField val forValue: Long,
    @JvmField val newValue: Long,
    @JvmField val tryValue: Long,
    @JvmField val caseValue: Long,
    @JvmField val elseValue: Int,
    @JvmField val gotoValue: Long,
    @JvmField val context: Context
) : Lambda<Unit>(3), Yd.o_2 {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.i_2
        val changed = (changedArg as Number).toInt()
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            val list = this.items
            val listChanged = composer.L(list)
            var remembered = composer.x()
            // Rebuilt when L(list) is true or x() returns the i_2.a_2.a marker; otherwise the
            // stored state is reused across calls.
            if (listChanged || remembered == androidx.compose.runtime.i_2.a_2.a) {
                remembered = androidx.compose.runtime.k1_2.f(list, null, 2)
                composer.q(remembered)
            }
            val itemsState: androidx.compose.runtime.s1_2 = remembered as androidx.compose.runtime.n0_2
            // The loop walks this value read once, while the checks inside re-read
            // itemsState.value for each element.
            val elements = itemsState.value as List<*>
            val itemContent = this.itemContent
            val forValue = this.forValue
            val newValue = this.newValue
            val tryValue = this.tryValue
            val caseValue = this.caseValue
            val elseValue = this.elseValue
            val gotoValue = this.gotoValue
            val context = this.context
            var index = 0
            for (element in elements) {
                val nextIndex = index + 1
                // index only becomes negative after wrapping past Int.MAX_VALUE.
                if (index < 0) {
                    Bc.h.F()
                }
                val data = element as ELKData
                val modifier = androidx.compose.ui.e_2.a_2.a
                when (data) {
                    is ListSectionState -> {
                        // Each branch passes its own key to w and ends with K; keys must stay
                        // distinct and every branch, including else, must call K.
                        composer.w(772545500)
                        ElkDataViews.renderElkData(
                            data, itemContent, null, forValue, newValue, tryValue, caseValue, composer,
                            ((elseValue shr 18) and 0x70) or (elseValue and 0x1c00) or (elseValue and 0xe000) or
                                (elseValue and 0x70000) or (elseValue and 0x380000),
                            4
                        )
                        if (Bc.h.q(itemsState.value as List<*>) != index && SectionSpacing.isNeeded(data.content)) {
                            com.google.android.gms.internal.measurement.j0_2.d(
                                composer,
                                androidx.compose.foundation.layout.g_2.e(modifier, BubbleDimens.sectionSpacing)
                            )
                        }
                        composer.K()
                    }
                    is CardElement -> {
                        composer.w(772545918)
                        ElkDataComposables.ElkDataCard(
                            data, null, gotoValue, itemContent, composer,
                            (elseValue and 0x380) or ((elseValue shr 12) and 0x1c00), 2
                        )
                        composer.K()
                    }
                    is ContentElement -> {
                        composer.w(772546054)
                        ElkContentComposables.ElkContent(
                            data,
                            androidx.compose.foundation.layout.d_2.a(modifier, C.i0_2.Min), itemContent, null, composer,
                            ((elseValue shr 15) and 0x380) or 0x30, 8
                        )
                        // The element is compared by equals, not by index, so an element equal to
                        // the m0 result skips the spacer at any position.
                        if (Kd.t_2.m0(itemsState.value as List<*>) != data) {
                            com.google.android.gms.internal.measurement.j0_2.d(
                                composer,
                                androidx.compose.foundation.layout.g_2.e(modifier, BubbleDimens.contentSpacing)
                            )
                        }
                        composer.K()
                    }
                    is ChatBubble -> {
                        composer.w(772546320)
                        val previousIndex = index - 1
                        // Whether the element right before this one is also a bubble
                        val previousIsBubble = if (previousIndex >= 0) {
                            val previous = (itemsState.value as List<*>)[previousIndex]
                            (previous as? ChatBubble) != null
                        } else {
                            false
                        }
                        ChatBubbleViews.ChatBubbleItem(
                            data, null, index == 0, Bc.h.q(itemsState.value as List<*>) == index,
                            previousIsBubble, composer, 0, 2
                        )
                        composer.K()
                    }
                    is HtmlElement -> {
                        composer.w(772546665)
                        HtmlText.RenderHtml(
                            data, androidx.compose.foundation.layout.g_2.d(modifier, 1.0f),
                            OpenLinkAction(context), composer, 48, 0
                        )
                        if (Bc.h.q(itemsState.value as List<*>) != index) {
                            com.google.android.gms.internal.measurement.j0_2.d(
                                composer,
                                androidx.compose.foundation.layout.g_2.e(modifier, BubbleDimens.htmlSpacing)
                            )
                        }
                        composer.K()
                    }
                    is ELKCustomElement<*> -> {
                        composer.w(772547001)
                        CustomElementRenderer.render(data, modifier, itemContent, composer, ((elseValue shr 15) and 0x380) or 0x30, 0)
                        composer.K()
                    }
                    else -> {
                        // Unknown ELKData types render nothing but keep the w/K pairing.
                        composer.w(772547113)
                        composer.K()
                    }
                }
                // The index advances for every element, including ones that render nothing, so it
                // always matches the list position.
                index = nextIndex
            }
        }
        return Unit
    }
}
