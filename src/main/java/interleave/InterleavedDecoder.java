/*
 * Runs ZXing Reed-Solomon correction over the MaxiCode 64-element field on a slice of a byte
 * array, optionally on only every other byte, and writes corrected values back in place; an
 * unrecoverable block surfaces as ChecksumException.
 */
package interleave;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * Corrects errors in Reed-Solomon codewords that may be interleaved.
 */
public final class InterleavedDecoder {

  public final ReedSolomonDecoder decoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);

  /*
   * A scheme of 0 corrects all codewords; 1 or 2 corrects only the even or the odd positions.
   */
  public final void decode(byte[] received, int receivedOffset, int bytesToDecode, int dataBlocks, int interleavedScheme) throws com.google.zxing.ChecksumException {
    int totalLength = bytesToDecode + dataBlocks;
    int divisor = (interleavedScheme == 0) ? 1 : 2;
    int[] codewordsInts = new int[totalLength / divisor];

    for (int j = 0; j < totalLength; j++) {
      // With bytesToDecode 10, dataBlocks 20 and scheme 2, the 30 bytes give a 15-element array
      // filled from odd positions 1 to 29 at indices 0 to 14.
      if (interleavedScheme == 0 || j % 2 == (interleavedScheme - 1)) {
        codewordsInts[j / divisor] = received[receivedOffset + j] & 0xFF;
      }
    }

    try {
      // dataBlocks, halved when interleaved, is passed as the count of error-correction symbols.
      decoder.decode(codewordsInts, dataBlocks / divisor);
    } catch (ReedSolomonException e) {
      throw com.google.zxing.ChecksumException.getChecksumInstance();
    }

    // Only the first bytesToDecode positions are written back; the trailing correction symbols
    // stay as received.
    for (int j = 0; j < bytesToDecode; j++) {
      if (interleavedScheme == 0 || j % 2 == (interleavedScheme - 1)) {
        received[receivedOffset + j] = (byte) codewordsInts[j / divisor];
      }
    }
  }

}
