/*
 * Binds the drug search results screen. It fills the fragment's fields for the search text, tag
 * list, detail list and empty-state layout, plus the total, original and non-original counts with
 * their labels and dividers. It also attaches click listeners to the sort button, the search bar
 * and the input button. Every lookup is required, so a layout that lacks any of these ids fails
 * when the binding is constructed, not later. unbind clears fields and listeners in one pass and
 * may only be called once.
 */
package jp.syvemex.app.presentation.fragment.drugsearch;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class DrugResultFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DrugResultFragment fragment;

    /**
     * ll_search has no fragment field, so this reference is the only one unbind can use to detach
     * its listener.
     */
    private View searchLayoutView;

    private View inputButtonView;

    /**
     * This holds the same view as the fragment's btnSort field, so the listener can still be
     * removed after that field is nulled.
     */
    private View sortButtonView;

    @UiThread
    public DrugResultFragment_ViewBinding(final DrugResultFragment fragment, View source) {
        super(fragment, source);

        this.fragment = fragment;

        fragment.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_drug, "field 'tvSearch'", TextView.class);
        fragment.rlDrugTag = Utils.findRequiredViewAsType(source, R.id.rl_drug_tag, "field 'rlDrugTag'", RelativeLayout.class);
        fragment.rvDrugTag = Utils.findRequiredViewAsType(source, R.id.rv_drug_tag, "field 'rvDrugTag'", RecyclerView.class);
        fragment.rvDrugDetails = Utils.findRequiredViewAsType(source, R.id.rv_drug_details, "field 'rvDrugDetails'", RecyclerView.class);
        fragment.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        fragment.tvEtc = Utils.findRequiredViewAsType(source, R.id.tv_etc, "field 'tvEtc'", TextView.class);
        fragment.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        fragment.tvTotalOriginal = Utils.findRequiredViewAsType(source, R.id.tv_total_original, "field 'tvTotalOriginal'", TextView.class);
        fragment.tvTotalNonOriginal = Utils.findRequiredViewAsType(source, R.id.tv_total_non_original, "field 'tvTotalNonOriginal'", TextView.class);
        fragment.tvLabelTotal = Utils.findRequiredViewAsType(source, R.id.tv_label_total, "field 'tvLabelTotal'", TextView.class);
        fragment.tvLabelTotalGeneric = Utils.findRequiredViewAsType(source, R.id.tv_label_total_generic, "field 'tvLabelTotalGeneric'", TextView.class);
        fragment.tvLabelTotalNonGeneric = Utils.findRequiredViewAsType(source, R.id.tv_label_total_non_generic, "field 'tvLabelTotalNonGeneric'", TextView.class);
        // The two divider views are bound as plain Views, with no cast or type check.
        fragment.vBetweenTotal = Utils.findRequiredView(source, R.id.v_between_total, "field 'vBetweenTotal'");
        fragment.vBetweenGeneric = Utils.findRequiredView(source, R.id.v_between_generic, "field 'vBetweenGeneric'");
        fragment.llTotalCount = Utils.findRequiredViewAsType(source, R.id.ll_total_count, "field 'llTotalCount'", LinearLayout.class);
        View view;
        // btn_sort both fills btnSort and gets the sortData listener; castView throws if the view
        // is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_sort, "field 'btnSort' and method 'sortData'");
        fragment.btnSort = Utils.castView(view, R.id.btn_sort, "field 'btnSort'", Button.class);
        sortButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.sortData();
            }
        });
        // ll_search and btn_input get listeners but no fragment field.
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClickSearch'");
        searchLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClickSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_input, "method 'onInputClicked'");
        inputButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onInputClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DrugResultFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding is marked as cleared before the fragment fields, so a second unbind throws
        // even if this call fails partway through.
        this.fragment = null;

        fragment.tvSearch = null;
        fragment.rlDrugTag = null;
        fragment.rvDrugTag = null;
        fragment.rvDrugDetails = null;
        fragment.rlNoData = null;
        fragment.tvEtc = null;
        fragment.tvTotal = null;
        fragment.tvTotalOriginal = null;
        fragment.tvTotalNonOriginal = null;
        fragment.tvLabelTotal = null;
        fragment.tvLabelTotalGeneric = null;
        fragment.tvLabelTotalNonGeneric = null;
        fragment.vBetweenTotal = null;
        fragment.vBetweenGeneric = null;
        fragment.llTotalCount = null;
        // btnSort is nulled here while sortButtonView still refers to the same view, which the
        // next steps need to remove its listener.
        fragment.btnSort = null;

        sortButtonView.setOnClickListener(null);
        sortButtonView = null;
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
        inputButtonView.setOnClickListener(null);
        inputButtonView = null;

        super.unbind();
    }
}
