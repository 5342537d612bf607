// Stand-in: the made-up name v4.DisplaySettings for ZXing's com.google.zxing.oned.OneDReader (served ZXing
// core), which barcode.rss.AbstractRssReader extends.
package v4;

public abstract class DisplaySettings extends com.google.zxing.oned.OneDReader {
}
