package app.buffer

import okio.Buffer

/** A [buffer] that is filled [segmentLength] bytes at a time (MiscUtils.createBuffer). */
class SizedBuffer(val segmentLength: Int, val buffer: Buffer)
