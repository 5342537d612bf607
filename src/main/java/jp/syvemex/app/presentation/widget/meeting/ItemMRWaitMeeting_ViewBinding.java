/*
 * Wires a meeting wait item's fields to the views of its layout and routes clicks on eleven views
 * to one handler, onBtnClicked, which receives the clicked view. The constructor runs on the UI
 * thread with the item's inflated view as source and throws if a required id is absent or has the
 * wrong type. unbind first nulls every bound field on the item, then strips each click listener,
 * and can succeed only once.
 */
package jp.syvemex.app.presentation.widget.meeting;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.SettingButton;

public final class ItemMRWaitMeeting_ViewBinding implements Unbinder {
  /**
   * The item being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ItemMRWaitMeeting target;

  /**
   * Each clickable view is stored here as well as on the item, because four of them (sb_call_mr,
   * sb_drug_mr, sb_chat_mr, fl_show_mr) have no field on the item, and unbind needs every one to
   * remove its listener.
   */
  private View tvNameCompanyView;

  private View sbCallMrCompanyView;

  private View tvNameAbbreviateCompanyView;

  private View tvNameMrView;

  private View imgBackFileView;

  private View imgNextFileView;

  private View tvReadMoreGreetingView;

  private View sbCallMrView;

  private View sbDrugMrView;

  private View sbChatMrView;

  private View flShowMrView;

