/*
 * Looks up the ItemMRWaitMeeting view with id mbo_item_mr_in_home for a
 * MrWaitingMeetingViewHolder.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.meeting.ItemMRWaitMeeting;

public class MrWaitingMeetingViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public MrWaitingMeetingViewHolder_ViewBinding(MrWaitingMeetingViewHolder target, View view) {
        // Required lookup: throws IllegalStateException naming the field if the id is absent or
        // the view is not an ItemMRWaitMeeting.
        ItemMRWaitMeeting mboItemMrInHome = Utils.findRequiredViewAsType(view,
                R.id.mbo_item_mr_in_home, "field 'mboItemMrInHome'", ItemMRWaitMeeting.class);
        throw null;
    }

    @CallSuper
    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
