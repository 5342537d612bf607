/*
 * Binds four text views of a calendar-setting email row (title, delete, sync-failed and update)
 * and clears them on unbind. Every lookup is required, so the constructor throws
 * IllegalStateException at the first missing id or mismatched type and leaves the later fields
 * unset.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class CalendarSettingChildEmailViewHolder_ViewBinding implements Unbinder {
    private CalendarSettingChildEmailViewHolder target;

    @UiThread
    public CalendarSettingChildEmailViewHolder_ViewBinding(
            CalendarSettingChildEmailViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(
                source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(
                source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        // The quoted names serve only in the lookup error messages.
        target.tvSyncFailed = Utils.findRequiredViewAsType(
                source, R.id.tv_sync_failed, "field 'tvSyncFailed'",
                TextView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(
                source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    }

    @Override
    public void unbind() {
        CalendarSettingChildEmailViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later unbind hits the guard above.
        this.target = null;

        target.tvTitle = null;
        target.tvDelete = null;
        target.tvSyncFailed = null;
        target.tvUpdate = null;
    }
}