  @UiThread
  public ItemMRWaitMeeting_ViewBinding(final ItemMRWaitMeeting target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found untyped once, so the same
    // instance can be cast into the item's field, saved for unbind and given its listener.
    View view;
    target.lnShowOfficeMr = Utils.findRequiredViewAsType(source, R.id.ln_show_office_mr, "field 'lnShowOfficeMr'", LinearLayout.class);
    // The description naming both field and method only shows up in the exception thrown when this
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_name_company, "field 'tvNameCompany' and method 'onBtnClicked'");
    // castView throws if the found view is not a TextView, so changing this view's type in the
    // layout also requires changing the field type.
    target.tvNameCompany = Utils.castView(view, R.id.tv_name_company, "field 'tvNameCompany'", TextView.class);
    tvNameCompanyView = view;
    // The debouncing listener drops a click that arrives before the re-enable step posted by the
    // previous click has run, so a fast double tap reaches onBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven clickable views share this handler, so onBtnClicked has to tell them apart
        // from the passed view, for example by its id.
        target.onBtnClicked(v);
      }
    });
    target.lnShowMr = Utils.findRequiredViewAsType(source, R.id.ln_show_mr, "field 'lnShowMr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sb_call_mr_company, "field 'sbCallMrCompany' and method 'onBtnClicked'");
    target.sbCallMrCompany = Utils.castView(view, R.id.sb_call_mr_company, "field 'sbCallMrCompany'", SettingButton.class);
    sbCallMrCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    // This is the only optional lookup in this binding: without v_avatar_container the field stays
    // null, while any other missing id makes the constructor throw.
    target.vAvatarContainer = Utils.findOptionalViewAsType(source, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout.class);
    target.imgAvatarMrMenu = Utils.findRequiredViewAsType(source, R.id.img_avatar_mr_menu, "field 'imgAvatarMrMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_name_abbreviate_company, "field 'tvNameAbbreviateCompany' and method 'onBtnClicked'");
    target.tvNameAbbreviateCompany = Utils.castView(view, R.id.tv_name_abbreviate_company, "field 'tvNameAbbreviateCompany'", TextView.class);
    tvNameAbbreviateCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name_mr, "field 'tvNameMr' and method 'onBtnClicked'");
    target.tvNameMr = Utils.castView(view, R.id.tv_name_mr, "field 'tvNameMr'", TextView.class);
    tvNameMrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    target.flListMrFile = Utils.findRequiredViewAsType(source, R.id.fl_list_mr_file, "field 'flListMrFile'", FrameLayout.class);
    target.vpListMrFile = Utils.findRequiredViewAsType(source, R.id.vp_list_mr_file, "field 'vpListMrFile'", ViewPager.class);
    // Untyped lookup, so the field receives a plain View and no cast check is made.
    target.viewListMrFile = Utils.findRequiredView(source, R.id.view_list_mr_file, "field 'viewListMrFile'");
    view = Utils.findRequiredView(source, R.id.img_back_file, "field 'imgBackFile' and method 'onBtnClicked'");
    target.imgBackFile = Utils.castView(view, R.id.img_back_file, "field 'imgBackFile'", ImageView.class);
    imgBackFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next_file, "field 'imgNextFile' and method 'onBtnClicked'");
    target.imgNextFile = Utils.castView(view, R.id.img_next_file, "field 'imgNextFile'", ImageView.class);
    imgNextFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    // These three field names differ from the ids they bind, so searching the code by id will not
    // lead to the fields.
    target.flWebviewQuariNo = Utils.findRequiredViewAsType(source, R.id.fl_webview_google_slide, "field 'flWebviewQuariNo'", RelativeLayout.class);
    target.webviewQuariNo = Utils.findRequiredViewAsType(source, R.id.webview_google_slide, "field 'webviewQuariNo'", WebView.class);
    target.tvWebviewQuariNoError = Utils.findRequiredViewAsType(source, R.id.tv_webview_google_slide_error, "field 'tvWebviewQuariNoError'", TextView.class);
    target.pbLoadingIframe = Utils.findRequiredViewAsType(source, R.id.pb_loading_iframe, "field 'pbLoadingIframe'", ProgressBar.class);
    target.imgThumbNail = Utils.findRequiredViewAsType(source, R.id.img_thumb_nail, "field 'imgThumbNail'", ImageView.class);
    target.rlMenuListMrFile = Utils.findRequiredViewAsType(source, R.id.rl_menu_list_mr_file, "field 'rlMenuListMrFile'", RelativeLayout.class);
    target.tvLockMr = Utils.findRequiredViewAsType(source, R.id.tv_lock_mr, "field 'tvLockMr'", TextView.class);
    target.rlBgLockMr = Utils.findRequiredViewAsType(source, R.id.rl_bg_lock_mr, "field 'rlBgLockMr'", RelativeLayout.class);
    target.imgMr = Utils.findRequiredViewAsType(source, R.id.img_mr, "field 'imgMr'", ImageView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.tvGreeting = Utils.findRequiredViewAsType(source, R.id.tv_greeting, "field 'tvGreeting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_read_more_greeting, "field 'tvReadMoreGreeting' and method 'onBtnClicked'");
    target.tvReadMoreGreeting = Utils.castView(view, R.id.tv_read_more_greeting, "field 'tvReadMoreGreeting'", TextView.class);
    tvReadMoreGreetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    target.lnViewMenuBottomOption = Utils.findRequiredViewAsType(source, R.id.ln_view_menu_bottom_option, "field 'lnViewMenuBottomOption'", LinearLayout.class);
    target.lnGreeting = Utils.findRequiredViewAsType(source, R.id.ln_greeting, "field 'lnGreeting'", LinearLayout.class);
    target.lineItemChild = Utils.findRequiredView(source, R.id.line_item_child, "field 'lineItemChild'");
    target.lineItemParent = Utils.findRequiredView(source, R.id.line_item_parent, "field 'lineItemParent'");
    target.viewRadius = Utils.findRequiredView(source, R.id.view_radius, "field 'viewRadius'");
    // These four views carry only the click handler and get no field on the item, so after binding
    // they are reachable only through the private fields here.
    view = Utils.findRequiredView(source, R.id.sb_call_mr, "method 'onBtnClicked'");
    sbCallMrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_drug_mr, "method 'onBtnClicked'");
    sbDrugMrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_chat_mr, "method 'onBtnClicked'");
    sbChatMrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_show_mr, "method 'onBtnClicked'");
    flShowMrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any other work, so a
    // repeated call finds null and throws rather than running the cleanup twice.
    ItemMRWaitMeeting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the item that touches these fields sees null, so it must not run
    // past unbind.
    target.lnShowOfficeMr = null;
    target.tvNameCompany = null;
    target.lnShowMr = null;
    target.sbCallMrCompany = null;
    target.vAvatarContainer = null;
    target.imgAvatarMrMenu = null;
    target.tvNameAbbreviateCompany = null;
    target.tvNameMr = null;
    target.flListMrFile = null;
    target.vpListMrFile = null;
    target.viewListMrFile = null;
    target.imgBackFile = null;
    target.imgNextFile = null;
    target.flWebviewQuariNo = null;
    target.webviewQuariNo = null;
    target.tvWebviewQuariNoError = null;
    target.pbLoadingIframe = null;
    target.imgThumbNail = null;
    target.rlMenuListMrFile = null;
    target.tvLockMr = null;
    target.rlBgLockMr = null;
    target.imgMr = null;
    target.tvTimeEnd = null;
    target.tvGreeting = null;
    target.tvReadMoreGreeting = null;
    target.lnViewMenuBottomOption = null;
    target.lnGreeting = null;
    target.lineItemChild = null;
    target.lineItemParent = null;
    target.viewRadius = null;

    // Each anonymous listener captured the item. Removing them stops the views from keeping the
    // item reachable or calling onBtnClicked after unbind.
    tvNameCompanyView.setOnClickListener(null);
    tvNameCompanyView = null;
    sbCallMrCompanyView.setOnClickListener(null);
    sbCallMrCompanyView = null;
    tvNameAbbreviateCompanyView.setOnClickListener(null);
    tvNameAbbreviateCompanyView = null;
    tvNameMrView.setOnClickListener(null);
    tvNameMrView = null;
    imgBackFileView.setOnClickListener(null);
    imgBackFileView = null;
    imgNextFileView.setOnClickListener(null);
    imgNextFileView = null;
    tvReadMoreGreetingView.setOnClickListener(null);
    tvReadMoreGreetingView = null;
    // Handler-only views are cleared the same way, since their listener is the only link this
    // binding left on them.
    sbCallMrView.setOnClickListener(null);
    sbCallMrView = null;
    sbDrugMrView.setOnClickListener(null);
    sbDrugMrView = null;
    sbChatMrView.setOnClickListener(null);
    sbChatMrView = null;
    flShowMrView.setOnClickListener(null);
    flShowMrView = null;
  }
}
