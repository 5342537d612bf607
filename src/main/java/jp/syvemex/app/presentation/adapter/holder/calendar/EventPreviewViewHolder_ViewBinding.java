/*
 * Binds the fourteen views of an event preview row: background and divider, start and end day and
 * hour groups, all-day and special-day labels, title and subtitle, an avatar container and a
 * register icon. Thirteen lookups are required and throw on a missing id or wrong type; only the
 * avatar container is optional. unbind nulls all fourteen fields after clearing the stored target,
 * so a second call throws.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class EventPreviewViewHolder_ViewBinding implements Unbinder {
    private EventPreviewViewHolder target;

    @UiThread
    public EventPreviewViewHolder_ViewBinding(EventPreviewViewHolder target, View source) {
        this.target = target;

        // findRequiredView returns an untyped View, so the background and divider accept any view
        // class.
        target.viewBackground = Utils.findRequiredView(
                source, R.id.view_background, "field 'viewBackground'");
        target.viewDivider = Utils.findRequiredView(
                source, R.id.view_divider, "field 'viewDivider'");
        // Start group: the layout container comes first, then its day and hour text views; the end
        // group repeats this order.
        target.dayStartLayout = Utils.findRequiredViewAsType(
                source, R.id.layout_day_start, "field 'dayStartLayout'",
                LinearLayout.class);
        target.tvDayStart = Utils.findRequiredViewAsType(
                source, R.id.tv_day_start, "field 'tvDayStart'", TextView.class);
        target.tvHourStart = Utils.findRequiredViewAsType(
                source, R.id.tv_hour_start, "field 'tvHourStart'", TextView.class);
        target.dayEndLayout = Utils.findRequiredViewAsType(
                source, R.id.layout_day_end, "field 'dayEndLayout'",
                LinearLayout.class);
        target.tvDayEnd = Utils.findRequiredViewAsType(
                source, R.id.tv_day_end, "field 'tvDayEnd'", TextView.class);
        target.tvHourEnd = Utils.findRequiredViewAsType(
                source, R.id.tv_hour_end, "field 'tvHourEnd'", TextView.class);
        target.tvAllDay = Utils.findRequiredViewAsType(
                source, R.id.tv_all_day, "field 'tvAllDay'", TextView.class);
        target.tvSpecialDay = Utils.findRequiredViewAsType(
                source, R.id.tv_special_day, "field 'tvSpecialDay'",
                TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(
                source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(
                source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        // This is the only optional lookup: if v_avatar_container is absent, this field can be
        // null after binding.
        target.vAvatarContainer = Utils.findOptionalViewAsType(
                source, R.id.v_avatar_container, "field 'vAvatarContainer'",
                RelativeLayout.class);
        // Required again, so a layout without the avatar container must still have iv_register.
        target.ivRegister = Utils.findRequiredViewAsType(
                source, R.id.iv_register, "field 'ivRegister'",
                AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        EventPreviewViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled here, including the optional avatar
        // container.
        target.viewBackground = null;
        target.viewDivider = null;
        target.dayStartLayout = null;
        target.tvDayStart = null;
        target.tvHourStart = null;
        target.dayEndLayout = null;
        target.tvDayEnd = null;
        target.tvHourEnd = null;
        target.tvAllDay = null;
        target.tvSpecialDay = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.vAvatarContainer = null;
        target.ivRegister = null;
    }
}
