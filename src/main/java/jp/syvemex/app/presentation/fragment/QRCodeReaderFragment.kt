/*
 * Runs a continuous camera scanner that, on its first non-null result, shows the decoded text in a
 * toast, opens the main activity and finishes the current one. Scanning starts in onResume and
 * pauses in onPause. The fragment stays registered on EventBus from onCreate to onDestroy, and
 * each unhandled NavigationEvent toggles the start drawer.
 */
package jp.syvemex.app.presentation.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import butterknife.BindView
import com.google.zxing.ResultPoint
import com.google.zxing.integration.android.IntentIntegrator
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CompoundBarcodeView
import app.di.FragmentNavigator
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.presentation.activity.MainActivity
import event.NavigationEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A simple [Fragment] subclass.
 *
 */
class QRCodeReaderFragment : BaseFragment() {

    @BindView
    lateinit var btnClose: ImageView

    @BindView
    lateinit var barcodeView: CompoundBarcodeView

    @BindView
    lateinit var drawerLayout: DrawerLayout

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showQRCodeReader(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events are received for the whole life
        // of the fragment, not only while its view exists.
        registerEventBus(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_qr_code_reader, false, false)
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun startScanning() {
        IntentIntegrator.forSupportFragment(this)
        // Runs on every onResume, so the callback is set again each time before resume() restarts
        // the camera.
        barcodeView.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                // A null result is ignored and scanning continues.
                if (result == null) return
            // Show this message when the barcode has been read.
            Toast.makeText(
                context,
                "読み取り完了しました。\n" + result.text,
                Toast.LENGTH_LONG
            ).show()
                // Any non-null result leads here; its content is not checked before the main
                // activity opens.
                val intent = MainActivity.createIntent(activity, null)
                startActivity(intent)
                activity?.finish()
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {
            }
        })

        barcodeView.resume()
    }

    private fun stopScanning() {
        barcodeView.pause()
    }

    override fun onPause() {
        stopScanning()
        super.onPause()
    }

    override fun onResume() {
        startScanning()
        super.onResume()
    }

    private fun initView() {
        btnClose.setOnClickListener {
            activity?.finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSideMenuToogleEvent(navigationEvent: NavigationEvent) {
        // Only events not yet handled toggle the drawer: an open drawer closes and a closed one
        // opens. The event itself is left unchanged.
        if (!navigationEvent.isHandled) {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START)
            } else {
                drawerLayout.openDrawer(Gravity.START)
            }
        }
    }

    fun closeDrawerIfOpen() {
        // Does nothing when the drawer is already closed.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START)
        }
    }
}
