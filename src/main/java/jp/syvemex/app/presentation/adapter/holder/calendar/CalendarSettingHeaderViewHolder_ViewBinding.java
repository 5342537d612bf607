/*
 * Binds a header's required title text view and dropdown image view from the root view and clears
 * both on unbind. It uses the same ids and guard as
 * CalendarSettingHeaderOuterViewHolder_ViewBinding.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class CalendarSettingHeaderViewHolder_ViewBinding implements Unbinder {
    private CalendarSettingHeaderViewHolder target;

    @UiThread
    public CalendarSettingHeaderViewHolder_ViewBinding(CalendarSettingHeaderViewHolder target,
                                                       View source) {
        this.target = target;

        // Required lookup: without tv_title in the layout, construction throws and the dropdown
        // field below is never set.
        target.tvTitle = Utils.findRequiredViewAsType(
                source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imvDropDown = Utils.findRequiredViewAsType(
                source, R.id.imv_dropdown, "field 'imvDropDown'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        CalendarSettingHeaderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.imvDropDown = null;
    }
}
