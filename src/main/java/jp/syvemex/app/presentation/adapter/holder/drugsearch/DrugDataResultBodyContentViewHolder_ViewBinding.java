/*
 * Binds twenty views of a DrugDataResultBodyContentViewHolder from one inflated view: a divider
 * line, a title row, a label list, plain-text and web content, a warning block, injection status
 * and condition texts, memo, quotation, notice and no-data texts, an injection content block with
 * replacement texts, and a load-more row. Every lookup tolerates a missing id, so a layout
 * containing only some of these ids still binds, leaving the rest null. unbind() nulls every field
 * in the same order and detaches the holder, and a second call throws.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.syvemex.app.R;

public final class DrugDataResultBodyContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), and null afterwards, which marks the binding as
   * spent.
   */
  private DrugDataResultBodyContentViewHolder holder;

  @UiThread
  public DrugDataResultBodyContentViewHolder_ViewBinding(DrugDataResultBodyContentViewHolder holder,
      View view) {
    this.holder = holder;

    // Uses plain findViewById, so vLine is null when the inflated layout has no view_line. Every
    // other field goes through Utils.findOptionalViewAsType with its field name.
    holder.vLine = view.findViewById(R.id.view_line);
    holder.rlTitle = Utils.findOptionalViewAsType(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    holder.tvTitle = Utils.findOptionalViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rcvLabel and wvContent are bound like the text views. findOptionalViewAsType checks each
    // found view against the requested class, so a TextView sitting at rcv_label would throw
    // IllegalStateException mentioning field 'rcvLabel'.
    holder.rcvLabel = Utils.findOptionalViewAsType(view, R.id.rcv_label, "field 'rcvLabel'", RecyclerView.class);
    holder.tvContent = Utils.findOptionalViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    holder.wvContent = Utils.findOptionalViewAsType(view, R.id.wv_content, "field 'wvContent'", WebView.class);
    holder.llWarning = Utils.findOptionalViewAsType(view, R.id.ll_warning, "field 'llWarning'", LinearLayout.class);
    holder.tvWarning = Utils.findOptionalViewAsType(view, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    holder.ivInjectionStatus = Utils.findOptionalViewAsType(view, R.id.iv_injection_status, "field 'ivInjectionStatus'", ImageView.class);
    holder.tvInjectionCondition = Utils.findOptionalViewAsType(view, R.id.tv_injection_condition, "field 'tvInjectionCondition'", TextView.class);
    holder.tvTargetCondition = Utils.findOptionalViewAsType(view, R.id.tv_target_condition, "field 'tvTargetCondition'", TextView.class);
    holder.tvMemo = Utils.findOptionalViewAsType(view, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    holder.tvQuotation = Utils.findOptionalViewAsType(view, R.id.tv_quotation, "field 'tvQuotation'", TextView.class);
    holder.tvNotice = Utils.findOptionalViewAsType(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    holder.tvNoData = Utils.findOptionalViewAsType(view, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The injection block and its two replacement texts are separate lookups over the whole view,
    // so the texts bind by their own ids even if cl_injection_content is absent.
    holder.clInjectionContent = Utils.findOptionalViewAsType(view, R.id.cl_injection_content, "field 'clInjectionContent'", ConstraintLayout.class);
    holder.tvReplacedInjection = Utils.findOptionalViewAsType(view, R.id.tv_replaced_injection, "field 'tvReplacedInjection'", TextView.class);
    holder.tvTargetReplacedInjection = Utils.findOptionalViewAsType(view, R.id.tv_target_replaced_injection, "field 'tvTargetReplacedInjection'", TextView.class);
    holder.rlLoadMoreInjection = Utils.findOptionalViewAsType(view, R.id.rl_load_more_injection, "field 'rlLoadMoreInjection'", RelativeLayout.class);
    holder.tvLoadMore = Utils.findOptionalViewAsType(view, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    DrugDataResultBodyContentViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Detaching the holder before nulling the fields makes this binding one-shot.
    this.holder = null;

    // Every field set in the constructor is cleared here, so a field added above also needs a
    // matching null assignment to release its view.
    holder.vLine = null;
    holder.rlTitle = null;
    holder.tvTitle = null;
    holder.rcvLabel = null;
    holder.tvContent = null;
    holder.wvContent = null;
    holder.llWarning = null;
    holder.tvWarning = null;
    holder.ivInjectionStatus = null;
    holder.tvInjectionCondition = null;
    holder.tvTargetCondition = null;
    holder.tvMemo = null;
    holder.tvQuotation = null;
    holder.tvNotice = null;
    holder.tvNoData = null;
    holder.clInjectionContent = null;
    holder.tvReplacedInjection = null;
    holder.tvTargetReplacedInjection = null;
    holder.rlLoadMoreInjection = null;
    holder.tvLoadMore = null;
  }
}
