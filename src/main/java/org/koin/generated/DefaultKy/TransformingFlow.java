/*
 * collect hands the upstream a TransformingCollector that pairs the downstream collector with the
 * PdfPageRenderer. The suspension marker Od.a_2.COROUTINE_SUSPENDED is returned as is, and any
 * other upstream result becomes Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TransformingFlow implements pe.f_2 {
    public final pe.f_2 upstream;
    public final PdfPageRenderer transform;

    public TransformingFlow(pe.f_2 upstream, PdfPageRenderer transform) {
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public final Object collect(pe.g_2 collector, Continuation continuation) {
        java.lang.Object o = upstream.collect(new TransformingCollector(collector, transform), continuation);
        if (o == Od.a_2.COROUTINE_SUSPENDED) {
            return o;
        }
        return Unit.INSTANCE;
    }
}
