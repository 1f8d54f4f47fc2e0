/*
 * Drives the home screen: a start button toggles the view model's started state, and a dropdown
 * lets the user pick a car background. When not yet started, the button first requests location
 * permission; when started, it clears the last location instead. Each background pick goes through
 * checkVipOrWatchAd, which runs it directly for VIP users or when a_2.b() is true, and otherwise
 * goes through a reward ad or a VIP dialog. A confirmed pick is stored in the view model and in
 * preferences, while each bgResId change is drawn into homeCarBg by Glide at that view's size.
 * onResume and onPause attach and detach the shared GyroscopeTiltListener for this fragment's
 * activity.
 */
package com.dranoren.carsick.module.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.SimpleAdapter
import androidx.lifecycle.MutableLiveData
import app.image.FitBitmapTransform
import app.image.GyroscopeTiltListener
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User
import com.welsalia.common.util.a_2
import com.welsalia.permission.PermissionHelper
import com.welsalia.topon.module.interstitial.InterstitialAdHelper2
import com.welsalia.topon.module.reward.d_2
import com.amap.api.location.AMapLocation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dranoren.carsick.R
import com.dranoren.carsick.databinding.DialogSwitchBgVipBinding
import com.dranoren.carsick.databinding.FragmentHomeBinding
import com.dranoren.carsick.module.base.MYBaseFragment
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.bindDialog
import kotlin.jvm.internal.Ref
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import popup.PopupWindowHolder
import popup.PopupWindowInfo
import util.PrefsUtil
import util.PixelUtil

class HomeFragment : MYBaseFragment<FragmentHomeBinding, HomeViewModel>() {

    private val homeViewModel by viewModel<HomeViewModel>()

