/*
 * Binds a hospital notification row. The title, content, date, sender, signature and unseen marker
 * are required, the three lock and warning views are optional, and the divider is looked up
 * directly. Unbind releases all ten views and leaves the binding unusable for a second unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.sidemenu;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class HospitalNotificationViewHolder_ViewBinding implements Unbinder {
    private HospitalNotificationViewHolder holder;

    @UiThread
    public HospitalNotificationViewHolder_ViewBinding(HospitalNotificationViewHolder holder, View source) {
        this.holder = holder;

        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        holder.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        holder.fromOffice = Utils.findRequiredViewAsType(source, R.id.from_office, "field 'fromOffice'", TextView.class);
        holder.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
        holder.imvUnSeen = Utils.findRequiredViewAsType(source, R.id.imv_un_seen, "field 'imvUnSeen'", AppCompatImageView.class);
        // From here on a missing id leaves the field null instead of failing, so only these four
        // fields can be null after construction.
        holder.ivWarningIcon = Utils.findOptionalViewAsType(source, R.id.ivWarningIcon, "field 'ivWarningIcon'", AppCompatImageView.class);
        holder.layoutUnlock = Utils.findOptionalViewAsType(source, R.id.layout_unlock, "field 'layoutUnlock'", LinearLayoutCompat.class);
        holder.layoutLock = Utils.findOptionalViewAsType(source, R.id.layout_lock, "field 'layoutLock'", RelativeLayout.class);
        // Plain findViewById skips the library's type check, so the result is cast to the type the
        // holder declares for vLine. A view of the wrong type fails with ClassCastException rather
        // than IllegalStateException.
        holder.vLine = source.findViewById(R.id.v_line);
    }

    @Override
    public void unbind() {
        HospitalNotificationViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvTitle = null;
        holder.tvContent = null;
        holder.date = null;
        holder.fromOffice = null;
        holder.signature = null;
        holder.imvUnSeen = null;
        holder.ivWarningIcon = null;
        holder.layoutUnlock = null;
        holder.layoutLock = null;
        holder.vLine = null;
    }
}
