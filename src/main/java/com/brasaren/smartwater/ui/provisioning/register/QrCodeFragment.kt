/*
 * Runs a CameraX preview and an image-analysis use case on the back camera. Frames pass through
 * FirebaseMLImageAnalyzer to an ML Kit scanner limited to QR codes. A decoded value reaches
 * onCodeRead, which uses the scanned flag to allow one lookup at a time and reopens scanning when
 * the lookup fails. Camera permission is checked on each view creation and requested when missing;
 * if it is refused, the viewfinder is swapped for a no-access message. The executor, provider
 * binding and scanner belong to one view and are released in onDestroyView.
 */
package com.brasaren.smartwater.ui.provisioning.register

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.Status
import com.brasaren.smartwater.databinding.QrCodeFragmentBinding
import com.brasaren.smartwater.ui.provisioning.BaseProvisioningViewModel
import com.brasaren.smartwater.ui.provisioning.register.qrcode.FirebaseMLImageAnalyzer
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import timber.log.Timber

/**
 * Step 1 of set-up: reads the serial number from the device's QR code with the camera, or sends
 * the user to type it. The serial is looked up like a typed one (BaseProvisioningViewModel.setSku)
 * and a known device goes on to the warranty screen.
 */
@AndroidEntryPoint(Fragment::class)
class QrCodeFragment : Hilt_QrCodeFragment() {

    private var _binding: QrCodeFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to prov_navigation, so this screen and the later set-up screens share one instance
     * and its fields.
     */
    private val baseViewModel: BaseProvisioningViewModel by navGraphViewModels(R.id.prov_navigation) { defaultViewModelProviderFactory }
    private val viewModel: QrCodeViewModel by viewModels()

    /**
     * Frame analysis runs on this single background thread. It is created anew in each
     * onViewCreated because onDestroyView shuts it down.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Kept so onDestroyView can unbind the use cases. It stays null until the provider future
     * completes.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * The scanner in use. It is closed and replaced each time the camera starts, and closed when
     * the view is destroyed.
     */
    private var barcodeScanner: BarcodeScanner? = null
    /** Set once a code is being looked up, so later frames are ignored. */
    private var scanned = false

    /**
     * Registered as a field, because activity-result launchers must be registered before the
     * fragment is started.
     */
    private val cameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) startCamera() else showNoAccess()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = QrCodeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Reset so that a new view scans again, even if the previous view had locked on a code.
        scanned = false
        binding.tvManualSerialNumber.setOnClickListener {
            findNavController().navigate(QrCodeFragmentDirections.actionQrCodeFragmentToSerialNumberFragment())
        }
        binding.tvHelp.setOnClickListener {
            // The help modal needs the device type, so the tap does nothing until that type is
            // set.
            if (baseViewModel.fields.isDeviceTypeInitialized()) {
                findNavController().navigate(
                    QrCodeFragmentDirections.actionQrCodeFragmentToQrCodeHelpBottomModal(baseViewModel.fields.deviceType)
                )
            }
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    private fun showNoAccess() {
        binding.llAccessMsg.root.visibility = View.VISIBLE
        binding.viewFinder.visibility = View.GONE
    }

    private fun startCamera() {
        val future = ProcessCameraProvider.getInstance(requireContext())
        // The provider arrives asynchronously. The listener runs on the main executor because
        // binding use cases and touching views has to happen there.
        future.addListener({
            // If the future fails, set-up ends quietly and the viewfinder stays blank.
            val provider = runCatching { future.get() }.getOrNull() ?: return@addListener
            // The view may have been destroyed while the provider was loading, and binding to its
            // lifecycle then would fail.
            if (_binding == null) return@addListener
            cameraProvider = provider
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(binding.viewFinder.surfaceProvider) }
            val scanner = BarcodeScanning.getClient(
                BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
            )
            // Closes any scanner left from an earlier start, so only one stays open.
            barcodeScanner?.close()
            barcodeScanner = scanner
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .also {
                    // The task's success listener has no executor, so it runs on the main thread,
                    // where onCodeRead may touch views. Only the first code in a frame is used,
                    // and only if it has a raw value.
                    it.setAnalyzer(cameraExecutor, FirebaseMLImageAnalyzer { image ->
                        scanner.process(image).addOnSuccessListener { codes ->
                            codes.firstOrNull()?.rawValue?.let { onCodeRead(it) }
                        }
                    })
                }
            // unbindAll first, so a restart does not bind the use cases twice. A failure such as a
            // missing back camera is only logged.
            runCatching {
                provider.unbindAll()
                provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            }.onFailure { Timber.e(it, "camera not available") }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /** The code holds the serial number; it is looked up as a typed one would be. */
    internal fun onCodeRead(serialNumber: String) {
        // Frames keep arriving while a lookup runs, and the flag drops them. The binding check
        // drops any result that lands after the view is gone.
        if (scanned || _binding == null) return
        scanned = true
        binding.tvErrorMessage.visibility = View.GONE
        // The serial is trimmed so surrounding spaces in the code do not spoil the lookup. The
        // observer is tied to the view, so it ends when the view does.
        baseViewModel.setSku(serialNumber.trim()).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.SUCCESS -> findNavController().navigate(
                    QrCodeFragmentDirections.actionQrCodeFragmentToDeviceWarrantyFragment()
                )
                Status.ERROR -> {
                    binding.tvErrorMessage.text = getString(R.string.invalid_serial_number_error)
                    binding.tvErrorMessage.visibility = View.VISIBLE
                    // Clearing the flag lets the next frame try again. A bad code that stays in
                    // view is therefore looked up again and again.
                    scanned = false
                }
                Status.LOADING -> Timber.d("Looking up $serialNumber")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the camera, the analysis thread and the scanner that this view created; the
        // next onViewCreated makes new ones.
        cameraProvider?.unbindAll()
        cameraExecutor.shutdown()
        barcodeScanner?.close()
        barcodeScanner = null
        _binding = null
    }
}
