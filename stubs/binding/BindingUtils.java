// Stand-in: the made-up name binding.BindingUtils for ButterKnife's butterknife.internal.Utils (the served
// butterknife-runtime 10); each member hands on to the Utils member named beside it.
package binding;

import android.view.View;
import butterknife.internal.Utils;

public final class BindingUtils {
  private BindingUtils() {}

  public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
    return Utils.findRequiredViewAsType(source, id, who, cls);
  }

  public static <T> T findOptionalViewAsType(View source, int id, String who, Class<T> cls) {
    return Utils.findOptionalViewAsType(source, id, who, cls);
  }
}
