/*
 * Binds the views of a member search screen and also loads colors, paddings and strings from
 * resources into the fragment. Views come from the inflated layout after the base bindings, and
 * resource values are read through the layout's own context.
 */
package jp.syvemex.app.presentation.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CustomSearchView;

public class BaseSearchFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseSearchFragment searchFragment;

  @UiThread
  public BaseSearchFragment_ViewBinding(BaseSearchFragment searchFragment, View source) {
    super(searchFragment, source);
    this.searchFragment = searchFragment;

    // Member list, search view and no-result text are required; the select-all text and the
    // department selector views are optional and may be null.
    searchFragment.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    searchFragment.tvSelectAll = Utils.findOptionalViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    searchFragment.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", CustomSearchView.class);
    searchFragment.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    searchFragment.layoutDepartment = Utils.findOptionalViewAsType(source, R.id.layout_select_department, "field 'layoutDepartment'", ConstraintLayout.class);
    searchFragment.tvDepartment = Utils.findOptionalViewAsType(source, R.id.tv_department_name, "field 'tvDepartment'", TextView.class);
    searchFragment.imvDropDown = Utils.findOptionalViewAsType(source, R.id.imv_dropdown, "field 'imvDropDown'", AppCompatImageView.class);

    // The source view's context is used so the values resolve against that view's configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Colors are resolved to ARGB ints once here, so fragment code can apply them without needing
    // a context.
    searchFragment.colorEnable = ContextCompat.getColor(context, R.color.colorAccent);
    searchFragment.colorDisable = ContextCompat.getColor(context, android.R.color.tertiary_text_light);
    // getDimensionPixelSize converts the dimension to whole pixels, rounding and never giving zero
    // for a non-zero size; for example 16dp on a 2.0 density screen gives 32.
    searchFragment.paddingLeftSelectAll = res.getDimensionPixelSize(R.dimen.ap7011_padding_start_select_all);
    searchFragment.paddingTopSelectAll = res.getDimensionPixelSize(R.dimen.ap7011_padding_top_select_all);
    searchFragment.paddingBottomSelectAll = res.getDimensionPixelSize(R.dimen.ap7011_padding_bottom_select_all);
    searchFragment.textDeselectAll = res.getString(R.string.base_AP7011_7012_deselect_all);
    searchFragment.textSelectAll = res.getString(R.string.base_AP7011_7012_select_all);
  }

  @Override
  public void unbind() {
    BaseSearchFragment searchFragment = this.searchFragment;
    if (searchFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.searchFragment = null;

    // Colors, paddings and strings are not reset here because they are plain values that reference
    // no view.
    searchFragment.rvMember = null;
    searchFragment.tvSelectAll = null;
    searchFragment.svSearch = null;
    searchFragment.tvNoResult = null;
    searchFragment.layoutDepartment = null;
    searchFragment.tvDepartment = null;
    searchFragment.imvDropDown = null;

    super.unbind();
  }
}
