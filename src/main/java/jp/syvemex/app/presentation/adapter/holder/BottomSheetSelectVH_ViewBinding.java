/*
 * Binds an image view and a reason text view of a bottom-sheet selection holder from its item view
 * and clears them on unbind, which throws if repeated.
 */
package jp.syvemex.app.presentation.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class BottomSheetSelectVH_ViewBinding implements Unbinder {
    private BottomSheetSelectVH target;

    @UiThread
    public BottomSheetSelectVH_ViewBinding(BottomSheetSelectVH target, View source) {
        this.target = target;

        // The field named imvColor is filled from the imv_selection id; the lookup is optional, so
        // the field becomes null if that id is absent.
        target.imvColor = Utils.findOptionalViewAsType(
                source, R.id.imv_selection, "field 'imvColor'",
                ImageView.class);
        target.tvReason = Utils.findOptionalViewAsType(
                source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    }

    @Override
    public void unbind() {
        BottomSheetSelectVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imvColor = null;
        target.tvReason = null;
    }
}
