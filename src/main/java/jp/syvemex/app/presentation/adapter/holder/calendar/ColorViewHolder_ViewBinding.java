/*
 * Binds a holder's single ColorImageView from its item view and nulls it on unbind, which can
 * succeed only once.
 */
package jp.syvemex.app.presentation.adapter.holder.calendar;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.ColorImageView;

public final class ColorViewHolder_ViewBinding implements Unbinder {
    private ColorViewHolder target;

    @UiThread
    public ColorViewHolder_ViewBinding(ColorViewHolder target, View source) {
        this.target = target;

        // Required lookup: a missing imv_color id, or a view there that is not a ColorImageView,
        // throws IllegalStateException.
        target.imvColor = Utils.findRequiredViewAsType(
                source, R.id.imv_color, "field 'imvColor'",
                ColorImageView.class);
    }

    @Override
    public void unbind() {
        ColorViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imvColor = null;
    }
}
