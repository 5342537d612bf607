/*
 * Binds the member list, member count, room name field and two buttons of the inner room edit
 * screen onto the fragment, on top of the parent binding. The delete and select staff buttons are
 * wired to deleteRoom and selectStaff through debouncing listeners. unbind clears the fields,
 * removes both listeners using the saved view references, and then calls the parent.
 */
package jp.syvemex.app.presentation.fragment.chat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.syvemex.app.R;
import jp.syvemex.app.presentation.fragment.BaseFragment_ViewBinding;

/**
 * It provides binding an element to a property.
 *
 */
public final class EditInnerMessageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EditInnerMessageFragment target;

  /**
   * Held separately from btnDeleteRoom so unbind can detach its listener after the fragment field
   * is cleared; viewSelectStaff serves the same role.
   */
  private View viewDeleteRoom;

  private View viewSelectStaff;

  @UiThread
  public EditInnerMessageFragment_ViewBinding(final EditInnerMessageFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rcvMember = Utils.findRequiredViewAsType(source, R.id.rcv_member, "field 'rcvMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_room, "field 'btnDeleteRoom' and method 'deleteRoom'");
    target.btnDeleteRoom = Utils.castView(view, R.id.btn_delete_room, "field 'btnDeleteRoom'", Button.class);
    viewDeleteRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteRoom();
      }
    });
    target.tvNumberMember = Utils.findRequiredViewAsType(source, R.id.tv_number_member, "field 'tvNumberMember'", TextView.class);
    // The field named tvRoomName is an EditText; the cast throws if edit_room_name is any other
    // type.
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.edit_room_name, "field 'tvRoomName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_select_staff, "field 'btnSelectStaff' and method 'selectStaff'");
    target.btnSelectStaff = Utils.castView(view, R.id.btn_select_staff, "field 'btnSelectStaff'", Button.class);
    viewSelectStaff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectStaff();
      }
    });
  }

  @Override
  public void unbind() {
    EditInnerMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMember = null;
    target.btnDeleteRoom = null;
    target.tvNumberMember = null;
    target.tvRoomName = null;
    target.btnSelectStaff = null;

    // Removing the listeners stops a late click from calling deleteRoom or selectStaff on a
    // fragment whose views are already torn down.
    viewDeleteRoom.setOnClickListener(null);
    viewDeleteRoom = null;
    viewSelectStaff.setOnClickListener(null);
    viewSelectStaff = null;

    super.unbind();
  }
}
