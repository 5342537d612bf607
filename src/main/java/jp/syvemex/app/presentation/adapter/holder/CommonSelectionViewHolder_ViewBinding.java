/*
 * Binds a check icon, a content text view and a divider for a selection row, and nulls them on
 * unbind. Each lookup is required and throws if its id is missing, so the row layout must contain
 * all three.
 */
package jp.syvemex.app.presentation.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class CommonSelectionViewHolder_ViewBinding implements Unbinder {
    private CommonSelectionViewHolder target;

    @UiThread
    public CommonSelectionViewHolder_ViewBinding(CommonSelectionViewHolder target, View source) {
        this.target = target;

        target.ivSelect = Utils.findRequiredViewAsType(
                source, R.id.iv_check, "field 'ivSelect'",
                AppCompatImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(
                source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // findRequiredView returns a plain View, so no type check applies to the divider.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        CommonSelectionViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivSelect = null;
        target.tvContent = null;
        target.divider = null;
    }
}
