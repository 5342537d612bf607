/*
 * Binds the search view, empty-state text and member list of SelectOfficeHandlingMemberFragment on
 * top of the parent binding, then clears those three fields in unbind before the parent's unbind.
 */
package jp.syvemex.app.presentation.fragment.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CustomSearchView;

public final class SelectOfficeHandlingMemberFragment_ViewBinding extends BaseFragment_ViewBinding {

    private SelectOfficeHandlingMemberFragment target;

    @UiThread
    public SelectOfficeHandlingMemberFragment_ViewBinding(SelectOfficeHandlingMemberFragment target, View source) {
        super(target, source);

        this.target = target;
        // Every lookup here is required. A missing id or a mismatched view type throws during
        // construction instead of leaving a null field.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", CustomSearchView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
        target.rvMember = Utils.findRequiredViewAsType(source, R.id.rvMember, "field 'rvMember'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectOfficeHandlingMemberFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The three fields are cleared in the same set the constructor bound. The parent then
        // clears whatever it bound itself.
        target.searchView = null;
        target.tvEmpty = null;
        target.rvMember = null;

        super.unbind();
    }
}
