/*
 * Wires the list, filter, search, category and tab views of MrAcceptFragment's layout into its
 * fields, after the parent binding has done its own. No click listeners are attached here. unbind
 * mirrors the constructor field for field and then calls the parent.
 */
package jp.syvemex.app.presentation.fragment.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class MrAcceptFragment_ViewBinding extends BaseFragment_ViewBinding {

    private MrAcceptFragment target;

    @UiThread
    public MrAcceptFragment_ViewBinding(MrAcceptFragment fragment, View source) {
        super(fragment, source);

        this.target = fragment;

        // The views passed to Utils.findOptionalViewAsType are looked up by id and given the field's type; a layout
        // without one of these ids fails here at bind time.
        fragment.rvContent = Utils.findOptionalViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        // Each optional lookup returns null rather than throwing when its id is missing, so any of
        // these fields can be null in a layout that leaves the view out. Only a view of a
        // different type throws IllegalStateException.
        fragment.llnFilter = Utils.findOptionalViewAsType(source, R.id.lln_filter, "field 'llnFilter'", LinearLayout.class);
        fragment.llnSearch = Utils.findOptionalViewAsType(source, R.id.lln_search, "field 'llnSearch'", RelativeLayout.class);
        fragment.llnCategory = Utils.findOptionalViewAsType(source, R.id.lln_category, "field 'llnCategory'", RelativeLayout.class);
        fragment.ivFilter = Utils.findOptionalViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        fragment.tvSearch = Utils.findOptionalViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        fragment.tvCategory = Utils.findOptionalViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
        fragment.tvTabRequest = Utils.findOptionalViewAsType(source, R.id.tv_tab_request, "field 'tvTabRequest'", TextView.class);
        fragment.tvTabApprove = Utils.findOptionalViewAsType(source, R.id.tv_tab_approve, "field 'tvTabApprove'", TextView.class);
        fragment.tvEmpty = Utils.findOptionalViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
        fragment.llnTab = Utils.findOptionalViewAsType(source, R.id.llnTab, "field 'llnTab'", LinearLayout.class);
        // This lookup bypasses Utils, so it also yields null when the id is absent, and it carries
        // no field name for diagnostics.
        fragment.llnViewTab = source.findViewById(R.id.llnViewTab);
    }

    @Override
    public void unbind() {
        MrAcceptFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this.target first turns any later unbind into the exception above.
        this.target = null;

        // All twelve fields set in the constructor are cleared here, so the fragment keeps no view
        // reference once it is unbound.
        target.rvContent = null;
        target.llnFilter = null;
        target.llnSearch = null;
        target.llnCategory = null;
        target.ivFilter = null;
        target.tvSearch = null;
        target.tvCategory = null;
        target.tvTabRequest = null;
        target.tvTabApprove = null;
        target.tvEmpty = null;
        target.llnTab = null;
        target.llnViewTab = null;

        super.unbind();
    }
}
