/*
 * Binds the search-and-filter form of a web lecture fragment: three search views, four clickable
 * filter rows and four value labels. Search views and labels are optional and stay null when the
 * layout lacks them, while each filter row must exist and be a ConstraintLayout. Each row is
 * stored both on the target and in a private field, and its debounced listener forwards clicks to
 * the matching target handler. unbind nulls every target field, then detaches the four listeners,
 * and fails if called twice.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CustomSearchView;

public final class WebLectureCriteriaFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WebLectureCriteriaFragment target;

  private View viewType;

  private View viewField;

  private View viewPrefecture;

  private View viewPeriod;

  @UiThread
  public WebLectureCriteriaFragment_ViewBinding(final WebLectureCriteriaFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Search views and value labels use Utils.findOptionalViewAsType, while clickable rows are fetched with Utils.findRequiredView and then
    // cast with Utils.castView.
    target.svSearchProduct = Utils.findOptionalViewAsType(source, R.id.sv_search_product, "field 'svSearchProduct'", CustomSearchView.class);
    target.svSearchContent = Utils.findOptionalViewAsType(source, R.id.sv_search_content, "field 'svSearchContent'", CustomSearchView.class);
    target.svSearchOwner = Utils.findOptionalViewAsType(source, R.id.sv_search_owner, "field 'svSearchOwner'", CustomSearchView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onClickedTypeFilter'");
    // castView throws IllegalStateException naming field 'rlType' if the row is not a
    // ConstraintLayout; the private field keeps the same view so unbind can remove its listener
    // after target.rlType is nulled.
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", ConstraintLayout.class);
    viewType = view;
    // The anonymous listener captures the final target parameter, so it keeps the fragment
    // reachable until unbind replaces it with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedTypeFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_field, "method 'onClickedFieldFilter'");
    target.rlField = Utils.castView(view, R.id.rl_field, "field 'rlField'", ConstraintLayout.class);
    viewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedFieldFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_prefecture, "method 'onClickedPrefectureFilter'");
    target.rlPrefecture = Utils.castView(view, R.id.rl_prefecture, "field 'rlPrefecture'", ConstraintLayout.class);
    viewPrefecture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedPrefectureFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_period, "method 'onClickedPeriodFilter'");
    target.rlPeriod = Utils.castView(view, R.id.rl_period, "field 'rlPeriod'", ConstraintLayout.class);
    viewPeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedPeriodFilter();
      }
    });
    // The four value labels are bound after the rows and are all optional, so any of them may be
    // null even while its row is present.
    target.tvTypeValue = Utils.findOptionalViewAsType(source, R.id.tv_type_value, "field 'tvTypeValue'", TextView.class);
    target.tvFieldValue = Utils.findOptionalViewAsType(source, R.id.tv_field_value, "field 'tvFieldValue'", TextView.class);
    target.tvPrefectureValue = Utils.findOptionalViewAsType(source, R.id.tv_prefecture_value, "field 'tvPrefectureValue'", TextView.class);
    target.tvPeriodValue = Utils.findOptionalViewAsType(source, R.id.tv_period_value, "field 'tvPeriodValue'", TextView.class);
  }

  @Override
  public void unbind() {
    WebLectureCriteriaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svSearchProduct = null;
    target.svSearchContent = null;
    target.svSearchOwner = null;
    target.rlType = null;
    target.rlField = null;
    target.rlPrefecture = null;
    target.rlPeriod = null;
    target.tvTypeValue = null;
    target.tvFieldValue = null;
    target.tvPrefectureValue = null;
    target.tvPeriodValue = null;

    // Listeners are removed through the stored rows rather than the target fields, which were
    // nulled above.
    viewType.setOnClickListener(null);
    viewType = null;
    viewField.setOnClickListener(null);
    viewField = null;
    viewPrefecture.setOnClickListener(null);
    viewPrefecture = null;
    viewPeriod.setOnClickListener(null);
    viewPeriod = null;

    super.unbind();
  }
}
