// Stand-in: the made-up name f.DebouncingOnClickListener for ButterKnife's butterknife.internal.DebouncingOnClickListener
// (served butterknife-runtime 10); callers override its doClick(View).
package f;

public abstract class DebouncingOnClickListener extends butterknife.internal.DebouncingOnClickListener {
}
