/*
 * Binds the full-screen slide fragment to its layout. The constructor stores the pager and the
 * back and next images on the fragment. It attaches debounced click listeners to those two images
 * and to the close area, and every listener forwards the tapped view to onViewClicked. The clicked
 * views are also kept in private fields, so unbind can detach their listeners after clearing the
 * fragment's references; unbind may run only once.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.HackyProblematicViewPager;

public final class DocumentSlideFullScreenFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DocumentSlideFullScreenFragment fragment;

  /**
   * Held only so unbind can remove this view's listener, since the fragment's own field is nulled
   * separately.
   */
  private View imbBackView;

  private View imbNextView;

  private View closeFullScreenView;

  @UiThread
  public DocumentSlideFullScreenFragment_ViewBinding(final DocumentSlideFullScreenFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;

    // View
    fragment.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", HackyProblematicViewPager.class);
    View view;
    // The view is fetched once and then cast, so a missing id and a wrong type each raise an
    // IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imbBack' and method 'onViewClicked'");
    fragment.imbBack = Utils.castView(view, R.id.imv_back, "field 'imbBack'", AppCompatImageView.class);
    imbBackView = view;
    // Debounced: a second tap that arrives before the main thread has finished handling the first
    // is dropped. This gate is shared with the other listeners here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_next, "field 'imbNext' and method 'onViewClicked'");
    fragment.imbNext = Utils.castView(view, R.id.imv_next, "field 'imbNext'", AppCompatImageView.class);
    imbNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // The close area has no fragment field, and closeFullScreenView is its only reference, kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rl_close_full_screen, "method 'onViewClicked'");
    closeFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DocumentSlideFullScreenFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // View
    fragment.viewPager = null;
    fragment.imbBack = null;
    fragment.imbNext = null;

    imbBackView.setOnClickListener(null);
    imbBackView = null;
    imbNextView.setOnClickListener(null);
    imbNextView = null;
    closeFullScreenView.setOnClickListener(null);
    closeFullScreenView = null;

    super.unbind();
  }
}
