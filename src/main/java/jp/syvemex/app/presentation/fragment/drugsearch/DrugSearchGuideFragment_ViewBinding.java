/*
 * Wires a single click target on the guide screen: tapping tv_guide_antibacterial calls
 * onGuideAntibacterialClicked on the fragment. No fragment fields are set, so unbind only detaches
 * that listener and may run once.
 */
package jp.syvemex.app.presentation.fragment.drugsearch;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class DrugSearchGuideFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DrugSearchGuideFragment fragment;

    private View antibacterialGuideView;

    @UiThread
    public DrugSearchGuideFragment_ViewBinding(final DrugSearchGuideFragment fragment, View source) {
        super(fragment, source);

        this.fragment = fragment;

        View view;
        // This lookup is required, so the constructor throws if the layout lacks this view.
        view = Utils.findRequiredView(source, R.id.tv_guide_antibacterial, "method 'onGuideAntibacterialClicked'");
        antibacterialGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onGuideAntibacterialClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy serves only the null check; a second unbind still throws.
        DrugSearchGuideFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        antibacterialGuideView.setOnClickListener(null);
        antibacterialGuideView = null;

        super.unbind();
    }
}
