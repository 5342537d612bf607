/*
 * Binds the nine header and body views of an expandable home-page notification row into its
 * holder, and nulls them on unbind. Every lookup is optional, so one binding serves layouts that
 * lack some of these ids, and the holder must null-check each field before use. Unbind may run
 * only once, because it clears the holder reference first.
 */
package jp.syvemex.app.presentation.adapter.holder.sidemenu;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class HomePageNotificationViewHolder_ViewBinding implements Unbinder {
    private HomePageNotificationViewHolder holder;

    @UiThread
    public HomePageNotificationViewHolder_ViewBinding(HomePageNotificationViewHolder holder, View source) {
        this.holder = holder;

        // findOptionalViewAsType returns null when the id is absent. It still throws
        // IllegalStateException when a view with that id has a different type, for example a
        // LinearLayout under rl_notification_header.
        holder.rlNotificationHeader = Utils.findOptionalViewAsType(source, R.id.rl_notification_header, "field 'rlNotificationHeader'", RelativeLayout.class);
        holder.expNotificationBody = Utils.findOptionalViewAsType(source, R.id.exp_notification_body, "field 'expNotificationBody'", ExpandableLayout.class);
        holder.ivDropDown = Utils.findOptionalViewAsType(source, R.id.iv_dropdown, "field 'ivDropDown'", AppCompatImageView.class);
        holder.ivUnSeen = Utils.findOptionalViewAsType(source, R.id.iv_un_seen, "field 'ivUnSeen'", AppCompatImageView.class);
        holder.tvHospital = Utils.findOptionalViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        holder.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        holder.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        holder.tvLabel = Utils.findOptionalViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        holder.tvLink = Utils.findOptionalViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    }

    @Override
    public void unbind() {
        HomePageNotificationViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the holder before the field resets means a repeated unbind fails the check
        // above instead of clearing twice.
        this.holder = null;

        holder.rlNotificationHeader = null;
        holder.expNotificationBody = null;
        holder.ivDropDown = null;
        holder.ivUnSeen = null;
        holder.tvHospital = null;
        holder.tvDate = null;
        holder.tvContent = null;
        holder.tvLabel = null;
        holder.tvLink = null;
    }
}
