/*
 * Binds a user row's avatar, name, department and account-lock views onto its view holder and
 * reads one label string from resources. vAvatarContainer and ivAccountLock are optional, so row
 * layouts may omit them; the other four views are required and throw when absent.
 */
package jp.syvemex.app.presentation.widget.touserdialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CircleImageView;

public final class UserViewHolder_ViewBinding implements Unbinder {
    private UserViewHolder target;

    @UiThread
    public UserViewHolder_ViewBinding(final UserViewHolder target, View source) {
        this.target = target;

        // Optional lookup: null when the row layout has no such container, so the holder must
        // check it before use.
        target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
        target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.imv_avatar, "field 'imvAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        target.tvAccountLock = Utils.findRequiredViewAsType(source, R.id.tv_account_lock, "field 'tvAccountLock'", TextView.class);
        target.ivAccountLock = Utils.findOptionalViewAsType(source, R.id.ivAccountLock, "field 'ivAccountLock'", AppCompatImageView.class);
        // Resolved once per binding from the row's context, so it reflects that context's
        // resources and configuration.
        target.textInvalidAccount = source.getContext().getResources().getString(R.string.AP3000_C_LBL_3_4_2);
    }

    @Override
    public void unbind() {
        UserViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // textInvalidAccount is left set here; it holds a string, not a view.
        target.vAvatarContainer = null;
        target.imvAvatar = null;
        target.tvName = null;
        target.tvDepartment = null;
        target.tvAccountLock = null;
        target.ivAccountLock = null;
    }
}
