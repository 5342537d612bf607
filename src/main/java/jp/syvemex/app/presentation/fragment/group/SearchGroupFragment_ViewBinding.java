/*
 * Binds SearchGroupFragment's search view, empty-state text, result list, back text and header
 * view on top of the parent binding. The search view is both assigned to a field and given a
 * debouncing click listener that calls onClickSearchView. unbind nulls the fields, removes that
 * listener through a reference kept here, and then lets the parent unbind.
 */
package jp.syvemex.app.presentation.fragment.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CustomSearchView;

public final class SearchGroupFragment_ViewBinding extends BaseFragment_ViewBinding {

    private SearchGroupFragment target;
    /**
     * Holds the search view apart from the fragment's field so that its listener can still be
     * removed after target.svSearch has been nulled.
     */
    private View svSearchView;

    @UiThread
    public SearchGroupFragment_ViewBinding(SearchGroupFragment fragment, View source) {
        super(fragment, source);
        this.target = fragment;

        View view;
        // One required lookup serves both the field and the click method, so its description names
        // both for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.sv_search, "field 'svSearch' and method 'onClickSearchView'");
        // The cast fails with IllegalStateException if sv_search is not a CustomSearchView.
        fragment.svSearch = Utils.castView(view, R.id.sv_search, "field 'svSearch'", CustomSearchView.class);
        svSearchView = view;
        // The listener captures the constructor parameter, not this.target, so only removing the
        // listener in unbind frees the view's reference to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClickSearchView();
            }
        });

        // These lookups are required, so a layout missing any of these ids throws during
        // construction.
        fragment.tvNoItem = Utils.findRequiredViewAsType(source, R.id.tv_no_item, "field 'tvNoItem'", TextView.class);
        fragment.rcvSearchResult = Utils.findRequiredViewAsType(source, R.id.rcv_expend, "field 'rcvSearchResult'", RecyclerView.class);
        fragment.tvBtnBack = Utils.findRequiredViewAsType(source, R.id.tv_btn_back, "field 'tvBtnBack'", TextView.class);
        // This lookup is untyped: any View is accepted under view_on_click_header.
        fragment.viewOnClickHeader = Utils.findRequiredView(source, R.id.view_on_click_header, "field 'viewOnClickHeader'");
    }

    @Override
    public void unbind() {
        SearchGroupFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.svSearch = null;
        target.tvNoItem = null;
        target.rcvSearchResult = null;
        target.tvBtnBack = null;
        target.viewOnClickHeader = null;

        // svSearchView is non-null here because it came from a required lookup in the constructor.
        svSearchView.setOnClickListener(null);
        svSearchView = null;

        super.unbind();
    }
}
