// Stand-in: DebouncingClickListener, a name that ButterKnife does not have, for its
// butterknife.internal.DebouncingOnClickListener (served butterknife-runtime 10). Callers override doClick
// or the made-up b(View); doClick hands on to b.
package butterknife.internal;

import android.view.View;

public abstract class DebouncingClickListener extends DebouncingOnClickListener {
  @Override
  public void doClick(View v) {
    b(v);
  }

  public void b(View v) {
  }
}
