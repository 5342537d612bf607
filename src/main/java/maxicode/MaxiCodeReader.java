/*
 * Decodes a MaxiCode symbol from an image that contains nothing but the symbol, using ZXing's
 * MaxiCode decoder. decode accepts an image only when the PURE_BARCODE hint key is present. It
 * samples the bounding box of the set pixels into a 30 by 33 grid and wraps the decoded text, raw
 * bytes and any error-correction level in a Result with no result points.
 */
package maxicode;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Reader;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.BarcodeFormat;

import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import com.google.zxing.maxicode.decoder.Decoder;

public final class MaxiCodeReader implements Reader {

    private static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    private final Decoder decoder = new Decoder();

    public MaxiCodeReader() {
    }

	@Override
	public void reset() {
	};
    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image,
                         Map<DecodeHintType,?> hints) throws NotFoundException, ChecksumException, FormatException {

        // The sampler treats the whole enclosing rectangle as the symbol, so images without the
        // hint are reported as not found; only the key's presence is checked, not its value.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            throw NotFoundException.getNotFoundInstance();
        }
        BitMatrix bits = sampleBitMatrix(image.getBlackMatrix());

        DecoderResult decoderResult = decoder.decode(bits, hints);
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), NO_POINTS, BarcodeFormat.MAXICODE);
        
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
          result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

  /**
   * Reads the centre of each cell of the 30 by 33 grid. For height 330, row 0 samples top + 165/33
   * = top + 5 and row 1 samples top + 495/33 = top + 15. For width 300 on an odd row, column 29
   * gives (8700 + 150 + 150)/30 = 300, which is clamped to 299.
   */
  private static BitMatrix sampleBitMatrix(BitMatrix matrix) throws NotFoundException {
    final int HEX_ROWS = 33;
    final int HEX_COLS = 30;
    // bitmatrix dimensions
    int[] enclosingRectangle = matrix.getEnclosingRectangle();
    // A null result means the image has no set pixels at all.
    if (enclosingRectangle == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];
    // Now just read off the bits; odd rows are shifted by half a cell
    BitMatrix bits = new BitMatrix(HEX_COLS, HEX_ROWS);
    for (int y = 0; y < HEX_ROWS; y++) {
      int iy = top + (y * height + height / 2) / (HEX_ROWS);
      for (int x = 0; x < HEX_COLS; x++) {
        int ix = left + Math.min((x * width + width / 2 + (y & 0x01) * width / 2) / HEX_COLS, width - 1);
        if (matrix.get(ix, iy)) {
          bits.set(x, y);
        }
      }
    }
    return bits;
  }

}
