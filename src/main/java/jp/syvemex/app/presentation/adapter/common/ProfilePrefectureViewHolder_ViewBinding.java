/*
 * Binds three views of a prefecture row from the row's root view: its label, a nested district
 * list and a text view for the all-districts state. unbind nulls all three. The binding keeps the
 * holder only until the first unbind, and a second call throws IllegalStateException.
 */
package jp.syvemex.app.presentation.adapter.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.FullHeightRecyclerView;

public final class ProfilePrefectureViewHolder_ViewBinding implements Unbinder {
    private ProfilePrefectureViewHolder target;

    @UiThread
    public ProfilePrefectureViewHolder_ViewBinding(ProfilePrefectureViewHolder target,
                                                   View source) {
        this.target = target;

        target.tvPrefecture = Utils.findOptionalViewAsType(
                source, R.id.tv_prefecture, "field 'tvPrefecture'", TextView.class);
        // The nested list is looked up as the project's FullHeightRecyclerView, so a view of
        // another type under rv_district_list fails the type check and throws.
        target.rvDistrictList = Utils.findOptionalViewAsType(source,
                R.id.rv_district_list, "field 'rvDistrictList'",
                FullHeightRecyclerView.class);
        target.tvIsSelectedAllDistrict = Utils.findOptionalViewAsType(
                source, R.id.tv_is_selected_all_district,
                "field 'tvIsSelectedAllDistrict'", TextView.class);
    }

    @Override
    public void unbind() {
        ProfilePrefectureViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPrefecture = null;
        target.rvDistrictList = null;
        target.tvIsSelectedAllDistrict = null;
    }
}
