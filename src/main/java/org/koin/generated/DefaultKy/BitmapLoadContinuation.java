/*
 * Saved frame for a suspended call to PdfBitmapExtractor.renderPages, with fields for the
 * renderer, document, page list, mutex, loop index, sizes and bitmap that the call can keep across
 * suspensions. On resumption, invokeSuspend stores the result and calls renderPages again, passing
 * this object as its continuation and null as its first argument.
 */
package org.koin.generated.DefaultKy;

import android.graphics.Bitmap;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class BitmapLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int count;
    public int label;
    public PdfBitmapExtractor renderer;
    public int index;
    public Object document;
    public int width;
    public List pages;
    public kotlinx.coroutines.sync.Mutex lock;
    public int height;
    public Bitmap bitmap;
    public final PdfBitmapExtractor pdfPageRenderer;

    public BitmapLoadContinuation(PdfBitmapExtractor pdfPageRenderer, Continuation continuation) {
        super(continuation);
        this.pdfPageRenderer = pdfPageRenderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.pdfPageRenderer.renderPages(null, this);
    }
}
