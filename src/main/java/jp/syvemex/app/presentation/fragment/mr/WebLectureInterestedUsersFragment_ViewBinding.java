/*
 * Binds the fragment's empty-data label and user list, both optional, and clears them on unbind.
 * Either field is null when the layout lacks its id, so callers must check before use, though a
 * present view of the wrong class still makes binding throw.
 */
package jp.syvemex.app.presentation.fragment.mr;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class WebLectureInterestedUsersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WebLectureInterestedUsersFragment target;

  @UiThread
  public WebLectureInterestedUsersFragment_ViewBinding(WebLectureInterestedUsersFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvEmptyData = Utils.findOptionalViewAsType(source, R.id.text_empty_data, "field 'tvEmptyData'", TextView.class);
    target.rvUsers = Utils.findOptionalViewAsType(source, R.id.rvUsers, "field 'rvUsers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WebLectureInterestedUsersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.tvEmptyData = null;
    target.rvUsers = null;

    super.unbind();
  }
}
