/*
 * Binds a required title text view and delete text view for a calendar-setting row and nulls them
 * on unbind; calling unbind again throws IllegalStateException.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class CalendarSettingViewedViewHolder_ViewBinding implements Unbinder {
    private CalendarSettingViewedViewHolder target;

    @UiThread
    public CalendarSettingViewedViewHolder_ViewBinding(CalendarSettingViewedViewHolder target,
                                                       View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(
                source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_delete is the same id the email and viewing row bindings use for their delete text.
        target.tvDelete = Utils.findRequiredViewAsType(
                source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    public void unbind() {
        CalendarSettingViewedViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvDelete = null;
    }
}
