/*
 * Fills a view holder's district text view from its item view and nulls it on unbind, which can
 * succeed only once per binding.
 */
package jp.syvemex.app.presentation.adapter.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ProfileDistrictViewHolder_ViewBinding implements Unbinder {
    private ProfileDistrictViewHolder target;

    @UiThread
    public ProfileDistrictViewHolder_ViewBinding(ProfileDistrictViewHolder target,
                                                 View source) {
        this.target = target;

        // Optional lookup, so a layout without tv_district leaves the field null; the quoted
        // string only labels the field in lookup errors.
        target.tvDistrict = Utils.findOptionalViewAsType(
                source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    }

    @Override
    public void unbind() {
        ProfileDistrictViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvDistrict = null;
    }
}
