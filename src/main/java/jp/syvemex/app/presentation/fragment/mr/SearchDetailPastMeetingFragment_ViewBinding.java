/*
 * Connects a SearchDetailPastMeetingFragment to its inflated layout. The constructor stores two
 * search views and two check images in the fragment's fields, and wires two buttons to the
 * fragment's report and question click handlers. The button views are kept only in this object, so
 * that unbind can detach their listeners. unbind must follow the constructor exactly once: it
 * clears the fragment's fields, removes both listeners and then passes control to the base
 * binding.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CustomSearchView;

public final class SearchDetailPastMeetingFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and set to null by unbind; a null value marks the binding as already
   * released.
   */
  private SearchDetailPastMeetingFragment target;

  private View btnHadMrReport;

  private View btnHadQuestion;

  @UiThread
  public SearchDetailPastMeetingFragment_ViewBinding(
      final SearchDetailPastMeetingFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.svMrNameOrMrOfficeName = Utils.findRequiredViewAsType(source, R.id.sv_search_mr_name_or_mr_office_name, "field 'svMrNameOrMrOfficeName'", CustomSearchView.class);
    target.svProductName = Utils.findRequiredViewAsType(source, R.id.sv_search_product_name, "field 'svProductName'", CustomSearchView.class);
    target.imgCheckedReport = Utils.findRequiredViewAsType(source, R.id.img_checked_report, "field 'imgCheckedReport'", ImageView.class);
    target.imgCheckedQuestion = Utils.findRequiredViewAsType(source, R.id.img_checked_question, "field 'imgCheckedQuestion'", ImageView.class);
    // Stored only in this binding, not on the fragment, so that unbind can reach the view and
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_had_mr_report, "method 'onHadMrReportClick'");
    btnHadMrReport = view;
    // DebouncingOnClickListener drops rapid repeat taps before it forwards to doClick, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onHadMrReportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_had_question, "method 'onHadQuestionClick'");
    btnHadQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onHadQuestionClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchDetailPastMeetingFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so a second unbind call fails the check above instead of
    // dereferencing btnHadMrReport, which is null by then.
    this.target = null;

    target.svMrNameOrMrOfficeName = null;
    target.svProductName = null;
    target.imgCheckedReport = null;
    target.imgCheckedQuestion = null;

    // Removing the listener drops the anonymous listener, which captures target, from a view that
    // may outlive the binding.
    btnHadMrReport.setOnClickListener(null);
    btnHadMrReport = null;
    btnHadQuestion.setOnClickListener(null);
    btnHadQuestion = null;

    super.unbind();
  }
}
