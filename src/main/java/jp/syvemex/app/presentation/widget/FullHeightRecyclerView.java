/*
 * A RecyclerView that measures itself tall enough to lay out all its content and writes that
 * height into its own layout params.
 */
package jp.syvemex.app.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FullHeightRecyclerView extends RecyclerView {
    public FullHeightRecyclerView(Context context) {
        super(context);
    }

    public FullHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Measures with a practically unbounded height so all items are laid out.
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Shifting right by 2 gives 536870911, which fits in the size bits of a MeasureSpec; an
        // unshifted MAX_VALUE would spill into the mode bits. AT_MOST still lets the layout
        // manager settle on a smaller height.
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, newHeightMeasureSpec);
        // Writes the measured height back into the layout params so that height is fixed for the
        // parent's layout pass. This throws NullPointerException if the view has no layout params
        // yet.
        getLayoutParams().height = getMeasuredHeight();
    }
}
