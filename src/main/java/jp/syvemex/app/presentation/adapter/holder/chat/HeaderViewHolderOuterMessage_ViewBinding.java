/*
 * Looks up an optional header TextView by id in a row's view through ButterKnife's Utils helper,
 * on the UI thread.
 */
package jp.syvemex.app.presentation.adapter.holder.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class HeaderViewHolderOuterMessage_ViewBinding implements Unbinder {
  @UiThread
  public HeaderViewHolderOuterMessage_ViewBinding(HeaderViewHolderOuterMessage target,
      View source) {
    // Returns null when the layout lacks tv_header, and throws if that id holds a non-TextView.
    TextView tvHeader = Utils.findOptionalViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
