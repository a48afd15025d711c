/*
 * Keeps the state of PdfViewModel.process across suspensions: the view model, an element, a key,
 * the last result and a flag word. Each resume stores the result, sets the flag's sign bit and
 * calls process with null arguments and this object.
 */
package org.koin.generated.DefaultKy;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeState extends ContinuationImpl {
    public final PdfViewModel outer;

    public PdfViewModel owner;
    public Object result;
    public int binarySearchCompat;

    public ElkElement element;
    public String key;

    public ResumeState(PdfViewModel pdfViewModel, Continuation continuation) {
        this.outer = pdfViewModel;
        super(continuation);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // Flag the continuation as being resumed.
        this.binarySearchCompat |= Integer.MIN_VALUE;
        return PdfViewModel.process(outer, null, null, null, null, this);
    }
}
