/*
 * Binds a scheduled video message, layered on the attachment and common bindings. It binds the
 * thumbnail and play icon that plain video messages use, together with the schedule time label and
 * the edit and delete buttons. Unbind nulls these five fields and then hands off upward.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.chat.ImageMessageView;

public class BaseMessageScheduleVideoViewHolder_ViewBinding extends BaseMessageAttachmentViewHolder_ViewBinding {
  private BaseMessageScheduleVideoViewHolder target;

  @UiThread
  public BaseMessageScheduleVideoViewHolder_ViewBinding(BaseMessageScheduleVideoViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // The thumbnail is typed as ImageMessageView while the play icon needs only ImageView; a view
    // of another class under either id raises an error that names the field.
    target.imvThumb = Utils.findOptionalViewAsType(source, R.id.imv_thumb, "field 'imvThumb'", ImageMessageView.class);
    target.imvPlay = Utils.findOptionalViewAsType(source, R.id.imv_play, "field 'imvPlay'", ImageView.class);
    target.tv_schedule_time = Utils.findOptionalViewAsType(source, R.id.tv_schedule_time, "field 'tv_schedule_time'", TextView.class);
    target.btnEdit = Utils.findOptionalViewAsType(source, R.id.btnEdit, "field 'btnEdit'", ImageButton.class);
    target.btnDeleteSchedule = Utils.findOptionalViewAsType(source, R.id.btnDeleteSchedule, "field 'btnDeleteSchedule'", ImageButton.class);
  }

  @Override
  public void unbind() {
    BaseMessageScheduleVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvThumb = null;
    target.imvPlay = null;
    target.tv_schedule_time = null;
    target.btnEdit = null;
    target.btnDeleteSchedule = null;

    // Skipping this call would leave the container and common views still referenced by the
    // holder.
    super.unbind();
  }
}
