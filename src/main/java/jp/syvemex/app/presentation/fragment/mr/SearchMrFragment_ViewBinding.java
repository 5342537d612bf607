/*
 * Binds the views of a SearchMrFragment from the layout passed to the constructor, assigning each
 * one to a field of the fragment. No click listeners are set, so the binding holds only the
 * fragment reference. unbind clears every assigned field in the same order and then defers to the
 * base binding. Fields filled through the optional lookup stay null when the layout lacks their
 * id, while the required lookups fail at bind time. Fragment code that reads svSearchText, the
 * lists, the history layout, the three condition texts or btnSearch must therefore be ready for
 * null.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CustomSearchView;
import jp.syvemex.app.presentation.widget.TagView;

public final class SearchMrFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchMrFragment target;

  @UiThread
  public SearchMrFragment_ViewBinding(SearchMrFragment target, View source) {
    super(target, source);

    this.target = target;

    // These lookups use Utils.findOptionalViewAsType while the text and tag views use Utils.findRequiredViewAsType, so the two groups may be
    // resolved under different rules; keep each helper as it is when moving a field.
    target.svSearchText = Utils.findOptionalViewAsType(source, R.id.sv_search_text, "field 'svSearchText'", CustomSearchView.class);
    target.rvSearchHistory = Utils.findOptionalViewAsType(source, R.id.list_search_history, "field 'rvSearchHistory'", RecyclerView.class);
    target.layoutSearchHistory = Utils.findOptionalViewAsType(source, R.id.layout_search_history, "field 'layoutSearchHistory'", LinearLayout.class);
    target.rvSearchMr = Utils.findOptionalViewAsType(source, R.id.list_search_mr, "field 'rvSearchMr'", RecyclerView.class);
    // A missing text_empty_data, tagView or lineStart view makes construction throw an
    // IllegalStateException that names the field, instead of leaving the field null.
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty_data, "field 'textEmpty'", TextView.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.tagView, "field 'mTag'", TagView.class);
    // lineStart is read as a plain View with no cast, so a view of any type with that id is
    // accepted.
    target.lineStart = Utils.findRequiredView(source, R.id.lineStart, "field 'lineStart'");
    target.tvHospitalCondition = Utils.findOptionalViewAsType(source, R.id.tvHospitalCondition, "field 'tvHospitalCondition'", TextView.class);
    target.tvDepartmentCondition = Utils.findOptionalViewAsType(source, R.id.tvDepartmentCondition, "field 'tvDepartmentCondition'", TextView.class);
    target.tvJobTypeCondition = Utils.findOptionalViewAsType(source, R.id.tvJobTypeCondition, "field 'tvJobTypeCondition'", TextView.class);
    target.btnSearch = Utils.findOptionalViewAsType(source, R.id.btnSearch, "field 'btnSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchMrFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Setting target to null first makes a repeated unbind throw the IllegalStateException above.
    this.target = null;

    // Each field set in the constructor is cleared here, including optional ones that may already
    // be null; every new lookup above needs a matching line here.
    target.svSearchText = null;
    target.rvSearchHistory = null;
    target.layoutSearchHistory = null;
    target.rvSearchMr = null;
    target.textEmpty = null;
    target.mTag = null;
    target.lineStart = null;
    target.tvHospitalCondition = null;
    target.tvDepartmentCondition = null;
    target.tvJobTypeCondition = null;
    target.btnSearch = null;

    super.unbind();
  }
}
