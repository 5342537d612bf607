/*
 * Binds a scheduled text message: the message text, the schedule time label and the edit and
 * delete buttons. It extends the common message binding directly, so no layoutContent or
 * layoutInfo lookup happens for this holder.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.chat.TextViewMessage;

public class BaseMessageScheduleTextViewHolder_ViewBinding extends BaseMessageViewHolder_ViewBinding {
  private BaseMessageScheduleTextViewHolder target;

  @UiThread
  public BaseMessageScheduleTextViewHolder_ViewBinding(BaseMessageScheduleTextViewHolder target,
      View source) {
    // Fills the common views before the schedule-specific ones; both levels write into the same
    // target object.
    super(target, source);

    this.target = target;

    // The message text and the three schedule views are all looked up through Utils.findOptionalViewAsType.
    target.tvMessage = Utils.findOptionalViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextViewMessage.class);
    target.tv_schedule_time = Utils.findOptionalViewAsType(source, R.id.tv_schedule_time, "field 'tv_schedule_time'", TextView.class);
    target.btnEdit = Utils.findOptionalViewAsType(source, R.id.btnEdit, "field 'btnEdit'", ImageButton.class);
    target.btnDeleteSchedule = Utils.findOptionalViewAsType(source, R.id.btnDeleteSchedule, "field 'btnDeleteSchedule'", ImageButton.class);
  }

  @Override
  public void unbind() {
    BaseMessageScheduleTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later unbind on this instance fail the null check above.
    this.target = null;

    target.tvMessage = null;
    target.tv_schedule_time = null;
    target.btnEdit = null;
    target.btnDeleteSchedule = null;

    super.unbind();
  }
}
