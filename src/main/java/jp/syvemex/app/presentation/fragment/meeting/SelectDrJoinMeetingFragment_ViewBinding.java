/*
 * Binds a SelectDrJoinMeetingFragment to the doctor list, hospital name, search view and
 * doctor-name input in its layout. Taps on the hospital row and the save button go to the
 * fragment. The constructor runs the base binding first, then fills the fragment's fields. The two
 * clickable views are held only by this binding, so unbind can remove their debounced listeners
 * before releasing the base binding.
 */
package jp.syvemex.app.presentation.fragment.meeting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CustomSearchView;

public final class SelectDrJoinMeetingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectDrJoinMeetingFragment target;

  /**
   * The hospital row and save button have no fragment field; these references exist only so unbind
   * can clear their listeners.
   */
  private View viewHospitalName;

  private View viewSave;

  @UiThread
  public SelectDrJoinMeetingFragment_ViewBinding(final SelectDrJoinMeetingFragment fragment,
      View source) {
    super(fragment, source);

    this.target = fragment;

    fragment.lvDr = Utils.findRequiredViewAsType(source, R.id.lv_dr, "field 'lvDr'", RecyclerView.class);
    fragment.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    // sv_search_dr_meeting must be a CustomSearchView in the layout, or castView throws.
    fragment.tvSearchDr = Utils.findRequiredViewAsType(source, R.id.sv_search_dr_meeting, "field 'tvSearchDr'", CustomSearchView.class);
    fragment.editDrName = Utils.findRequiredViewAsType(source, R.id.edit_dr_name, "field 'editDrName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_hospital_name, "method 'onHospitalClick'");
    viewHospitalName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onHospitalClick();
      }
    });
    // btn_save calls onCreateNew, so searching by handler name will not lead to this id.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onCreateNew'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onCreateNew();
      }
    });
  }

  @Override
  public void unbind() {
    SelectDrJoinMeetingFragment target = this.target;
    // A repeated unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDr = null;
    target.tvHospitalName = null;
    target.tvSearchDr = null;
    target.editDrName = null;

    viewHospitalName.setOnClickListener(null);
    viewHospitalName = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    super.unbind();
  }
}
