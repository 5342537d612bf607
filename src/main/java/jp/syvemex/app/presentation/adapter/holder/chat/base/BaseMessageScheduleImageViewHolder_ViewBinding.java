/*
 * Binds a scheduled image message: the schedule time label, the edit and delete buttons and the
 * image view, added after the attachment containers and common views. Unbind clears the four
 * fields and then defers to the parent chain.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.chat.ImageMessageView;

public class BaseMessageScheduleImageViewHolder_ViewBinding extends BaseMessageAttachmentViewHolder_ViewBinding {
  private BaseMessageScheduleImageViewHolder target;

  @UiThread
  public BaseMessageScheduleImageViewHolder_ViewBinding(BaseMessageScheduleImageViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Any of these four fields may be null if the inflated layout omits the id, so holder code
    // must check before using them.
    target.tv_schedule_time = Utils.findOptionalViewAsType(source, R.id.tv_schedule_time, "field 'tv_schedule_time'", TextView.class);
    target.btnEdit = Utils.findOptionalViewAsType(source, R.id.btnEdit, "field 'btnEdit'", ImageButton.class);
    target.btnDeleteSchedule = Utils.findOptionalViewAsType(source, R.id.btnDeleteSchedule, "field 'btnDeleteSchedule'", ImageButton.class);
    target.image = Utils.findOptionalViewAsType(source, R.id.image_attachment, "field 'image'", ImageMessageView.class);
  }

  @Override
  public void unbind() {
    BaseMessageScheduleImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_schedule_time = null;
    target.btnEdit = null;
    target.btnDeleteSchedule = null;
    target.image = null;

    // Continues up through the attachment binding to the common message binding.
    super.unbind();
  }
}
