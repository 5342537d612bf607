/*
 * Looks up each view of a drug list row inside the given row view and stores it in the matching
 * field of the holder, then clears those fields again on unbind. Every lookup here is optional, so
 * a layout that lacks any of these ids leaves that field null rather than failing, and code
 * reading the holder's fields must allow for null. The binder keeps its own reference to the
 * holder only until unbind runs.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class NewDrugListViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here marks the binding as already released.
   */
  private NewDrugListViewHolder target;

  @UiThread
  public NewDrugListViewHolder_ViewBinding(NewDrugListViewHolder target, View source) {
    this.target = target;

    // Each optional lookup returns null when the id is missing from source, but still throws
    // IllegalStateException if a view with that id exists and is not of the requested class.
    target.ivDrug = Utils.findOptionalViewAsType(source, R.id.iv_drug, "field 'ivDrug'", ImageView.class);
    target.tvGroupByDate = Utils.findOptionalViewAsType(source, R.id.tv_group_by_date, "field 'tvGroupByDate'", TextView.class);
    target.tvDrugName = Utils.findOptionalViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.tvEffects = Utils.findOptionalViewAsType(source, R.id.tv_effects, "field 'tvEffects'", TextView.class);
    target.tvDescription =Utils.findOptionalViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvNoImages = Utils.findOptionalViewAsType(source, R.id.tv_no_images, "field 'tvNoImages'", TextView.class);
    target.imvIconArrow = Utils.findOptionalViewAsType(source, R.id.imv_arrow_down, "field 'imvIconArrow'", ImageView.class);
    target.rcvDrugCategory = Utils.findOptionalViewAsType(source, R.id.rcv_drug_category, "field 'rcvDrugCategory'", RecyclerView.class);
    target.rcvAttachDocument = Utils.findOptionalViewAsType(source, R.id.rcv_attach_document, "field 'rcvAttachDocument'", RecyclerView.class);
    target.btnSearchDrug = Utils.findOptionalViewAsType(source, R.id.btn_ds_search, "field 'btnSearchDrug'", Button.class);
  }

  @Override
  public void unbind() {
    NewDrugListViewHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the fields so that a second call hits the check above and throws instead of
    // running again.
    this.target = null;

    target.ivDrug = null;
    target.tvGroupByDate = null;
    target.tvDrugName = null;
    target.tvEffects = null;
    target.tvDescription = null;
    target.tvNoImages = null;
    target.imvIconArrow = null;
    target.rcvDrugCategory = null;
    target.rcvAttachDocument = null;
    target.btnSearchDrug = null;
  }
}
