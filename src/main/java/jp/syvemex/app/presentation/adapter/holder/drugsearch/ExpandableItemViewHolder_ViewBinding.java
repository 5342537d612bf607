/*
 * Binds an expandable drug item row to its holder with ButterKnife. It finds the divider, the
 * header row, the name, generic and dropdown views, and the expandable detail area with its
 * identification text, drug image, no-image text and an inner body list. The rl_expandable header
 * also gets a debounced click listener that calls the holder's onExpandableClicked. The header is
 * remembered so unbind can remove that listener after setting every field to null. Build once on
 * the UI thread; unbind may be called only once.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.FullHeightRecyclerView;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandableItemViewHolder_ViewBinding implements Unbinder {
  private ExpandableItemViewHolder target;

  /**
   * Header view carrying the click listener; it is null when rl_expandable is absent, and then
   * unbind has nothing to detach.
   */
  private View expandableView;

  @UiThread
  public ExpandableItemViewHolder_ViewBinding(final ExpandableItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.vLine = source.findViewById(R.id.view_line);
    // Found before its cast so the same reference can receive the listener; castView lets null
    // through.
    view = source.findViewById(R.id.rl_expandable);
    target.rlExpandable = Utils.castView(view, R.id.rl_expandable, "field 'rlExpandable'", RelativeLayout.class);
    if (view != null) {
      expandableView = view;
      // Debouncing drops a second tap until the main thread has handled the first, so a quick
      // double tap toggles the row once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onExpandableClicked();
        }
      });
    }
    // tvBrandName is bound to the id tv_name, so the layout's name view fills it.
    target.tvBrandName = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tvBrandName'", TextView.class);
    target.ivGeneric = Utils.findOptionalViewAsType(source, R.id.iv_generic, "field 'ivGeneric'", ImageView.class);
    target.ivDropDown = Utils.findOptionalViewAsType(source, R.id.iv_dropdown, "field 'ivDropDown'", ImageView.class);
    target.rlDrugDetail = Utils.findOptionalViewAsType(source, R.id.rl_drug_detail, "field 'rlDrugDetail'", RelativeLayout.class);
    target.expDetail = Utils.findOptionalViewAsType(source, R.id.exp_detail, "field 'expDetail'", ExpandableLayout.class);
    target.tvIdentificationId = Utils.findOptionalViewAsType(source, R.id.tv_identification_id, "field 'tvIdentificationId'", TextView.class);
    target.ivDrug = Utils.findOptionalViewAsType(source, R.id.iv_drug, "field 'ivDrug'", ImageView.class);
    target.tvNoImages = Utils.findOptionalViewAsType(source, R.id.tv_no_images, "field 'tvNoImages'", TextView.class);
    target.rvDrugBody = Utils.findOptionalViewAsType(source, R.id.rv_drug_body, "field 'rvDrugBody'", FullHeightRecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpandableItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLine = null;
    target.rlExpandable = null;
    target.tvBrandName = null;
    target.ivGeneric = null;
    target.ivDropDown = null;
    target.rlDrugDetail = null;
    target.expDetail = null;
    target.tvIdentificationId = null;
    target.ivDrug = null;
    target.tvNoImages = null;
    target.rvDrugBody = null;

    // Removing the listener drops the view's link to the anonymous class that captured target.
    if (expandableView != null) {
      expandableView.setOnClickListener(null);
      expandableView = null;
    }
  }
}
