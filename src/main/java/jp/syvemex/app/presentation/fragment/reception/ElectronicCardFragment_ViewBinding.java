/*
 * Binds an ElectronicCardFragment's root layout, date and hospital text, meeting list and loading
 * layout into its fields. It routes clicks on tv_update and tv_cancel to onClickUpdate and
 * onClickSkip through debounced listeners. Both clickable views are held only by this binding, and
 * unbind uses them to detach their listeners after nulling the fragment fields.
 */
package jp.syvemex.app.presentation.fragment.reception;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class ElectronicCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ElectronicCardFragment target;

  /**
   * viewUpdate and viewCancel are the only references to the two clickable views, since the
   * fragment has no fields for them.
   */
  private View viewUpdate;

  private View viewCancel;

  @UiThread
  public ElectronicCardFragment_ViewBinding(final ElectronicCardFragment target, View source) {
    super(target, source);

    this.target = target;

    // view is reused for each clickable lookup in turn, and its value is copied into the matching
    // field before the next lookup overwrites it.
    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvNameHospital = Utils.findRequiredViewAsType(source, R.id.tv_name_hospital, "field 'tvNameHospital'", TextView.class);
    target.rcvListMeeting = Utils.findRequiredViewAsType(source, R.id.rcv_list_meeting_electronic_card, "field 'rcvListMeeting'", RecyclerView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClickUpdate'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUpdate();
      }
    });
    // tv_cancel is wired to onClickSkip, not to a handler named after cancel, while the field
    // viewCancel follows the view id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickSkip'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSkip();
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.tvDate = null;
    target.tvNameHospital = null;
    target.rcvListMeeting = null;
    target.layoutLoading = null;

    // A second unbind never gets here, because the null check above throws first.
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    super.unbind();
  }
}
