package com.brasaren.smartwater.provisioning

import android.Manifest
import android.app.Activity
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.smartwater.R
import com.brasaren.smartwater.standin.Account
import com.brasaren.smartwater.standin.SetupDevice
import com.brasaren.smartwater.standin.StandIn
import com.brasaren.smartwater.start.AppHost
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.StreamConfigurationMapBuilder

/** The set-up part's steps a user takes from the launcher: sign in, the devices tab, "add device", a device type. */
class ProvStart(val standIn: StandIn) {
    companion object { private var emails = 0 }

    /** Ann's e-mail in this test, one no other test used: the tests of a class share one stand-in. */
    val email = "ann${++emails}@example.com"
    val app = RuntimeEnvironment.getApplication()
    lateinit var account: Account
    lateinit var main: FragmentActivity
    /** The activity whose window (and dialogs) [view], [click] and [texts] look at; MainActivity unless set. */
    var screen: Activity
        get() = otherScreen ?: main
        set(value) { otherScreen = if (::main.isInitialized && value === main) null else value }
    private var otherScreen: Activity? = null

    /** Starts the launcher on a fresh install (the phone on no device's access point), signs [email] in on the sign-in screen and follows it to MainActivity at the home tab. */
    fun signIn(email: String = this.email, password: String = "Secret123!", existing: Boolean = false): ProvStart {
        account = if (existing) standIn.accounts.find(email)!! else standIn.accounts.add(email, password, "Ann", "Lee")
        standIn.accessPoints.current = null
        val auth = AppHost.launch(app)
        screen = auth
        type(R.id.input_username, email)
        type(R.id.input_password, password)
        click(R.id.btn_login)
        var started: Activity? = null
        assertTrue("MainActivity at home; shows ${texts()}", AppHost.runUntil {
            started = shadowOf(auth).nextStartedActivity?.let { AppHost.start(it) } ?: started
            (started as? FragmentActivity)?.let { runCatching { nav(it).currentDestination?.id }.getOrNull() } == R.id.navigation_home
        })
        main = started as FragmentActivity
        otherScreen = null
        return this
    }

