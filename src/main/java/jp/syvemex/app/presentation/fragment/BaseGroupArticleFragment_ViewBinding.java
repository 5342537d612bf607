/*
 * Adds the bindings for a group article screen on top of the base ones: a content list, a
 * no-connection message, a pin control and a loading panel, all cleared again on unbind.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.PinGroupView;

public class BaseGroupArticleFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseGroupArticleFragment groupArticleFragment;

  @UiThread
  public BaseGroupArticleFragment_ViewBinding(BaseGroupArticleFragment groupArticleFragment,
      View source) {
    super(groupArticleFragment, source);
    this.groupArticleFragment = groupArticleFragment;

    groupArticleFragment.rvContent = Utils.findOptionalViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // The only required view here: without this id the constructor throws, while the other three
    // fields may be null.
    groupArticleFragment.tvNoConnection = Utils.findRequiredViewAsType(source, R.id.tv_no_connection, "field 'tvNoConnection'", TextView.class);
    groupArticleFragment.btnPin = Utils.findOptionalViewAsType(source, R.id.btn_pin, "field 'btnPin'", PinGroupView.class);
    groupArticleFragment.llLoading = Utils.findOptionalViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseGroupArticleFragment groupArticleFragment = this.groupArticleFragment;
    if (groupArticleFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.groupArticleFragment = null;

    // Own fields are cleared first; super.unbind then clears the base fields of the same fragment,
    // so one unbind call releases the whole chain.
    groupArticleFragment.rvContent = null;
    groupArticleFragment.tvNoConnection = null;
    groupArticleFragment.btnPin = null;
    groupArticleFragment.llLoading = null;

    super.unbind();
  }
}
