/*
 * Binds a staff RecyclerView and a margin view into MedicalStaffUsersFragment on top of the parent
 * binding, and clears both before the parent unbinds.
 */
package jp.syvemex.app.presentation.fragment.group;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class MedicalStaffUsersFragment_ViewBinding extends BaseFragment_ViewBinding {

    private MedicalStaffUsersFragment target;

    @UiThread
    public MedicalStaffUsersFragment_ViewBinding(MedicalStaffUsersFragment target, View source) {
        super(target, source);
        this.target = target;
        // The RecyclerView is optional: it stays null if the id is missing, but a view of another
        // type throws.
        target.rvStaff = Utils.findOptionalViewAsType(source, R.id.rcv_staff_users, "field 'rvStaff'", RecyclerView.class);
        // This is a plain findViewById. It gives null when the id is absent, without the named
        // error that the Utils lookups report.
        target.vMargin = source.findViewById(R.id.view_margin);
    }

    @Override
    public void unbind() {
        MedicalStaffUsersFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvStaff = null;
        target.vMargin = null;
        super.unbind();
    }
}
