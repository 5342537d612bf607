/*
 * Binds CMSelectDrugFragment's tab layout, view pager, indicator and selection-count text, and
 * makes a click on that text call showDialogListDrug. The base fragment binding runs first in the
 * constructor and last in unbind. The count text is also kept in a private field so unbind can
 * remove its click listener.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class CMSelectDrugFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CMSelectDrugFragment target;

  /**
   * Kept only so unbind can remove the click listener, which holds target.
   */
  private View numberSelectionView;

  @UiThread
  public CMSelectDrugFragment_ViewBinding(final CMSelectDrugFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.cm_select_drug_tabs, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.cm_select_drug_pager, "field 'pager'", ViewPager.class);
    // layoutIndicator is bound as a plain View, so no type check is done on it.
    target.layoutIndicator = Utils.findRequiredView(source, R.id.layout_indicator, "field 'layoutIndicator'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_number_selection, "field 'tvNumberSelection' and method 'showDialogListDrug'");
    target.tvNumberSelection = Utils.castView(view, R.id.tv_number_selection, "field 'tvNumberSelection'", TextView.class);
    numberSelectionView = view;
    // Debounced, so a fast double tap opens the dialog through showDialogListDrug only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDialogListDrug();
      }
    });
  }

  @Override
  public void unbind() {
    CMSelectDrugFragment target = this.target;
    // The null check makes a repeated unbind fail loudly instead of acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.pager = null;
    target.layoutIndicator = null;
    target.tvNumberSelection = null;

    numberSelectionView.setOnClickListener(null);
    numberSelectionView = null;

    super.unbind();
  }
}
