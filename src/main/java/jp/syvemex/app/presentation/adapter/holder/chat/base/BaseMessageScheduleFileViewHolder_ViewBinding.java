/*
 * Binds a scheduled file message on top of the attachment containers. It binds the same file name,
 * size and icon views as a plain file message, plus the schedule time label and the edit and
 * delete buttons. Unbind nulls all six fields and then runs the parent unbind.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.chat.TextViewMessage;

public class BaseMessageScheduleFileViewHolder_ViewBinding extends BaseMessageAttachmentViewHolder_ViewBinding {
  private BaseMessageScheduleFileViewHolder target;

  @UiThread
  public BaseMessageScheduleFileViewHolder_ViewBinding(BaseMessageScheduleFileViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup returns null when the layout has no such id, and it fails with the quoted field
    // name when the view found has a different class.
    target.tvFileName = Utils.findOptionalViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextViewMessage.class);
    target.tvFileSize = Utils.findOptionalViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.imvFileType = Utils.findOptionalViewAsType(source, R.id.imv_file_type, "field 'imvFileType'", ImageView.class);
    target.tv_schedule_time = Utils.findOptionalViewAsType(source, R.id.tv_schedule_time, "field 'tv_schedule_time'", TextView.class);
    target.btnEdit = Utils.findOptionalViewAsType(source, R.id.btnEdit, "field 'btnEdit'", ImageButton.class);
    target.btnDeleteSchedule = Utils.findOptionalViewAsType(source, R.id.btnDeleteSchedule, "field 'btnDeleteSchedule'", ImageButton.class);
  }

  @Override
  public void unbind() {
    BaseMessageScheduleFileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.tvFileSize = null;
    target.imvFileType = null;
    target.tv_schedule_time = null;
    target.btnEdit = null;
    target.btnDeleteSchedule = null;

    // Runs last, so the common fields are cleared only after this level has released its target.
    super.unbind();
  }
}
