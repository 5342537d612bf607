/*
 * Binds a title text view and a dropdown image view for a calendar-setting header, both required,
 * and nulls them on unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class CalendarSettingHeaderOuterViewHolder_ViewBinding implements Unbinder {
    private CalendarSettingHeaderOuterViewHolder target;

    @UiThread
    public CalendarSettingHeaderOuterViewHolder_ViewBinding(
            CalendarSettingHeaderOuterViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(
                source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The ImageView check accepts any ImageView subclass found under imv_dropdown.
        target.imvDropDown = Utils.findRequiredViewAsType(
                source, R.id.imv_dropdown, "field 'imvDropDown'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        // Reading the field into a local lets it be nulled first, while the views are still
        // cleared through the local.
        CalendarSettingHeaderOuterViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.imvDropDown = null;
    }
}
