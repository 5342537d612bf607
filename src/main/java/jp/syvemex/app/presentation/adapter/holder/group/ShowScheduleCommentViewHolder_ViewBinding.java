/*
 * Binds the toggle row that shows or hides schedule comments, storing its container and label. It
 * also loads both label strings, so the holder can switch between them without reading resources
 * again. Both view lookups are optional and may leave null.
 */
package jp.syvemex.app.presentation.adapter.holder.group;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class ShowScheduleCommentViewHolder_ViewBinding implements Unbinder {
  private ShowScheduleCommentViewHolder target;

  @UiThread
  public ShowScheduleCommentViewHolder_ViewBinding(ShowScheduleCommentViewHolder target,
      View source) {
    this.target = target;

    target.layoutShowScheduleComment = Utils.findOptionalViewAsType(source, R.id.layout_show_schedule_comment, "field 'layoutShowScheduleComment'", RelativeLayout.class);
    target.txtShowScheduleComment = Utils.findOptionalViewAsType(source, R.id.txt_show_schedule_comment, "field 'txtShowScheduleComment'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The show and hide texts are loaded together at bind time and stay on the holder after
    // unbind.
    target.textShowScheduleComment = res.getString(R.string.AP3005_SHOW_SCHEDULE_COMMENT);
    target.textHideScheduleComment = res.getString(R.string.AP3005_HIDE_SCHEDULE_COMMENT);
  }

  @Override
  public void unbind() {
    ShowScheduleCommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutShowScheduleComment = null;
    target.txtShowScheduleComment = null;
  }
}
