/*
 * Binds a prefecture row's title text, pin icon and check icon, each required, and nulls them on
 * unbind; a missing id or wrong view type throws during construction.
 */
package jp.syvemex.app.presentation.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class PrefectureHolder_ViewBinding implements Unbinder {
    private PrefectureHolder target;

    @UiThread
    public PrefectureHolder_ViewBinding(PrefectureHolder target, View source) {
        this.target = target;

        // tvTitle reads the tv_content id, the same id CommonSelectionViewHolder_ViewBinding uses
        // for its content text.
        target.tvTitle = Utils.findRequiredViewAsType(
                source, R.id.tv_content, "field 'tvTitle'", TextView.class);
        target.ivPin = Utils.findRequiredViewAsType(
                source, R.id.iv_pin, "field 'ivPin'", AppCompatImageView.class);
        // imvCheck comes from iv_check, another id that CommonSelectionViewHolder_ViewBinding also
        // looks up.
        target.imvCheck = Utils.findRequiredViewAsType(
                source, R.id.iv_check, "field 'imvCheck'",
                AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        PrefectureHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.ivPin = null;
        target.imvCheck = null;
    }
}
