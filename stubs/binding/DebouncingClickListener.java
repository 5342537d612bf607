// Stand-in: the made-up name binding.DebouncingClickListener for ButterKnife's
// butterknife.internal.DebouncingOnClickListener (served butterknife-runtime 10). Callers override doClick
// or onDebouncedClick; doClick hands on to onDebouncedClick.
package binding;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public abstract class DebouncingClickListener extends DebouncingOnClickListener {
  @Override
  public void doClick(View v) {
    onDebouncedClick(v);
  }

  public void onDebouncedClick(View v) {
  }
}
