/*
 * Binds the doctor selection fragment's list, search view and empty-state text, all required, and
 * sends taps on the add view to onClickAddDoctor. The click view is stored so unbind can remove
 * its listener after clearing the fragment's fields and before the base unbind runs.
 */
package jp.syvemex.app.presentation.fragment.reception;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CustomSearchView;

public final class SelectDoctorFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectDoctorFragment target;

  private View viewTvAddDoctor;

  @UiThread
  public SelectDoctorFragment_ViewBinding(final SelectDoctorFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw here if the id is missing from the inflated layout or the view has
    // another type, so a layout mismatch shows up at once rather than as a later null.
    target.rcvListDoctor = Utils.findRequiredViewAsType(source, R.id.rcv_list_doctor, "field 'rcvListDoctor'", RecyclerView.class);
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", CustomSearchView.class);
    target.tvEmptyDoctor = Utils.findRequiredViewAsType(source, R.id.tv_empty_doctor, "field 'tvEmptyDoctor'", TextView.class);
    viewTvAddDoctor = Utils.findRequiredView(source, R.id.tv_add_doctor, "method 'onClickAddDoctor'");
    // The listener captures the final target parameter; debouncing drops repeat taps queued before
    // the first is handled.
    viewTvAddDoctor.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddDoctor();
      }
    });
  }

  @Override
  public void unbind() {
    SelectDoctorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvListDoctor = null;
    target.svSearch = null;
    target.tvEmptyDoctor = null;

    // Without this, the view would keep the fragment reachable through the listener even after its
    // fields were cleared.
    viewTvAddDoctor.setOnClickListener(null);
    viewTvAddDoctor = null;

    super.unbind();
  }
}