    /** The devices tab, its + (a toolbar action) and the sheet's "add device", then the row of [type] ("vak", "nab", "hyd", "flo", "puk"). */
    fun addDevice(type: String): ProvStart {
        click(R.id.navigation_devices)
        fun plus(v: View): View? = (v as? ActionMenuItemView)?.takeIf { it.itemData.itemId == R.id.menu_add }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { plus(g.getChildAt(it)) } }
        assertTrue("+ shown", AppHost.runUntil { plus(main.window.decorView)?.isShown == true })
        AppHost.tap(plus(main.window.decorView)!!)
        click(R.id.tv_add_device)
        await(R.id.deviceTypeListDialogFragment)
        val list = awaitView(R.id.list) as RecyclerView
        val row = listOf("vak", "nab", "hyd", "flo", "puk").indexOf(type)
        list.scrollToPosition(row)
        assertTrue(AppHost.runUntil { list.findViewHolderForAdapterPosition(row) != null })
        AppHost.tap(list.findViewHolderForAdapterPosition(row)!!.itemView)
        return this
    }

    /** The set-up screen of [type]: its steps shown once the user is loaded. */
    fun openSetup(type: String): ProvStart {
        addDevice(type)
        await(R.id.baseProvisioningFragment)
        awaitText(string(R.string.register_your_device))
        return this
    }

    fun tapStep(title: Int) = clickRow(R.id.rv_steps, string(title))

    /** Step 1 by typing the serial number ("can't scan" on the QR screen). */
    fun enterSerial(serialNumber: String) {
        tapStep(R.string.register_your_device)
        await(R.id.qrCodeFragment)
        click(R.id.tv_manual_serial_number)
        await(R.id.serialNumberFragment)
        type(R.id.input_serial_number, serialNumber)
        click(R.id.fab_next)
    }

    /** The warranty form (name and e-mail come from the account): zip code, birth year from the picker, Next. */
    fun fillWarranty(zipCode: String) {
        await(R.id.deviceWarrantyFragment)
        awaitText(account.email)
        type(R.id.input_zip_code, zipCode)
        click(R.id.input_birth_year)
        await(R.id.yearPickerDialogFragment)
        click(R.id.btn_ok)
        await(R.id.deviceWarrantyFragment)
        click(R.id.fab_next)
    }

    /** Past the warranty's confirmation to the name form: [nickname] typed, Next. */
    fun nameDevice(nickname: String) {
        await(R.id.deviceWarrantyConfirmationFragment)
        click(R.id.btn_customize_device)
        await(R.id.customizeDeviceFragment)
        type(R.id.input_nickname, nickname)
        click(R.id.fab_next)
    }

    /** Step 1 through to the name: serial, warranty, confirmation, nickname, the home's [street] typed where asked (a controller); back at the steps. */
    fun register(serialNumber: String, nickname: String, street: String? = null) {
        enterSerial(serialNumber)
        fillWarranty("60601")
        nameDevice(nickname)
        if (street != null) {
            await(R.id.extraLocationInfoFragment)
            click(R.id.tv_enter_manually)
            type(R.id.input_street_address, street)
            click(R.id.btn_continue)
        }
        await(R.id.baseProvisioningFragment)
    }

    /** Step 2 opens the installation guide; the user comes back to the steps. */
    fun install(): android.content.Intent {
        tapStep(R.string.install_your_device)
        var guide: android.content.Intent? = null
        assertTrue(AppHost.runUntil { guide = shadowOf(main).nextStartedActivity; guide != null })
        return guide!!
    }

    /** The phone joins [device]'s access point (location permission granted, its Wi-Fi network named [ssid], by default with the app's prefix). */
    fun joinAccessPoint(device: SetupDevice, ssid: String = string(R.string.moen_ssid_prefix) + "-" + device.serialNumber.takeLast(4)) {
        standIn.accessPoints.current = device
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
    }

    /** Steps 1-3 of [device] ([type]): registered as [nickname], installed, sent to the home network with [password]. */
    fun setUp(type: String, device: SetupDevice, nickname: String, password: String) {
        openSetup(type)
        register(device.serialNumber, nickname)
        install()
        network(device, "Home", password)
    }

    /** Step 3: prepare, join the access point, pick [ssid] (and type [password]); ends at the connection status once the device has them. */
    fun network(device: SetupDevice, ssid: String, password: String?) {
        tapStep(R.string.setup_network_connection)
        await(R.id.prepareDeviceFragment)
        joinAccessPoint(device)
        click(R.id.fab_next)
        await(R.id.apConnectionFragment)
        click(R.id.fab_next)
        await(R.id.networkListFragment)
        clickRow(R.id.rv_wifi_scan_result, ssid)
        click(R.id.fab_next)
        if (password != null) {
            await(R.id.networkCredentialsFragment)
            type(R.id.input_password, password)
            click(R.id.fab_next)
        }
        await(R.id.connectionStatusFragment)
        assertTrue("${device.serialNumber} got the network", AppHost.runUntil { device.received != null })
    }

    /** The phone is back on a network with internet access (the home Wi-Fi); the user says the device's light is green. */
    fun lightIsGreen() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        click(R.id.chip_green_light)
    }

    /** The phone's back camera (Robolectric's camera stand-in), its use allowed: what CameraX reads of it to start and show a preview. */
    fun backCamera() {
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        val sizes = StreamConfigurationMapBuilder.newBuilder()
        // the map takes the camera's own format numbers: JPEG stands as its blob format (0x21); a preview
        // is no larger than the screen, so small sizes too
        for (format in listOf(ImageFormat.PRIVATE, ImageFormat.YUV_420_888, 0x21))
            for ((w, h) in listOf(1280 to 960, 1280 to 720, 640 to 480, 320 to 240, 320 to 180, 176 to 144)) sizes.addOutputSize(format, Size(w, h))
        shadowOf(camera).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1280, 960))
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
        }
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", camera)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /** Waits for CameraX's start-up to end and shuts it down: it is one per process and would outlive this test's app. */
    fun closeCamera() {
        val provider = ProcessCameraProvider.getInstance(app)
        assertTrue("CameraX started", AppHost.runUntil { provider.isDone })
        val closed = provider.get().shutdownAsync()
        assertTrue("CameraX shut down", AppHost.runUntil { closed.isDone })
    }

    fun nav(activity: FragmentActivity = main): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController

    val destination: Int? get() = nav().currentDestination?.id

    /** The fragment the main graph shows now (a dialog destination included). */
    val fragment: Fragment?
        get() = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.fragments.lastOrNull()

    fun await(destinationId: Int, timeoutMillis: Long = 15_000) = assertTrue(
        "at ${name(destinationId)}, not ${destination?.let { name(it) }}; shows ${texts()}",
        AppHost.runUntil(timeoutMillis) { destination == destinationId })

    /** The window roots on screen: the activity's window, then the dialogs shown over it, topmost last. */
    private fun roots(): List<View> = listOf(screen.window.decorView) +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    /** The shown view with [id], in the topmost window that has one. */
    fun view(id: Int): View? = roots().reversed().firstNotNullOfOrNull { root -> find(root, id) }

    private fun find(v: View, id: Int): View? {
        if (!v.isShown) return null
        if (v.id == id) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), id)?.let { return it }
        return null
    }

    /** Waits for [done] while the app's clock runs on a frame a turn (a pager's scroll, posts delayed by the screen, a wait of the app's). */
    fun withFrames(timeoutMillis: Long = 15_000, frameMillis: Long = 16, done: () -> Boolean) =
        AppHost.runUntil(timeoutMillis) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(frameMillis)); done() }

    fun awaitView(id: Int, timeoutMillis: Long = 15_000): View {
        assertTrue("${name(id)} shown; shows ${texts()}", AppHost.runUntil(timeoutMillis) { view(id) != null })
        return view(id)!!
    }

    fun click(id: Int) {
        assertTrue("${name(id)} enabled", AppHost.runUntil { view(id)?.isEnabled == true })
        AppHost.tap(scrolledTo(view(id)!!))
        AppHost.runUntil(200) { false }
    }

    /** The user scrolls the screen until [v] shows (its scrolling parents bring it on screen). */
    fun scrolledTo(v: View): View {
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        AppHost.runUntil(100) { false }
        return v
    }

    /** A finger on [view] moving across it, from [from] to [to] of its width. */
    fun drag(view: View, from: Float, to: Float) {
        AppHost.reachable(scrolledTo(view))
        val y = view.height / 2f
        fun send(action: Int, x: Float) = view.dispatchTouchEvent(
            android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, view.width * x, y, 0))
        send(android.view.MotionEvent.ACTION_DOWN, from)
        send(android.view.MotionEvent.ACTION_MOVE, (from + to) / 2)
        send(android.view.MotionEvent.ACTION_MOVE, to)
        send(android.view.MotionEvent.ACTION_UP, to)
        AppHost.runUntil(200) { false }
    }

    fun type(id: Int, text: String) {
        AppHost.type(scrolledTo(awaitView(id)) as EditText, text)
        AppHost.runUntil(100) { false }
    }

    /** The row of the list [listId] whose texts contain [text], swiped into view: the finger lands on the clickable view that holds the text. */
    fun clickRow(listId: Int, text: String) {
        val list = awaitView(listId) as RecyclerView
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { textsOf(it).any { t -> t.contains(text) } }
        assertTrue("row $text; shows ${texts()}", AppHost.runUntil { row() != null })
        list.scrollToPosition(list.getChildAdapterPosition(row()!!))
        AppHost.runUntil(200) { false }
        val label = textViews(row()!!).first { it.text.contains(text) }
        var target: View = label
        while (!target.isClickable && target !== row()) target = target.parent as View
        AppHost.tap(scrolledTo(target))
        AppHost.runUntil(200) { false }
    }

    private fun textViews(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts shown in every window, the activity's first. */
    fun texts(): List<String> = roots().flatMap { textsOf(it) }

    fun awaitText(text: String, timeoutMillis: Long = 15_000) =
        assertTrue("\"$text\" shown; shows ${texts()}", AppHost.runUntil(timeoutMillis) { texts().any { it.contains(text) } })

    private fun textsOf(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun string(id: Int, vararg args: Any): String = app.getString(id, *args)

    private fun name(id: Int) = runCatching { app.resources.getResourceEntryName(id) }.getOrDefault(id.toString())
}
