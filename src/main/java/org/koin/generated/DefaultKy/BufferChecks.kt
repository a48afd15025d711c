package org.koin.generated.DefaultKy

import okio.Buffer

/** Whether the body's first bytes are text (the HTTP logging interceptor prints only such bodies). */
fun isPrintableBuffer(buffer: Buffer): Boolean = buffer.isPrintableBuffer()
