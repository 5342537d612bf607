/*
 * Binds a SearchMrWaitMeetingFragment. Four views become fragment fields, and two views, the
 * industry row and the share-info status row, send their clicks to the fragment's single
 * onClick(View). The industry row is both a field and a click source, while the status row is held
 * only here. unbind clears the fields, detaches both listeners and calls the base unbind; a second
 * call throws.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CustomSearchView;

public final class SearchMrWaitMeetingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchMrWaitMeetingFragment target;

  private View layoutIndustryView;

  private View lnMrShareInfoStatusView;

  @UiThread
  public SearchMrWaitMeetingFragment_ViewBinding(final SearchMrWaitMeetingFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.svSearchMrWaitMeeting = Utils.findRequiredViewAsType(source, R.id.sv_search_mr_wait_meeting, "field 'svSearchMrWaitMeeting'", CustomSearchView.class);
    // The description names both the field and the method because this one lookup serves both; a
    // missing id fails with that text.
    view = Utils.findRequiredView(source, R.id.layout_industry, "field 'layoutIndustry' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout before it is stored, and throws here
    // if it has another type.
    target.layoutIndustry = Utils.castView(view, R.id.layout_industry, "field 'layoutIndustry'", RelativeLayout.class);
    layoutIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, so onClick can tell the two rows apart only by the view
        // it receives.
        target.onClick(clickedView);
      }
    });
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.ivMrShareInfoStatus = Utils.findRequiredViewAsType(source, R.id.iv_mr_share_info_status, "field 'ivMrShareInfoStatus'", AppCompatImageView.class);
    // Only this binding keeps this row, so that unbind can clear its listener; the fragment sees
    // it just as the argument to onClick.
    view = Utils.findRequiredView(source, R.id.ln_mr_share_info_status, "method 'onClick'");
    lnMrShareInfoStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SearchMrWaitMeetingFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.svSearchMrWaitMeeting = null;
    target.layoutIndustry = null;
    target.tvIndustry = null;
    target.ivMrShareInfoStatus = null;

    // Both listeners capture target, so removing them stops the rows from keeping the fragment
    // reachable after unbind.
    layoutIndustryView.setOnClickListener(null);
    layoutIndustryView = null;
    lnMrShareInfoStatusView.setOnClickListener(null);
    lnMrShareInfoStatusView = null;

    super.unbind();
  }
}
