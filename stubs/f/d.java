// Stand-in: the made-up name f.d for ButterKnife's butterknife.internal.Utils (the served
// butterknife-runtime 10); each member hands on to the Utils member named beside it.
package f;

import android.view.View;
import butterknife.internal.Utils;
import java.util.List;

public final class d {
  private d() {}

  public static <T> T b(View source, int id, String who, Class<T> cls) {
    return Utils.castView(source, id, who, cls);
  }

  public static <T> T c(View source, int id, String who, Class<T> cls) {
    return Utils.findOptionalViewAsType(source, id, who, cls);
  }

  public static View d(View source, int id, String who) {
    return Utils.findRequiredView(source, id, who);
  }

  public static <T> T e(View source, int id, String who, Class<T> cls) {
    return Utils.findRequiredViewAsType(source, id, who, cls);
  }

  @SafeVarargs
  public static <T> List<T> g(T... views) {
    return Utils.listFilteringNull(views);
  }
}
