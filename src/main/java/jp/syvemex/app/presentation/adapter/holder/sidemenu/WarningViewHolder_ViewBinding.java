/*
 * Binds the close button of a warning row through plain findViewById, so a missing id leaves
 * btnClose null instead of throwing; unbind clears it and may run only once.
 */
package jp.syvemex.app.presentation.adapter.holder.sidemenu;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import jp.syvemex.app.R;

public final class WarningViewHolder_ViewBinding implements Unbinder {
    private WarningViewHolder holder;

    @UiThread
    public WarningViewHolder_ViewBinding(WarningViewHolder holder, View source) {
        this.holder = holder;

        holder.btnClose = source.findViewById(R.id.btnClose);
    }

    @Override
    public void unbind() {
        WarningViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.btnClose = null;
    }
}
