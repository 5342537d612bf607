// Stand-in: the made-up name viewbinding.DebouncingClickListener for ButterKnife's butterknife.internal.DebouncingOnClickListener
// (served butterknife-runtime 10); callers override its doClick(View).
package viewbinding;

public abstract class DebouncingClickListener extends butterknife.internal.DebouncingOnClickListener {
}
