/*
 * Binds the file name, size and type-icon views of a file message holder after the parent binding
 * has filled the common and container views. Unbind clears these fields and then hands off to the
 * parent, so teardown runs in the reverse order of the constructor.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.chat.TextViewMessage;

public class BaseMessageFileViewHolder_ViewBinding extends BaseMessageAttachmentViewHolder_ViewBinding {
  private BaseMessageFileViewHolder target;

  @UiThread
  public BaseMessageFileViewHolder_ViewBinding(BaseMessageFileViewHolder target, View source) {
    // The parent constructor must run first so the shared views are bound before the file views
    // are added.
    super(target, source);

    this.target = target;

    // Each of these views is looked up through Utils.findOptionalViewAsType, which is given the field name and expected
    // class, unlike the plain findViewById used for the optional containers.
    target.tvFileName = Utils.findOptionalViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextViewMessage.class);
    target.tvFileSize = Utils.findOptionalViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.imvFileType = Utils.findOptionalViewAsType(source, R.id.imv_file_type, "field 'imvFileType'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseMessageFileViewHolder target = this.target;
    // A second unbind fails here, before any parent field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.tvFileSize = null;
    target.imvFileType = null;

    super.unbind();
  }
}
