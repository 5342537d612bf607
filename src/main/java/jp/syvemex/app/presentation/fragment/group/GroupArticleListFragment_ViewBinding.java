/*
 * Binds the article list layout into a GroupArticleListFragment and clears it on unbind().
 * settingView, memberView, tvNoArticle and btnNewArticle are required. fabCreate and tvNoGroupName
 * are optional and can stay null when the inflated layout lacks them. unbind() nulls all six
 * fields before handing on to the base binding's unbind, and throws if called a second time.
 */
package jp.syvemex.app.presentation.fragment.group;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentasion.widget.CircleCreateButton;
import jp.syvemex.app.presentation.fragment.BaseGroupArticleFragment_ViewBinding;
import jp.syvemex.app.presentation.widget.SettingView;
import jp.syvemex.app.presentation.widget.listmemberview.ListMemberView;

public final class GroupArticleListFragment_ViewBinding extends BaseGroupArticleFragment_ViewBinding {
  private GroupArticleListFragment fragment;

  @UiThread
  public GroupArticleListFragment_ViewBinding(GroupArticleListFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;
    // The create button is optional, so fragment code that shows or hides it has to check for null
    // first.
    fragment.fabCreate = Utils.findOptionalViewAsType(source, R.id.fab_create_article, "field 'fabCreate'", CircleCreateButton.class);
    fragment.settingView = Utils.findRequiredViewAsType(source, R.id.setting_view, "field 'settingView'", SettingView.class);
    fragment.memberView = Utils.findRequiredViewAsType(source, R.id.member_view, "field 'memberView'", ListMemberView.class);
    fragment.tvNoArticle = Utils.findRequiredViewAsType(source, R.id.tv_no_article, "field 'tvNoArticle'", TextView.class);
    fragment.btnNewArticle = Utils.findRequiredViewAsType(source, R.id.btn_new_article, "field 'btnNewArticle'", Button.class);
    // tvNoGroupName is also optional; a layout without tv_no_group_name leaves it null instead of
    // failing construction.
    fragment.tvNoGroupName = Utils.findOptionalViewAsType(source, R.id.tv_no_group_name, "field 'tvNoGroupName'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupArticleListFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.fabCreate = null;
    fragment.settingView = null;
    fragment.memberView = null;
    fragment.tvNoArticle = null;
    fragment.btnNewArticle = null;
    fragment.tvNoGroupName = null;
    super.unbind();
  }
}
