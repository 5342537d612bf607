// Stand-in: the made-up name binding.ButterKnifeUtils for ButterKnife's butterknife.internal.Utils (the served
// butterknife-runtime 10); each member hands on to the Utils member named beside it.
package binding;

import android.view.View;
import butterknife.internal.Utils;
import java.util.List;

public final class ButterKnifeUtils {
  private ButterKnifeUtils() {}

  public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
    return Utils.findRequiredViewAsType(source, id, who, cls);
  }

  public static View findRequiredView(View source, int id, String who) {
    return Utils.findRequiredView(source, id, who);
  }

  public static <T> T findOptionalViewAsType(View source, int id, String who, Class<T> cls) {
    return Utils.findOptionalViewAsType(source, id, who, cls);
  }

  public static <T> T castView(View source, int id, String who, Class<T> cls) {
    return Utils.castView(source, id, who, cls);
  }

  public static <T> T requireViewOfType(View source, int id, String who, Class<T> cls) {
    return Utils.findRequiredViewAsType(source, id, who, cls);
  }

  public static <T> T findViewOfType(View source, int id, String who, Class<T> cls) {
    return Utils.findOptionalViewAsType(source, id, who, cls);
  }

  @SafeVarargs
  public static <T> List<T> filteringNull(T... views) {
    return Utils.listFilteringNull(views);
  }
}
