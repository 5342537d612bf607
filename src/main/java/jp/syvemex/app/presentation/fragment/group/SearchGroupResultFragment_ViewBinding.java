/*
 * Binds the single result RecyclerView of SearchGroupResultFragment after the parent binding runs,
 * and clears it before the parent's unbind.
 */
package jp.syvemex.app.presentation.fragment.group;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class SearchGroupResultFragment_ViewBinding extends BaseFragment_ViewBinding {

    private SearchGroupResultFragment target;

    @UiThread
    public SearchGroupResultFragment_ViewBinding(SearchGroupResultFragment fragment, View source) {
        super(fragment, source);
        this.target = fragment;

        // Utils.findRequiredViewAsType looks the list up in the inflated layout by id and gives it the RecyclerView
        // type.
        fragment.rvResult = Utils.findRequiredViewAsType(source, R.id.list_group_result, "field 'rvResult'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchGroupResultFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this.target before the field is cleared makes a repeated unbind throw above
        // instead of running the parent's unbind a second time.
        this.target = null;

        // Only rvResult is cleared here, and any views the parent bound are left for super.unbind.
        target.rvResult = null;

        super.unbind();
    }
}
