/*
 * Butter Knife binding that gives GroupListViewHolder a string resource rather than any views, so
 * unbind has nothing to release.
 */
package jp.syvemex.app.presentation.adapter.holder.common;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import jp.syvemex.app.R;

public class GroupListViewHolder_ViewBinding implements Unbinder {
  @Deprecated
  @UiThread
  public GroupListViewHolder_ViewBinding(GroupListViewHolder target,
      View source) {
    // Only the view's context is needed, so this constructor hands off to the Context-based one.
    this(target, source.getContext());
  }

  @UiThread
  public GroupListViewHolder_ViewBinding(GroupListViewHolder holder, Context context) {
    // The string is resolved once, when the binding is created.
    holder.string99 = context.getResources().getString(R.string.AP3001_99);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
