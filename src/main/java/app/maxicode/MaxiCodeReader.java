/*
 * Finds a MaxiCode in a binarized image by taking the bounding box of all black pixels and
 * sampling it as a fixed 30 by 33 module grid. That grid goes to the zxing MaxiCode Decoder, and
 * the decoded text and raw bytes are wrapped in a Result. The Result carries no location points
 * and gets error-correction metadata. The sampling assumes the symbol fills the black-pixel
 * bounding box, so stray marks elsewhere in the image shift the grid.
 */
package app.maxicode;


import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;


import java.util.Map;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements Reader {

  /**
   * MaxiCode modules form 30 columns by 33 rows, and the sampled matrix has exactly this size.
   */
  public static final int MATRIX_WIDTH = 30;
  public static final int MATRIX_HEIGHT = 33;

  /**
   * Shared empty array, because the grid sampling never records where the symbol was found.
   */
  public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

  public final com.google.zxing.maxicode.decoder.Decoder decoder = new com.google.zxing.maxicode.decoder.Decoder();

  /**
   * Locates and decodes a MaxiCode in an image.
   *
   * @return {@link Result} representing a MaxiCode barcode scan
   * @throws NotFoundException if a MaxiCode cannot be found
   * @throws FormatException if a MaxiCode cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    // No hints are passed.
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {

    com.google.zxing.common.DecoderResult decoderResult;

    com.google.zxing.common.BitMatrix bits = extractBits(image.getBlackMatrix());
    decoderResult = decoder.decode(bits, hints);

    Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), NO_POINTS, BarcodeFormat.MAXICODE);

    // Stores the decoder's count of corrected errors on every result.
    result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.getErrorsCorrected());

    String ecLevel = decoderResult.getECLevel();
    // The error-correction level is optional and is added only when the decoder reports one.
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }

    return result;
  }

  /**
   * The reader keeps no scan state of its own between calls.
   */
  @Override
  public void reset() {
    // do nothing
  }

  private static com.google.zxing.common.BitMatrix extractBits(com.google.zxing.common.BitMatrix image) throws NotFoundException {
    // The array holds left, top, width and height of the area covering all black pixels, and it is
    // null when the image has no black pixel, which is reported as not found.
    int[] enclosingRectangle = image.getEnclosingRectangle();
    if (enclosingRectangle == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    com.google.zxing.common.BitMatrix bits = new com.google.zxing.common.BitMatrix(MATRIX_WIDTH, MATRIX_HEIGHT);
    for (int y = 0; y < MATRIX_HEIGHT; y++) {
      // Samples the centre of each row band, clamped to the last pixel row; with height 66, row 0
      // reads (0+33)/33 = 1 and row 32 reads (2112+33)/33 = 65.
      int iy = top + Math.min((y * height + height / 2) / MATRIX_HEIGHT, height - 1);
      for (int x = 0; x < MATRIX_WIDTH; x++) {
        // Odd rows are read half a module further right, matching the staggered hexagon rows of
        // MaxiCode; with width 60, x=0 reads column 1 on even rows and (0+30+30)/30 = 2 on odd
        // rows, while x=29 on an odd row gives 60 and is clamped to 59.
        int ix = left + Math.min((x * width + width / 2 + (y & 0x01) * width / 2) / MATRIX_WIDTH, width - 1);
        if (image.get(ix, iy)) {
          bits.set(x, y);
        }
      }
    }
    return bits;
  }


}
