/*
 * Binds a paging view plus back and next image buttons into a CameraRollPreviewFragment. It routes
 * taps on the two buttons to the fragment's onClickBack and onClickNext. Each button is found once
 * and used for two things: it is cast into a typed field and kept as a plain View so unbind can
 * detach its listener. Unbind clears fields first, then listeners, then the base binding.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.HackyProblematicViewPager;

public final class CameraRollPreviewFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CameraRollPreviewFragment target;

  private View backView;

  private View nextView;

  @UiThread
  public CameraRollPreviewFragment_ViewBinding(final CameraRollPreviewFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The pager is required, so construction fails if the layout lacks it.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", HackyProblematicViewPager.class);
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imbBack' and method 'onClickBack'");
    // castView checks that the already-found view really is an AppCompatImageView and throws
    // otherwise, so the field and click target are the same object.
    target.imbBack = Utils.castView(view, R.id.imv_back, "field 'imbBack'", AppCompatImageView.class);
    backView = view;
    // Debounced, so rapid double taps on back fire the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    // Same pattern as the back button, reusing the local view variable.
    view = Utils.findRequiredView(source, R.id.imv_next, "field 'imbNext' and method 'onClickNext'");
    target.imbNext = Utils.castView(view, R.id.imv_next, "field 'imbNext'", AppCompatImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    CameraRollPreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.imbBack = null;
    target.imbNext = null;

    // Detaching listeners releases the anonymous handlers that hold the fragment as target.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
