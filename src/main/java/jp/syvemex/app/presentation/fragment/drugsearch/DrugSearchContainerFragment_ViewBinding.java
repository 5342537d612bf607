/*
 * Fills the container fragment's tab bar, pager and cover view from its root view. All three
 * lookups tolerate a missing id, so any of these fields may be null and the fragment has to check
 * before using them. unbind nulls the three fields once and then runs the parent's cleanup.
 */
package jp.syvemex.app.presentation.fragment.drugsearch;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class DrugSearchContainerFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DrugSearchContainerFragment fragment;

    @UiThread
    public DrugSearchContainerFragment_ViewBinding(DrugSearchContainerFragment fragment, View source) {
        super(fragment, source);

        this.fragment = fragment;

        // An optional lookup yields null when tb_search_method is not in the layout.
        fragment.tabLayout = Utils.findOptionalViewAsType(source, R.id.tb_search_method, "field 'tabLayout'", TabLayout.class);
        fragment.vpDsContainer = Utils.findOptionalViewAsType(source, R.id.vp_search_method, "field 'vpDsContainer'", ViewPager2.class);
        // A plain findViewById yields null when the id is absent and, unlike the helpers above,
        // reports no field name in an error.
        fragment.coverLayout = source.findViewById(R.id.coverLayout);
    }

    @Override
    public void unbind() {
        DrugSearchContainerFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.tabLayout = null;
        fragment.vpDsContainer = null;
        fragment.coverLayout = null;

        super.unbind();
    }
}
