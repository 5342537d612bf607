// Stand-in: the made-up name f.b_2 for ButterKnife's butterknife.internal.DebouncingOnClickListener (served
// butterknife-runtime 10); the debounced click is handed on to the made-up method b(View).
package f;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public abstract class b_2 extends DebouncingOnClickListener {
  public abstract void b(View v);

  @Override
  public void doClick(View v) {
    b(v);
  }
}
