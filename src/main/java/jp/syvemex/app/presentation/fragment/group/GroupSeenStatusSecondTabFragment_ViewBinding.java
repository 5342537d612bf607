/*
 * Binds one RecyclerView of GroupSeenStatusSecondTabFragment and releases it on unbind. It
 * implements Unbinder directly, so unlike the other bindings here there is no parent binding to
 * run first or last.
 */
package jp.syvemex.app.presentation.fragment.group;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class GroupSeenStatusSecondTabFragment_ViewBinding implements Unbinder {
    private GroupSeenStatusSecondTabFragment target;

    @UiThread
    public GroupSeenStatusSecondTabFragment_ViewBinding(GroupSeenStatusSecondTabFragment target, View source) {
        this.target = target;

        // This is a required lookup. The constructor throws IllegalStateException if the id is
        // absent or the view is not a RecyclerView.
        target.rvPeopleConfirmed = Utils.findRequiredViewAsType(source, R.id.rv_people_confirmed, "field 'rvPeopleConfirmed'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GroupSeenStatusSecondTabFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvPeopleConfirmed = null;
    }
}
