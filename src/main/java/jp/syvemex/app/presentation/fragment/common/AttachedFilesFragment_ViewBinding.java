/*
 * Binds the attached-file list, the empty-state container and its image into an
 * AttachedFilesFragment, then clears them in unbind. The list uses an optional lookup while the
 * other two are required. So the fragment must cope with rvAttachFile being null when the layout
 * lacks that id, whereas a missing empty-state view makes construction throw.
 */
package jp.syvemex.app.presentation.fragment.common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

public final class AttachedFilesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AttachedFilesFragment target;

  @UiThread
  public AttachedFilesFragment_ViewBinding(AttachedFilesFragment target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookup returns null instead of throwing, so rvAttachFile may be null for some
    // layouts.
    target.rvAttachFile = Utils.findOptionalViewAsType(source, R.id.rv_attach_file, "field 'rvAttachFile'", RecyclerView.class);
    target.llNoItem = Utils.findRequiredViewAsType(source, R.id.ll_no_item, "field 'llNoItem'", LinearLayout.class);
    target.imvNoAttachment = Utils.findRequiredViewAsType(source, R.id.imv_no_attachment, "field 'imvNoAttachment'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    AttachedFilesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.rvAttachFile = null;
    target.llNoItem = null;
    target.imvNoAttachment = null;

    super.unbind();
  }
}
