/*
 * Binds a color swatch, a title and a delete text view for a calendar-setting row, all required,
 * and nulls them on unbind. It pairs the imv_color lookup of the child row bindings with the
 * tv_delete lookup of the viewed row binding.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.ColorImageView;

public final class CalendarSettingViewingViewHolder_ViewBinding implements Unbinder {
    private CalendarSettingViewingViewHolder target;

    @UiThread
    public CalendarSettingViewingViewHolder_ViewBinding(CalendarSettingViewingViewHolder target,
                                                        View source) {
        this.target = target;

        // Lookups run in declaration order, so a failure here stops binding before the text views
        // are set.
        target.imvColor = Utils.findRequiredViewAsType(
                source, R.id.imv_color, "field 'imvColor'",
                ColorImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(
                source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(
                source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    public void unbind() {
        CalendarSettingViewingViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imvColor = null;
        target.tvTitle = null;
        target.tvDelete = null;
    }
}
