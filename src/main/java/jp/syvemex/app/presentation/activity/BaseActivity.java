package jp.syvemex.app.presentation.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.network.DeviceModes;
import jp.syvemex.app.R;
import jp.syvemex.app.presentation.widget.CommonAlertDialog;
import kotlin.Unit;

/**
 * Base of the app's screens (missing from the first commit; written from what its subclasses and the
 * reception fragments call): the permission prompt of the card screens, the hooks that run once the
 * permissions are granted, the card device's state hook, a finish that bypasses a subclass's own, and
 * bringing the app's task to the front.
 */
public abstract class BaseActivity extends AppCompatActivity implements DeviceModes.StateListener {

    /** Prompt type for the Bluetooth permissions: location, and from Android 12 scan and connect. */
    public static final int PERMISSION_BLUETOOTH = 1;
    /** Prompt type for the storage permissions. */
    public static final int PERMISSION_STORAGE = 2;

    private CommonAlertDialog permissionDialog;

    public boolean isPermissionDialogShown() {
        return permissionDialog != null && permissionDialog.isShowing();
    }

    /**
     * Explains why a permission is needed; OK asks for the permissions of [type] (the type is the
     * request code), Cancel only closes the prompt. Does nothing while a prompt is open.
     */
    public void showPermissionDialog(int type) {
        if (isPermissionDialogShown()) return;
        permissionDialog = new CommonAlertDialog(this, 2)
                .setContentRes(R.string.AP1143_REQUIRE_PERMISSION)
                .setYesLabelRes(R.string.COMMON_BTN_OK_ENG)
                .setCancelLabelRes(R.string.COMMON_BTN_CANCEL)
                .setCancelableOption(false)
                .setYesListener(dialog -> {
                    dismissPermissionDialog();
                    ActivityCompat.requestPermissions(this, permissionsOf(type), type);
                    return Unit.INSTANCE;
                })
                .setCancelListener(dialog -> {
                    dismissPermissionDialog();
                    return Unit.INSTANCE;
                });
        permissionDialog.show();
    }

    public void dismissPermissionDialog() {
        if (permissionDialog != null) permissionDialog.dismiss();
        permissionDialog = null;
    }

    private static String[] permissionsOf(int type) {
        if (type == PERMISSION_STORAGE) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) return;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }
        if (requestCode == PERMISSION_BLUETOOTH) {
            onLocationPermissionGranted();
        } else if (requestCode == PERMISSION_STORAGE) {
            onStoragePermissionGranted();
        }
    }

    /** Called once the Bluetooth (location) permissions asked for by the prompt are all granted. */
    public void onLocationPermissionGranted() {
    }

    /** Called once the storage permissions asked for by the prompt are all granted. */
    public void onStoragePermissionGranted() {
    }

    /** The card device went from [before] to [after] while running [func]; screens that show it override this. */
    @Override
    public void onStateChanged(DeviceModes.DeviceState before, DeviceModes.DeviceState after,
                               DeviceModes.DeviceFunction func) {
    }

    /** Asks the system to turn Bluetooth on when the device has it and it is off. */
    public void checkBluetoothState() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && !adapter.isEnabled()) {
            startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
    }

    /** Finishes with Activity's own finish, whatever a subclass does in its override. */
    public void superFinish() {
        super.finish();
    }

    /** Moves this screen's task, the app's, in front of other apps. */
    public void bringAppToFront() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) manager.moveTaskToFront(getTaskId(), 0);
    }
}
