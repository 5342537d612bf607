// Stand-in: the made-up name bindutil.ButterKnifeUtils for ButterKnife's butterknife.internal.Utils (the served
// butterknife-runtime 10); each member hands on to the Utils member named beside it.
package bindutil;

import android.view.View;
import butterknife.internal.Utils;

public final class ButterKnifeUtils {
  private ButterKnifeUtils() {}

  public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
    return Utils.findRequiredViewAsType(source, id, who, cls);
  }

  public static <T> T findOptionalViewAsType(View source, int id, String who, Class<T> cls) {
    return Utils.findOptionalViewAsType(source, id, who, cls);
  }
}
