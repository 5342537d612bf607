/*
 * Binds a color swatch, a title and a visibility text view for a calendar-setting child row, each
 * one required. unbind nulls them once; a second unbind throws.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.ColorImageView;

public final class CalendarSettingChildOuterViewHolder_ViewBinding implements Unbinder {
    private CalendarSettingChildOuterViewHolder target;

    @UiThread
    public CalendarSettingChildOuterViewHolder_ViewBinding(
            CalendarSettingChildOuterViewHolder target, View source) {
        this.target = target;

        // The swatch is the project's ColorImageView; a view of another type under imv_color fails
        // the type check and throws.
        target.imvColor = Utils.findRequiredViewAsType(
                source, R.id.imv_color, "field 'imvColor'",
                ColorImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(
                source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvVisible = Utils.findRequiredViewAsType(
                source, R.id.tv_visible, "field 'tvVisible'", TextView.class);
    }

    @Override
    public void unbind() {
        CalendarSettingChildOuterViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing these means the holder no longer holds the views after unbinding.
        target.imvColor = null;
        target.tvTitle = null;
        target.tvVisible = null;
    }
}
