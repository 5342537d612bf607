// Stand-in: the made-up name f.Utils for ButterKnife's butterknife.internal.Utils (the served
// butterknife-runtime 10); each member hands on to the Utils member named beside it.
package f;

import android.view.View;

public final class Utils {
  private Utils() {}

  public static <T> T b(View source, int id, String who, Class<T> cls) {
    return butterknife.internal.Utils.castView(source, id, who, cls);
  }

  public static <T> T c(View source, int id, String who, Class<T> cls) {
    return butterknife.internal.Utils.findOptionalViewAsType(source, id, who, cls);
  }

  public static <T> T e(View source, int id, String who, Class<T> cls) {
    return butterknife.internal.Utils.findRequiredViewAsType(source, id, who, cls);
  }

  public static View findRequiredView(View source, int id, String who) {
    return butterknife.internal.Utils.findRequiredView(source, id, who);
  }
}
