/*
 * Binds the refine-results screen: the scroll container, company search field, sort indicator
 * images, empty-state layout and company list go into the fragment's fields. Six sort rows each
 * pass a click to a matching sort method on the fragment. The constructor expects the inflated
 * layout as source and runs on the UI thread. unbind nulls every field and detaches every
 * listener, so the fragment must not touch these views afterwards.
 */
package jp.syvemex.app.presentation.fragment.drugsearch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

import me.didik.component.StickyNestedScrollView;

public final class DrugRefineDataFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind; its null check relies on this.
     */
    private DrugRefineDataFragment fragment;

    /**
     * The six row views have no matching fragment field, so these references are the only way
     * unbind can reach them to remove their listeners.
     */
    private View sortNameAscView;

    private View sortNameDescView;

    private View sortPriceLowestView;

    private View sortPriceHighView;

    private View sortOriginalProductView;

    private View sortGenericProductView;

    @UiThread
    public DrugRefineDataFragment_ViewBinding(final DrugRefineDataFragment fragment, View source) {
        super(fragment, source);

        this.fragment = fragment;

        fragment.nsvContainer = Utils.findRequiredViewAsType(source, R.id.nsv_container, "field 'nsvContainer'", StickyNestedScrollView.class);
        fragment.edtSearchCompany = Utils.findRequiredViewAsType(source, R.id.edt_search_company, "field 'edtSearchCompany'", EditText.class);
        fragment.tvTitleProductionCompany = Utils.findRequiredViewAsType(source, R.id.tv_title_production_company, "field 'tvTitleProductionCompany'", TextView.class);
        fragment.imvDrugAsc = Utils.findRequiredViewAsType(source, R.id.imv_drug_asc, "field 'imvDrugAsc'", ImageView.class);
        fragment.imvDrugDesc = Utils.findRequiredViewAsType(source, R.id.imv_drug_desc, "field 'imvDrugDesc'", ImageView.class);
        fragment.imvPriceLow = Utils.findRequiredViewAsType(source, R.id.imv_price_low, "field 'imvPriceLow'", ImageView.class);
        fragment.imvPriceHigh = Utils.findRequiredViewAsType(source, R.id.imv_price_high, "field 'imvPriceHigh'", ImageView.class);
        fragment.imvOriginalProduct = Utils.findRequiredViewAsType(source, R.id.imv_original_product, "field 'imvOriginalProduct'", ImageView.class);
        fragment.imvGenericProduct = Utils.findRequiredViewAsType(source, R.id.imv_generic_product, "field 'imvGenericProduct'", ImageView.class);
        // imvCheck is the only optional lookup here, so it is null when the layout has no
        // imv_check view. Code that uses it must allow for null, while the required lookups around
        // it throw instead.
        fragment.imvCheck = Utils.findOptionalViewAsType(source, R.id.imv_check, "field 'imvCheck'", ImageView.class);
        fragment.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        fragment.llCompanies = Utils.findRequiredViewAsType(source, R.id.ll_companies, "field 'llCompanies'", LinearLayout.class);
        View view;
        // Each sort row gets a click listener but no fragment field, which is why the message
        // names only the method.
        view = Utils.findRequiredView(source, R.id.ll_name_asc, "method 'sortByNameAsc'");
        sortNameAscView = view;
        // Repeat taps that arrive before the debouncing listener re-enables itself run
        // sortByNameAsc once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.sortByNameAsc();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_name_desc, "method 'sortByNameDesc'");
        sortNameDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.sortByNameDesc();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_price_lowest, "method 'sortByPriceLowest'");
        sortPriceLowestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.sortByPriceLowest();
            }
        });
        // The id ll_price_high_to_low is bound to sortByPriceHigh, so the names differ between the
        // layout and the fragment; search by id when changing either.
        view = Utils.findRequiredView(source, R.id.ll_price_high_to_low, "method 'sortByPriceHigh'");
        sortPriceHighView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.sortByPriceHigh();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_original_product, "method 'sortByOriginalProduct'");
        sortOriginalProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.sortByOriginalProduct();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_generic_product, "method 'sortByGenericProduct'");
        sortGenericProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.sortByGenericProduct();
            }
        });
    }

    @Override
    public void unbind() {
        // this.fragment is cleared before any other step, so if a later step fails, a second
        // unbind still reports the binding as cleared.
        DrugRefineDataFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.nsvContainer = null;
        fragment.edtSearchCompany = null;
        fragment.tvTitleProductionCompany = null;
        fragment.imvDrugAsc = null;
        fragment.imvDrugDesc = null;
        fragment.imvPriceLow = null;
        fragment.imvPriceHigh = null;
        fragment.imvOriginalProduct = null;
        fragment.imvGenericProduct = null;
        // If imvCheck was never found it is already null, and nulling it again has no effect.
        fragment.imvCheck = null;
        fragment.rlNoData = null;
        fragment.llCompanies = null;

        // Each row's listener is removed before its reference is dropped. Without that, the row
        // would keep calling into a fragment whose view fields are null.
        sortNameAscView.setOnClickListener(null);
        sortNameAscView = null;
        sortNameDescView.setOnClickListener(null);
        sortNameDescView = null;
        sortPriceLowestView.setOnClickListener(null);
        sortPriceLowestView = null;
        sortPriceHighView.setOnClickListener(null);
        sortPriceHighView = null;
        sortOriginalProductView.setOnClickListener(null);
        sortOriginalProductView = null;
        sortGenericProductView.setOnClickListener(null);
        sortGenericProductView = null;

        // The parent's cleanup runs only after this class has released all of its own views.
        super.unbind();
    }
}
