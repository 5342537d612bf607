/*
 * Connects the temporary-user screen's search view, check icons, empty-data label and list to
 * fields on its fragment. Taps on two filter rows and a create-new button go to the fragment's
 * handlers. The filter rows are bound only for their clicks, while the check icons are separate
 * fields, so the fragment itself updates the icons after a filter tap. All lookups are required
 * and throw on a missing id or wrong class. unbind reverses the work: fields are nulled, the three
 * listeners detached, then the base bindings released.
 */
package jp.syvemex.app.presentation.fragment.qrinvitation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CustomSearchView;

public final class QRCodeTemporaryUserFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared by the first unbind, so a second call throws IllegalStateException.
   */
  private QRCodeTemporaryUserFragment target;

  /**
   * This field and the next two hold the tappable views only so unbind can remove their listeners.
   */
  private View viewRegisteredFilter;

  private View viewUnregisteredFilter;

  private View viewCreateNew;

  @UiThread
  public QRCodeTemporaryUserFragment_ViewBinding(final QRCodeTemporaryUserFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", CustomSearchView.class);
    // Both icons are bound as AppCompatImageView. A layout using a different view class fails the
    // cast inside this lookup.
    target.ivCheckUnregistered = Utils.findRequiredViewAsType(source, R.id.iv_check_unregistered, "field 'ivCheckUnregistered'", AppCompatImageView.class);
    target.ivCheckRegistered = Utils.findRequiredViewAsType(source, R.id.iv_check_registered, "field 'ivCheckRegistered'", AppCompatImageView.class);
    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.text_empty_data, "field 'tvEmptyData'", TextView.class);
    target.rvSearchMedicalOffice = Utils.findRequiredViewAsType(source, R.id.list_search_medical_office, "field 'rvSearchMedicalOffice'", RecyclerView.class);
    // The registered-filter row is click-only and goes to onClickRegisteredFilter through a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.layoutRegisteredFilter, "method 'onClickRegisteredFilter'");
    viewRegisteredFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegisteredFilter();
      }
    });
    // The unregistered-filter row works the same way, calling onClickUnRegisteredFilter.
    view = Utils.findRequiredView(source, R.id.layoutUnregisteredFilter, "method 'onClickUnRegisteredFilter'");
    viewUnregisteredFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUnRegisteredFilter();
      }
    });
    // The create-new button is click-only and calls onClickBtnCreateNew. Debouncing means a rapid
    // double tap triggers it once.
    view = Utils.findRequiredView(source, R.id.btnCreateNew, "method 'onClickBtnCreateNew'");
    viewCreateNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnCreateNew();
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeTemporaryUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svSearch = null;
    target.ivCheckUnregistered = null;
    target.ivCheckRegistered = null;
    target.tvEmptyData = null;
    target.rvSearchMedicalOffice = null;

    // Each listener captures the fragment, so all three are detached before the references are
    // dropped.
    viewRegisteredFilter.setOnClickListener(null);
    viewRegisteredFilter = null;
    viewUnregisteredFilter.setOnClickListener(null);
    viewUnregisteredFilter = null;
    viewCreateNew.setOnClickListener(null);
    viewCreateNew = null;

    super.unbind();
  }
}
