/*
 * Binds a color swatch, a title and a visibility text view for a group calendar-setting row, all
 * required, and nulls them on unbind. It looks up the same three ids and types as
 * CalendarSettingChildOuterViewHolder_ViewBinding.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.ColorImageView;

public final class GroupCalendarSettingChildViewHolder_ViewBinding implements Unbinder {
    private GroupCalendarSettingChildViewHolder target;

    @UiThread
    public GroupCalendarSettingChildViewHolder_ViewBinding(GroupCalendarSettingChildViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException on a missing id or mismatched type, so
        // construction can stop partway with earlier fields already set.
        target.imvColor = Utils.findRequiredViewAsType(source, R.id.imv_color, "field 'imvColor'", ColorImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvVisible = Utils.findRequiredViewAsType(source, R.id.tv_visible, "field 'tvVisible'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupCalendarSettingChildViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imvColor = null;
        target.tvTitle = null;
        target.tvVisible = null;
    }
}
