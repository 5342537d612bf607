/*
 * Connects a WebMeetingFragment to the views of an inflated layout through Butter Knife. The
 * constructor looks up each required view by id and casts it where the field needs a specific
 * widget type. It then stores the view in the fragment, and for clickable views it installs a
 * debouncing listener that forwards the click to a fragment method. Clickable views are also kept
 * in private fields, so unbind can later detach their listeners. The superclass binding runs first
 * in the constructor and last in unbind, so base fields are bound before these and released after
 * them.
 */
package jp.syvemex.app.presentation.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.HackyProblematicViewPager;
import jp.syvemex.app.presentation.widget.webmeeting.WMContainerView;
import jp.syvemex.app.presentation.widget.webmeeting.loading.AVLoadingIndicatorView;

public final class WebMeetingFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the bound fragment; unbind sets it to null and uses that null to detect a second call.
   */
  private WebMeetingFragment target;

  /**
   * Each ClickView field keeps the view that got a listener, so unbind can clear it. btn_close and
   * btn_close_wm have no fragment field, so these fields are the only references to them.
   */
  private View rootClickView;

  private View imgPreviousClickView;

  private View imgNextClickView;

  private View btnVoiceClickView;

  private View btnVideoClickView;

  private View btnRecallClickView;

  private View btnCameraSwitchClickView;

  private View btnOnOffSubscriberClickView;

  private View btnCloseClickView;

  private View btnCloseWmClickView;

  @UiThread
  public WebMeetingFragment_ViewBinding(final WebMeetingFragment target, View source) {
    // Base bindings run first, so the inherited fields exist before this subclass binds its own.
    super(target, source);

    this.target = target;

    // Reused for every lookup that also gets a listener, because that view has to be both stored
    // in a fragment field and kept for unbind.
    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a missing view
    // fails at bind time instead of surfacing later as a null.
    view = Utils.findRequiredView(source, R.id.root, "field 'rootView' and method 'viewSubscriberOnClicked'");
    target.rootView = Utils.castView(view, R.id.root, "field 'rootView'", ViewGroup.class);
    rootClickView = view;
    // Clicks on the root container go to viewSubscriberOnClicked; the debouncing listener filters
    // out rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewSubscriberOnClicked();
      }
    });
    // Views bound without listeners are cast to the widget type their field declares; plain View
    // fields, such as viewToolbar, are stored without a cast.
    target.viewPublisher = Utils.findRequiredViewAsType(source, R.id.view_publisher, "field 'viewPublisher'", WMContainerView.class);
    target.viewToolbar = Utils.findRequiredView(source, R.id.view_toolbar, "field 'viewToolbar'");
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", LinearLayout.class);
    target.viewParentMembers = Utils.findRequiredViewAsType(source, R.id.view_parent_members, "field 'viewParentMembers'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.img_previous, "field 'imgPrevious' and method 'btnPreviousClicked'");
    // imgPrevious is a plain View field, so the lookup result is stored without a cast.
    target.imgPrevious = view;
    imgPreviousClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPreviousClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'btnNextClicked'");
    target.imgNext = view;
    imgNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNextClicked();
      }
    });
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.viewControl = Utils.findRequiredView(source, R.id.view_control, "field 'viewControl'");
    target.viewNotify = Utils.findRequiredView(source, R.id.view_notify, "field 'viewNotify'");
    target.imgOption = Utils.findRequiredViewAsType(source, R.id.btn_option, "field 'imgOption'", ImageView.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
    target.imgLoading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'imgLoading'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'btnVoiceOnClicked'");
    target.btnVoice = Utils.castView(view, R.id.btn_voice, "field 'btnVoice'", ImageView.class);
    btnVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnVoiceOnClicked();
      }
    });
    // The btn_cam id is bound to the btnVideo field and to the btnCamOnClicked handler, so
    // searching by one name will not find the others.
    view = Utils.findRequiredView(source, R.id.btn_cam, "field 'btnVideo' and method 'btnCamOnClicked'");
    target.btnVideo = Utils.castView(view, R.id.btn_cam, "field 'btnVideo'", ImageView.class);
    btnVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCamOnClicked();
      }
    });
    target.viewSubscriber = Utils.findRequiredViewAsType(source, R.id.view_subscriber, "field 'viewSubscriber'", WMContainerView.class);
    target.tvPageDocument = Utils.findRequiredViewAsType(source, R.id.tv_page_document, "field 'tvPageDocument'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_document, "field 'viewPager'", HackyProblematicViewPager.class);
    target.mouseContainer = Utils.findRequiredViewAsType(source, R.id.mouse_container, "field 'mouseContainer'", FrameLayout.class);
    // Unlike the other handlers, handleReloadSession receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.btn_re_call, "field 'btnRecall' and method 'handleReloadSession'");
    target.btnRecall = Utils.castView(view, R.id.btn_re_call, "field 'btnRecall'", ImageView.class);
    btnRecallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleReloadSession(p0);
      }
    });
    target.viewMessage = Utils.findRequiredView(source, R.id.view_message, "field 'viewMessage'");
    view = Utils.findRequiredView(source, R.id.btn_camera_switch, "field 'btnCameraSwitch' and method 'cameraSwitchChange'");
    target.btnCameraSwitch = Utils.castView(view, R.id.btn_camera_switch, "field 'btnCameraSwitch'", ImageView.class);
    btnCameraSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraSwitchChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOnOffSubscriber, "method 'onOffSubscriber'");
    // This view is cast to ImageButton rather than ImageView like the other buttons, so the layout
    // element must be an ImageButton or a subclass of it, or castView throws.
    target.btnOnOffSubscriber = Utils.castView(view, R.id.btnOnOffSubscriber, "field 'btnOnOffSubscriber'", ImageButton.class);
    btnOnOffSubscriberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOffSubscriber();
      }
    });
    // btn_close and btn_close_wm both trigger btnCloseOnClicked, and neither one is stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'btnCloseOnClicked'");
    btnCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCloseOnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_wm, "method 'btnCloseOnClicked'");
    btnCloseWmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCloseOnClicked();
      }
    });
  }

  /**
   * Throws if the bindings are already cleared. Otherwise it nulls each fragment view field,
   * detaches every listener installed by the constructor, and finishes with the superclass unbind.
   */
  @Override
  public void unbind() {
    WebMeetingFragment target = this.target;
    // A second call finds target null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the guard is already tripped even if a later step throws.
    this.target = null;

    // Dropping the fragment's references to the views means any use of them after unbind shows up
    // as a null.
    target.rootView = null;
    target.viewPublisher = null;
    target.viewToolbar = null;
    target.rvMembers = null;
    target.viewParentMembers = null;
    target.imgPrevious = null;
    target.imgNext = null;
    target.tvTitleToolbar = null;
    target.viewControl = null;
    target.viewNotify = null;
    target.imgOption = null;
    target.tvNotify = null;
    target.imgLoading = null;
    target.btnVoice = null;
    target.btnVideo = null;
    target.viewSubscriber = null;
    target.tvPageDocument = null;
    target.viewPager = null;
    target.mouseContainer = null;
    target.btnRecall = null;
    target.viewMessage = null;
    target.btnCameraSwitch = null;
    target.btnOnOffSubscriber = null;

    // Listeners are removed through the stored click views and not the fragment fields, because
    // those fields are already null and the two close buttons never had one.
    rootClickView.setOnClickListener(null);
    rootClickView = null;
    imgPreviousClickView.setOnClickListener(null);
    imgPreviousClickView = null;
    imgNextClickView.setOnClickListener(null);
    imgNextClickView = null;
    btnVoiceClickView.setOnClickListener(null);
    btnVoiceClickView = null;
    btnVideoClickView.setOnClickListener(null);
    btnVideoClickView = null;
    btnRecallClickView.setOnClickListener(null);
    btnRecallClickView = null;
    btnCameraSwitchClickView.setOnClickListener(null);
    btnCameraSwitchClickView = null;
    btnOnOffSubscriberClickView.setOnClickListener(null);
    btnOnOffSubscriberClickView = null;
    btnCloseClickView.setOnClickListener(null);
    btnCloseClickView = null;
    btnCloseWmClickView.setOnClickListener(null);
    btnCloseWmClickView = null;

    // Base bindings are released last, mirroring the order in the constructor.
    super.unbind();
  }
}