    override fun shouldShowToolbar(): Boolean = false

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    /**
     * When not started, asks for both location permissions with the explanation and denial
     * messages, passing PermissionDeniedLambda and MarkStartedLambda as the outcomes; when
     * started, clears locationState and sets isStarted to false.
     */
    private class LocationPermissionAction(private val fragment: HomeFragment) {
        operator fun invoke() {
            // isStarted must already hold a value, because the !! throws on null.
            val isStarted = fragment.getViewModel().isStarted.value!!
            if (!isStarted) {
                PermissionHelper.request(
                    fragment,
                    listOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    "为了获取车辆的实时信息，需要您打开位置权限。每启动一次即获取一次定位信息，是为了获取当前更精确的信息并计算出当前车辆的实时速度。",
                    "您拒绝了定位权限，将无法获取车辆实时数据",
                    PermissionDeniedLambda(fragment),
                    MarkStartedLambda(fragment),
                    8
                )
            } else {
                (fragment.getViewModel().locationState as MutableLiveData<AMapLocation?>).value = null
                fragment.getViewModel().isStarted.value = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Mark the gyroscope views of the resumed activity as active and start listening to the gyroscope
        val observer = GyroscopeTiltListener.SingletonHolder.instance
        val activity: Activity = requireActivity()
        // Every view whose hosting activity is in the active set is set true, so views of other
        // still-registered activities are re-enabled too, not only this activity's views.
        val activities = observer.activities
        activities.add(activity)
        val views = observer.enabledViews
        for (gyroscopeView in views.keys) {
            for (registered in activities) {
                if (GyroscopeTiltListener.findActivity(gyroscopeView) === registered) {
                    views[gyroscopeView] = true
                }
            }
        }
        // The sensor manager is fetched lazily and then reused while it is non-null; onPause
        // clears it, so each resume fetches it again.
        if (observer.sensorManager == null) {
            observer.sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        }
        val sensorManager = observer.sensorManager
        if (sensorManager != null) {
            val gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
            sensorManager.registerListener(observer, gyroscope, SensorManager.SENSOR_DELAY_GAME)
            // lastTimestamp is reset to 0 on every registration, so the value from before the last
            // pause is not kept.
            observer.lastTimestamp = 0L
        }
    }

    override fun onPause() {
        super.onPause()
        // Deactivate the gyroscope views of the paused activity and stop listening to the gyroscope
        val observer = GyroscopeTiltListener.SingletonHolder.instance
        val activity = requireActivity()
        // Only this activity leaves the active set, and only views hosted by it are switched off.
        observer.activities.remove(activity)
        val views = observer.enabledViews
        for (gyroscopeView in views.keys) {
            if (GyroscopeTiltListener.findActivity(gyroscopeView) === activity) {
                views[gyroscopeView] = false
            }
        }
        // Unregisters the listener from all sensors and drops the manager reference, so onResume
        // must have set the manager before this runs.
        observer.sensorManager!!.unregisterListener(observer)
        observer.sensorManager = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Giving the binding the view lifecycle owner ties its LiveData-driven bindings to the
        // view rather than the fragment.
        mViewBinding.vm = getViewModel()
        mViewBinding.lifecycleOwner = viewLifecycleOwner

        mViewBinding.start.setOnClickListener { LocationPermissionAction(this).invoke() }

        // Maps each background entry's "name" value to R.id.title; the adapter is built once per
        // view and reused by every popup.
        val adapter = ScaledSimpleAdapter(
            requireContext(),
            getViewModel().backgrounds,
            arrayOf("name"),
            intArrayOf(R.id.title)
        )

        // Observing inside post delays the first load until homeCarBg has been laid out, so
        // CarBackgroundLoader reads its real width and height instead of 0.
        mViewBinding.homeCarBg.post {
            getViewModel().bgResId.observe(viewLifecycleOwner, LiveDataObserverAdapter(CarBackgroundLoader(this)))
        }

        mViewBinding.spinner2.setOnClickListener {
            BackgroundPopupShower(this, adapter).invoke(it)
        }
    }

    /**
     * Runs [onclick] for VIP users; otherwise asks the user to watch a reward ad
     * or shows the VIP dialog, depending on the remote switches.
     */
    fun checkVipOrWatchAd(onclick: () -> Unit) {
        // A user whose mStatus is true counts as VIP; a null user does not.
        val user: User? = AhzyGlobalLiveData.AhzyUserLiveData.value
        if ((user != null && user.mStatus) || a_2.b()) {
            onclick.invoke()
            return
        }
        // With this switch on, onclick is handed to RewardAdCallback together with the reward ad,
        // and no dialog is shown.
        if (a_2.a("home_only_watch_ad")) {
            val activity = requireActivity()
            d_2.a(d_2(activity, this, RewardAdCallback(onclick, null)), "YOUR_TOPON_REWARD_PLACEMENT_ID")
            return
        }
        // The dialog is configured by VipDialogSetup, and the interstitial action is attached only
        // when the switch is on, before dialog.l(this) is called.
        val dialog = bindDialog<DialogSwitchBgVipBinding>(VipDialogSetup(onclick, this))
        if (a_2.a("show_inter_when_close_vip_dialog")) {
            dialog.s = CloseInterstitialAction(dialog, this)
        }
        dialog.l(this)
    }

    private class VipDialogSetup(
        private val onclick: () -> Unit,
        private val fragment: HomeFragment
    ) : (CommonBindDialog<DialogSwitchBgVipBinding>) -> Unit {
        /**
         * Sets the dialog layout and passes onclick to BindDialogButtonsLambda.
         */
        override fun invoke(dialog: CommonBindDialog<DialogSwitchBgVipBinding>) {
            dialog.E = R.layout.dialog_switch_bg_vip
            dialog.D = BindDialogButtonsLambda(fragment, dialog, onclick)
        }
    }

    private class CloseInterstitialAction(
        private val dialog: CommonBindDialog<DialogSwitchBgVipBinding>,
        private val fragment: HomeFragment
    ) : () -> Unit {
        override fun invoke() {
            // The dialog's activity hosts the interstitial, so this needs the dialog to still be
            // attached.
            val activity = dialog.requireActivity()
            InterstitialAdHelper2(activity, fragment, null).a("YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID", null, null)
        }
    }

    internal class CarBackgroundLoader(private val fragment: HomeFragment) : (Int?) -> Unit {
        /**
         * Width and height are read on each call, so every new resource id is transformed to the
         * view's current size, and all versions are cached on disk.
         */
        override fun invoke(resId: Int?) {
            val homeCarBg = fragment.mViewBinding.homeCarBg
            val width = homeCarBg.width
            val height = homeCarBg.height

            Glide.with(fragment)
                .load(resId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions().transform(FitBitmapTransform(width, height)))
                .into(homeCarBg)
        }
    }

    private class BackgroundPopupShower(
        private val fragment: HomeFragment,
        private val adapter: ScaledSimpleAdapter
    ) {
        /**
         * Builds a new vertical list on each click, with one row per adapter item.
         */
        operator fun invoke(view: View) {
            val layout = LinearLayout(fragment.context)
            layout.orientation = LinearLayout.VERTICAL
            layout.setBackgroundResource(R.drawable.shap_green)

            for (i in 0 until adapter.count) {
                // A null convertView means each row is newly inflated, with layout as its parent.
                val createView = adapter.getView(i, null, layout)
                layout.addView(createView)
            }

            // Row listeners capture this reference before the popup exists; it is filled only
            // after showAsDropDown, and the handlers read it when they are clicked.
            val popup = Ref.ObjectRef<PopupWindowHolder?>()

            for (i in 0 until adapter.count) {
                // Each row captures its index, so tapping row 2 stores bgPosition 2 once
                // checkVipOrWatchAd runs the action.
                layout.getChildAt(i).setOnClickListener {
                    fragment.checkVipOrWatchAd(BackgroundSelectAction(fragment, i, popup))
                }
            }

            // Only the first row is widened to the anchor's width; the WRAP_CONTENT popup then
            // becomes at least that wide.
            PopupWidthSetter(layout, view).invoke()

            val popupWindow = PopupWindow(
                layout,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            popupWindow.isOutsideTouchable = true

            // The popup opens directly below the tapped spinner view.
            popup.element = PopupWindowHolder(popupWindow, intArrayOf(0, 0)).apply {
                this.popupWindow.showAsDropDown(view)
            }
        }
    }

    private class PopupWidthSetter(private val layout: LinearLayout, private val view: View) {
        /**
         * Needs at least one row, since it reads and resizes child 0.
         */
        operator fun invoke() {
            val layoutParams = layout.getChildAt(0).layoutParams

            if (layoutParams == null) {
                throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            }
            layoutParams.width = view.width
            layout.getChildAt(0).layoutParams = layoutParams
        }
    }

    private class BackgroundSelectAction(
        private val fragment: HomeFragment,
        private val position: Int,
        private val popup: Ref.ObjectRef<PopupWindowHolder?>
    ) : () -> Unit {
        override fun invoke() {
            // The position is written to the view model and then saved under "bgPosition"; the
            // popup is dismissed only if its holder is already set.
            fragment.getViewModel().bgPosition.value = position
            PrefsUtil.putInt(fragment.requireContext(), "bgPosition", position)
            val element: PopupWindowInfo? = popup.element
            if (element != null) {
                element.popupWindow.dismiss()
            }
        }
    }

    // Adapter whose items have a fixed height
    private class ScaledSimpleAdapter(
        context: Context,
        data: List<out Map<String, Any?>>,

        from: Array<String>,
        to: IntArray
    ) : SimpleAdapter(context, data, R.layout.item_menu2, from, to) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Get the standard view, letting the adapter inflate the layout (item_menu2.xml)
            val view = super.getView(position, convertView, parent)

            // Layout params exist only because callers pass a parent when inflating; with a null
            // parent the inflated view has none, and this throws.
            val params = view.layoutParams
            if (params == null) {
                throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            }
            // Fixed item height of 25dp
            val targetHeight = PixelUtil.dip2pxInt(GlobalContext.get().get<Context>(), 25)
            params.height = targetHeight

            // Apply the new parameters to the view
            view.layoutParams = params

            return view
        }
    }
}
