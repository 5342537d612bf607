/*
 * Shows the BLE usage guide, where Cancel clears the application's guide-showing flag and closes
 * the host activity, and Enable checks the location permissions, plus Bluetooth connect and scan
 * on Android 12 and later. The first Enable tap, tracked by the "IS_FIRST_REQUEST_PERMISSION"
 * preference, goes straight to CalendarCallback.onPermissionsGranted. Later taps go there only
 * when every listed permission passes the check; otherwise they open the system app-details page.
 * The presenter must be injected before onCreate attaches this view, since touching an unset
 * lateinit throws.
 */
package jp.syvemex.app.presentation.fragment.reception

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton

import contract.BLEUsageGuideView

import app.constants.PermissionChecker
import app.di.FragmentNavigator
import app.util.AppEnvironment
import app.util.getBooleanDefaultTrue
import app.util.setBooleanPref

import butterknife.BindView
import butterknife.OnClick

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.CalendarCallback
import jp.syvemex.app.presentation.activity.reception.BLEUsageGuideActivity
import jp.syvemex.app.presentation.fragment.BaseFragment

import reception.MessagePresenter

class BLEUsageGuideFragment : BaseFragment(), BLEUsageGuideView {
    @BindView(R.id.btnCancel)
    lateinit var btnCancel: AppCompatButton

    @BindView(R.id.btnEnable)
    lateinit var btnEnable: AppCompatButton

    @Inject
    lateinit var presenter: MessagePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflateView(R.layout.fragment_ble_usage_guide, true, false)
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showBLEUsageGuide(this)
    }

    @OnClick
    fun onClickBtnCancel() {
        AppEnvironment.application.setBleUsageGuideShowing(false)
        activity?.finish()
    }

    /** 設定画面開きに遷移するエントリポイント */
    @OnClick
    fun onClickBtnEnable() {
        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions only from API 31 (S), so
        // older devices check just the two location permissions.
        val permissionNames = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN,
            )
        } else {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        }

        // If the fragment has no activity, the tap does nothing.
        activity?.let { activity ->

            if (getBooleanDefaultTrue(activity, "IS_FIRST_REQUEST_PERMISSION")) {
                setBooleanPref(activity, "IS_FIRST_REQUEST_PERMISSION", false)

                CalendarCallback.onPermissionsGranted(this)
            } else {
                var needsAppSettings = false

                // The loop checks every permission without stopping early. One state other than 2
                // is enough to send the user to settings.
                permissionNames.forEach { permission ->
                    val permissionState = PermissionChecker.checkPermissionState(activity, permission)
                    if (2 != permissionState) {
                        needsAppSettings = true
                    }
                }

                if (!needsAppSettings) {
                    CalendarCallback.onPermissionsGranted(this)
                } else {
                    openAppSettings()
                }
            }
        }
    }

    /** Android端末の本体設定画面遷移アクション */
    private fun openAppSettings() {
        val intent =
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity?.packageName))

        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // Marking the host activity just before leaving lets it know on return that the user came
        // back from settings. The cast throws if the host is not a BLEUsageGuideActivity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        (activity as BLEUsageGuideActivity).setReturnedFromSettings(true)
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 1 is handled. An empty result array leaves the screen open, and only
        // the first grant entry decides whether the guide closes.
        if (requestCode != 1) return
        if (grantResults.count().let { it != 0 } && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            AppEnvironment.application.setBleUsageGuideShowing(false)
            activity?.finish()
        }
    }
}
