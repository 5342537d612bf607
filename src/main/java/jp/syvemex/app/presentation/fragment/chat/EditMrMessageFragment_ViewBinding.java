/*
 * Binds the search view, the company chooser, the list in rv_article and two optional text views
 * onto EditMrMessageFragment after the parent binding. A tap on the company chooser runs
 * selectCompany through a debouncing listener. unbind nulls the fields, detaches that listener and
 * then calls the parent.
 */
package jp.syvemex.app.presentation.fragment.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.CustomSearchView;

/**
 * It provides binding an element to a property.
 *
 */
public final class EditMrMessageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EditMrMessageFragment target;

  private View viewChoseCompany;

  @UiThread
  public EditMrMessageFragment_ViewBinding(final EditMrMessageFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.ap2005_search, "field 'searchView'", CustomSearchView.class);
    view = Utils.findRequiredView(source, R.id.btn_chose_company, "field 'btnChoseCompany' and method 'selectCompany'");
    // Although named like a button, the chooser is cast to TextView, so the layout view must be a
    // TextView or a subclass of it.
    target.btnChoseCompany = Utils.castView(view, R.id.btn_chose_company, "field 'btnChoseCompany'", TextView.class);
    viewChoseCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCompany();
      }
    });
    // tvNoResult and btnSelectPrefecture are optional and stay null when the layout omits them, so
    // the fragment has to null-check both.
    target.tvNoResult = Utils.findOptionalViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    target.btnSelectPrefecture = Utils.findOptionalViewAsType(source, R.id.btnSelectPrefecture, "field 'btnSelectPrefecture'", TextView.class);
    target.rcvListMr = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rcvListMr'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditMrMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.btnChoseCompany = null;
    target.tvNoResult = null;
    target.btnSelectPrefecture = null;
    target.rcvListMr = null;

    // Detached through the saved view because btnChoseCompany is already null at this point.
    viewChoseCompany.setOnClickListener(null);
    viewChoseCompany = null;

    super.unbind();
  }
}
