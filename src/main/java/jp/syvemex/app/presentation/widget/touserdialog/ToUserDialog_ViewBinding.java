/*
 * Binds the dialog's title text, option list RecyclerView and close icon, each required, and
 * clears them on unbind, which may run only once. No click listener is attached to the close icon
 * here.
 */
package jp.syvemex.app.presentation.widget.touserdialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ToUserDialog_ViewBinding implements Unbinder {
    private ToUserDialog target;

    @UiThread
    public ToUserDialog_ViewBinding(ToUserDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
        // The typed lookup throws if the view with this id is not an AppCompatImageView.
        target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        ToUserDialog target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvOption = null;
        target.imvClose = null;
    }
}
