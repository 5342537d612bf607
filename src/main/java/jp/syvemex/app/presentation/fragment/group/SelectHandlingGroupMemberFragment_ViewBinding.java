/*
 * Binds the department and email texts, search view, empty-state text, select-all text and member
 * list of SelectHandlingGroupMemberFragment after the parent binding. There are no listeners, so
 * unbind only nulls the same six fields and then calls the parent.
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

public final class SelectHandlingGroupMemberFragment_ViewBinding extends BaseFragment_ViewBinding {

    private SelectHandlingGroupMemberFragment target;

    @UiThread
    public SelectHandlingGroupMemberFragment_ViewBinding(SelectHandlingGroupMemberFragment target, View source) {
        super(target, source);

        this.target = target;

        // All six lookups are required. A layout without any one of these ids, or with a view of a
        // different type under it, throws IllegalStateException during construction, and the
        // message names the field.
        target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tvDepartmentName, "field 'tvDepartmentName'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", CustomSearchView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
        target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tvSelectAll, "field 'tvSelectAll'", TextView.class);
        target.rvMember = Utils.findRequiredViewAsType(source, R.id.rvMember, "field 'rvMember'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectHandlingGroupMemberFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each field set in the constructor is cleared, so the fragment drops every bound view
        // before the parent unbinds.
        target.tvDepartmentName = null;
        target.tvEmail = null;
        target.searchView = null;
        target.tvEmpty = null;
        target.tvSelectAll = null;
        target.rvMember = null;

        super.unbind();
    }
}
