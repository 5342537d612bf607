/*
 * Binds the drug search screen, which has a keyword input and a code input. The bound views
 * include text fields, character counters, suggestion and chip lists, progress and no-result
 * views, a maintenance notice, a new-drug list and a pull-to-refresh layout, plus five click
 * targets. Several lookups are optional, so those fields can be null when the layout omits them,
 * while every clickable view is required. The constructor sets fields and listeners together, and
 * unbind undoes both exactly once.
 */
package jp.syvemex.app.presentation.fragment.drugsearch;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.ClearFocusEditText;

public final class DrugSearchFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DrugSearchFragment fragment;

    /**
     * Each of these five views is also held in a fragment field. The binding keeps its own
     * references because unbind nulls the fragment fields before it removes the listeners.
     */
    private View keywordDisabledView;

    private View codeDisabledView;

    private View searchByKeywordView;

    private View searchByCodeView;

    private View searchCodeButtonView;

    @UiThread
    public DrugSearchFragment_ViewBinding(final DrugSearchFragment fragment, View source) {
        super(fragment, source);

        this.fragment = fragment;

        // Eight lookups are optional and become null when the id is absent: both edit fields, both
        // max-char labels, both normal search rows, the new-drug list and the refresh layout. The
        // other lookups are required and throw when their view is missing.
        fragment.edtSearchDrug = Utils.findOptionalViewAsType(source, R.id.edt_search_drug, "field 'edtSearchDrug'", ClearFocusEditText.class);
        fragment.edtSearchDrugCode = Utils.findOptionalViewAsType(source, R.id.edt_search_drug_code, "field 'edtSearchDrugCode'", ClearFocusEditText.class);
        fragment.progressSearchDrug = Utils.findRequiredViewAsType(source, R.id.ll_progress_search_drug, "field 'progressSearchDrug'", LinearLayout.class);
        fragment.lvSuggestSearchDrug = Utils.findRequiredViewAsType(source, R.id.lv_suggest_search_drug, "field 'lvSuggestSearchDrug'", LinearLayout.class);
        fragment.tvNoResultDrug = Utils.findRequiredViewAsType(source, R.id.tv_no_result_search_drug, "field 'tvNoResultDrug'", TextView.class);
        fragment.tvMaxChar = Utils.findOptionalViewAsType(source, R.id.tv_edt_max_char, "field 'tvMaxChar'", TextView.class);
        fragment.tvMaxCharCode = Utils.findOptionalViewAsType(source, R.id.tv_edt_max_char_code, "field 'tvMaxCharCode'", TextView.class);
        fragment.rcvListSuggestDrug = Utils.findRequiredViewAsType(source, R.id.rcv_list_suggest_search_drug, "field 'rcvListSuggestDrug'", RecyclerView.class);
        fragment.rcvChipDrug = Utils.findRequiredViewAsType(source, R.id.rcv_search_drug, "field 'rcvChipDrug'", RecyclerView.class);
        fragment.rlSearchKeyword = Utils.findOptionalViewAsType(source, R.id.rl_search_keyword, "field 'rlSearchKeyword'", RelativeLayout.class);
        View view;
        // Tapping the disabled keyword row calls onReselectSearchKeyword. The same view also fills
        // rlSearchKeywordDisabled, so it must be a RelativeLayout or castView throws.
        view = Utils.findRequiredView(source, R.id.rl_search_keyword_disabled, "method 'onReselectSearchKeyword'");
        fragment.rlSearchKeywordDisabled = Utils.castView(view, R.id.rl_search_keyword_disabled, "field 'rlSearchKeywordDisabled'", RelativeLayout.class);
        keywordDisabledView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onReselectSearchKeyword();
            }
        });
        // rlSearchCode is optional while the disabled code row below is required, so the normal
        // code row may be null even when the disabled one exists.
        fragment.rlSearchCode = Utils.findOptionalViewAsType(source, R.id.rl_search_code, "field 'rlSearchCode'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_search_code_disabled, "method 'onReselectSearchCode'");
        fragment.rlSearchCodeDisabled = Utils.castView(view, R.id.rl_search_code_disabled, "field 'rlSearchCodeDisabled'", RelativeLayout.class);
        codeDisabledView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onReselectSearchCode();
            }
        });
        // The keyword search icon and, next, the code search icon each serve as both an ImageView
        // field and a click target.
        view = Utils.findRequiredView(source, R.id.im_search_drug, "method 'onSearchByKeywordClicked'");
        fragment.ivSearchDrug = Utils.castView(view, R.id.im_search_drug, "field 'ivSearchDrug'", ImageView.class);
        searchByKeywordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onSearchByKeywordClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.im_search_drug_code, "method 'onSearchByCodeClicked'");
        fragment.ivSearchDrugCode = Utils.castView(view, R.id.im_search_drug_code, "field 'ivSearchDrugCode'", ImageView.class);
        searchByCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onSearchByCodeClicked();
            }
        });
        fragment.tvOnMaintenance = Utils.findRequiredViewAsType(source, R.id.tv_on_maintenance, "field 'tvOnMaintenance'", TextView.class);
        fragment.rvNewDrugs = Utils.findOptionalViewAsType(source, R.id.rv_new_drugs, "field 'rvNewDrugs'", RecyclerView.class);
        fragment.srlSearchDrug = Utils.findOptionalViewAsType(source, R.id.srl_search_drug, "field 'srlSearchDrug'", SwipeRefreshLayout.class);
        // btn_ds_search calls callSearchCode when tapped and is also stored in btnSearchCode;
        // castView throws if it is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_ds_search, "method 'callSearchCode'");
        fragment.btnSearchCode = Utils.castView(view, R.id.btn_ds_search, "field 'btnSearchCode'", Button.class);
        searchCodeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.callSearchCode();
            }
        });
    }

    @Override
    public void unbind() {
        DrugSearchFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding is marked as cleared before the fragment fields, so calling unbind again
        // throws.
        this.fragment = null;

        // Optional fields that were never found are already null, and assigning null again has no
        // effect.
        fragment.edtSearchDrug = null;
        fragment.edtSearchDrugCode = null;
        fragment.progressSearchDrug = null;
        fragment.lvSuggestSearchDrug = null;
        fragment.tvNoResultDrug = null;
        fragment.tvMaxChar = null;
        fragment.tvMaxCharCode = null;
        fragment.rcvListSuggestDrug = null;
        fragment.rcvChipDrug = null;
        fragment.rlSearchKeyword = null;
        fragment.rlSearchKeywordDisabled = null;
        fragment.rlSearchCode = null;
        fragment.rlSearchCodeDisabled = null;
        fragment.ivSearchDrug = null;
        fragment.ivSearchDrugCode = null;
        fragment.tvOnMaintenance = null;
        fragment.rvNewDrugs = null;
        fragment.srlSearchDrug = null;
        fragment.btnSearchCode = null;

        // The listeners are removed through the binding's own references, because the fragment's
        // fields are already null by this point.
        keywordDisabledView.setOnClickListener(null);
        keywordDisabledView = null;
        codeDisabledView.setOnClickListener(null);
        codeDisabledView = null;
        searchByKeywordView.setOnClickListener(null);
        searchByKeywordView = null;
        searchByCodeView.setOnClickListener(null);
        searchByCodeView = null;
        searchCodeButtonView.setOnClickListener(null);
        searchCodeButtonView = null;

        super.unbind();
    }
}
