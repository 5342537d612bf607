/*
 * Attaches a MyCalendarSettingViewHolder to its color image, title and visibility text views, all
 * required in the source view, and unbind releases them; the binding holds the holder only between
 * construction and the single allowed unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.ColorImageView;

public final class MyCalendarSettingViewHolder_ViewBinding implements Unbinder {
    private MyCalendarSettingViewHolder holder;

    @UiThread
    public MyCalendarSettingViewHolder_ViewBinding(MyCalendarSettingViewHolder holder, View source) {
        this.holder = holder;

        // imvColor must be a ColorImageView, not just any image view, or the typed lookup fails
        // its type check.
        holder.imvColor = Utils.findRequiredViewAsType(source, R.id.imv_color, "field 'imvColor'", ColorImageView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tvVisible = Utils.findRequiredViewAsType(source, R.id.tv_visible, "field 'tvVisible'", TextView.class);
    }

    @Override
    public void unbind() {
        MyCalendarSettingViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the holder reference first makes any later unbind throw rather than null the
        // fields again.
        this.holder = null;

        holder.imvColor = null;
        holder.tvTitle = null;
        holder.tvVisible = null;
    }
}
