/*
 * Scans a QR code with CameraX and ML Kit, or accepts a typed serial number, to start pairing a
 * water device. onViewCreated creates the analysis executor, asks for camera permission and binds
 * a preview plus a frame analyzer; each frame goes through scanBarcodes to readBarcodeData, which
 * stores the raw value in the graph-scoped view model and launches a coroutine calling
 * valvePairInit when args.isSWS is set, or detectorPairInit otherwise. The results reach
 * processSWSResponse or processSWDResponse, which store the pairing secrets and navigate on
 * success, or open an error dialog whose dismissal calls restartScan. qrCodeData,
 * awaitingQrValidation and qrCheckJob together block duplicate requests, and a shut-down
 * cameraExecutor marks the camera as stopped so that onResume rebinds it.
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.brasaren.smartwater.AppController.Companion.hasPermission
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.data.NetworkResult
import com.brasaren.smartwater.base.data.remote.flo.prov.FloDetectorPairInitResponse
import com.brasaren.smartwater.base.data.remote.flo.prov.FloValvePairInitResponse
import com.brasaren.smartwater.base.ui.dialog.MoenBottomSheetDialogFragment
import com.brasaren.smartwater.base.ui.dialog.TYPE
import com.brasaren.smartwater.base.utils.AppUtils
import com.brasaren.smartwater.databinding.FragmentFloQrScanBinding
import com.brasaren.smartwater.extensions.safeNavigate
import com.brasaren.smartwater.extensions.underline
import com.brasaren.smartwater.ui.provisioning.register.QrCodeViewModel
import com.brasaren.smartwater.ui.settings.defaultSnackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Both view models are scoped to the prov_flo_nav graph, so qrCodeData and the stored secrets are
 * shared with the other fragments of that graph.
 */
@AndroidEntryPoint(Fragment::class)
class FloQrScanFragment : Hilt_FloQrScanFragment() {

    private var _binding: FragmentFloQrScanBinding? = null

    /**
     * Throws IllegalStateException when used before onCreateView or after onDestroy has cleared
     * _binding.
     */
    private val binding get() = checkNotNull(_binding)

    private val args: FloQrScanFragmentArgs by navArgs()

    private val floProvViewModel: FloProvisioningViewModel by navGraphViewModels(R.id.prov_flo_nav) { defaultViewModelProviderFactory }

    private val qrViewModel by navGraphViewModels<QrCodeViewModel>(R.id.prov_flo_nav) { defaultViewModelProviderFactory }

    private var isManual = false

    // Camera
    private var preview: Preview? = null
    private var imageAnalyzer: ImageAnalysis? = null
    private var camera: Camera? = null
    private var cameraControl: CameraControl? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    /**
     * A new single-thread executor is created by each cameraInitialization; calling shutdownNow on
     * it is how this fragment stops frame analysis, and isCameraInitialized reads its shutdown
     * state.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Holds the running pairing request; while it is active, readBarcodeData ignores new frames.
     */
    private var qrCheckJob: Job? = null

    private lateinit var errorDialog: MoenBottomSheetDialogFragment
    /**
     * Set once a non-null QR value is taken, and cleared only by restartScan and onSuccessResult,
     * so one scanned code produces at most one request.
     */
    private var awaitingQrValidation = false


    /**
     * In scan mode (viewfinder visible) back leaves the screen; in serial-number mode it returns
     * to scan mode instead.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.cvViewFinder.isVisible) {
                handleBackNavigation(args.isSWS)
            } else {
                activateScanQrMode()
            }
        }
    }


    /**
     * The two error texts are compared with the server's errorMessage; only these two open the
     * error dialog.
     */
    companion object {
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
        private const val ERROR_ALREADY_PAIRED = "Device already paired."
        private const val ERROR_INVALID_QR = "Invalid QR code."
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered against the fragment so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFloQrScanBinding.inflate(inflater, container, false)
        // The menu provider is tied to viewLifecycleOwner, which already exists at this point.
        setupMenu()
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The executor must exist before the permission callback can call setUpCamera, because the
        // analyzer is bound to cameraExecutor.
        cameraInitialization()
        // The launcher is registered here, before the fragment starts, as
        // registerForActivityResult requires.
        requestCameraPermission()
        uiInitialization()
        setupListeners()
        // Torch changes reach the camera only once it is bound; while cameraControl is null they
        // are dropped.
        qrViewModel.torch.observe(viewLifecycleOwner) { enable ->
            cameraControl?.enableTorch(enable)
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the permission message when the user returns from system settings having granted
        // the camera.
        if (requireContext().hasPermission(Manifest.permission.CAMERA)) {
            binding.llAccessMsg.llIllegalAccess.isVisible = false
        }
        // An executor shut down by onPause or by a Loading result means scanning has stopped; it
        // is restarted only in scan mode and when no error dialog is open.
        if (!isErrorDialogVisible() && !isCameraInitialized()) {
            if (binding.cvViewFinder.isVisible) {
                restartScan()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops frame analysis while the fragment is paused; onResume detects the shutdown and
        // rebinds.
        if (::cameraExecutor.isInitialized) {
            cameraExecutor.shutdownNow()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        if (::cameraExecutor.isInitialized) {
            cameraExecutor.shutdownNow()
        }
        // Clears the shared code so the next visit to this graph starts without a pending scan;
        // the try keeps any exception from the graph-scoped lookup out of onDestroy.
        try {
            floProvViewModel.qrCodeData = null
        } catch (e: Exception) {
            Timber.e("Destroyed: $e")
        }
    }

    private fun activateEnterSerialNumberMode() {
        isManual = true
        // Re-registering the menu makes onCreateMenu see the hidden viewfinder, so the torch item
        // is cleared.
        setupMenu()
        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.device_registration_serial_number_title)
        binding.tvManually.text = getString(R.string.prov_puk_enter_scan)
        binding.tvHelp.text = getString(R.string.prov_puk_cannot_find_serial)
        binding.tvHelp.underline()
        binding.tvManually.underline()
        binding.cvViewFinder.isVisible = false
        binding.inputLayoutSerialNumber.isVisible = true
        binding.btnContinue.isVisible = true
        // Stops analysis so frames are not scanned while the user types.
        cameraExecutor.shutdownNow()
    }


    private fun handleBackNavigation(isSws: Boolean) {
        // For the detector flow, the device type list is reopened after leaving; for SWS the
        // screen is only popped.
        if (!isSws) {
            findNavController().popBackStack()
            findNavController().navigate(R.id.deviceTypeListDialogFragment)
        } else {
            findNavController().popBackStack()
        }
    }

    private fun activateScanQrMode() {
        isManual = false
        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.device_registration_qr_code_title)
        binding.tvManually.text = getString(R.string.prov_puk_enter_manually)
        binding.tvHelp.text = getString(R.string.prov_flo_cannot_find_qr)
        binding.tvHelp.underline()
        binding.tvManually.underline()
        binding.cvViewFinder.isVisible = true
        binding.inputLayoutSerialNumber.isVisible = false
        binding.btnContinue.isVisible = false
        // Creates a new executor and rebinds the camera, since leaving scan mode shut the previous
        // executor down.
        cameraInitialization()
    }



    private fun setupListeners() {
        binding.tvManually.setOnClickListener {
            if (binding.cvViewFinder.isVisible) {
                activateEnterSerialNumberMode()
            } else {
                activateScanQrMode()
            }
        }

        // The serial is read once per click; detectorPairInit does not take it, and it is only
        // attached to the returned id and token in processSWDResponse. The job is kept so camera
        // frames are ignored while it runs.
        binding.btnContinue.setOnClickListener {
            qrCheckJob = this.viewLifecycleOwner.lifecycleScope.launch {
                val sn = AppUtils.toString(binding.inputSerialNumber.text)
                floProvViewModel.detectorPairInit().collect { result ->
                    if (sn.isEmpty()) {
                        defaultSnackbar(
                            getString(R.string.error_something_went_wrong), requireView()
                        )
                    } else {
                        processSWDResponse(result, sn)
                    }
                }
            }
        }

        // Continue is enabled only while the field holds text.
        binding.inputSerialNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    binding.btnContinue.isEnabled = s.isNotEmpty()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Opens this app's system settings page so the user can grant the camera permission there.
        binding.llAccessMsg.llIllegalAccess.setOnClickListener {
            val settingsIntent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${requireActivity().packageName}")
            )
            settingsIntent.addCategory(Intent.CATEGORY_DEFAULT)
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(settingsIntent)
        }

        binding.tvHelp.setOnClickListener {
            // The help modal receives "flo" for SWS and "puk" for the detector flow.
            val isFlo = if (args.isSWS) "flo" else "puk"

            findNavController().safeNavigate(
                FloQrScanFragmentDirections.actionQrCodeFragmentToQrCodeHelpBottomModal(
                    isFlo
                )
            )
        }

    }

    private fun uiInitialization() {
        binding.tvManually.underline()
        binding.tvHelp.underline()
        binding.cvViewFinder.isVisible = true
        binding.inputLayoutSerialNumber.isVisible = false
        binding.btnContinue.isVisible = false
        // The manual-entry link is hidden for SWS, so SWS pairing is only possible by scanning.
        binding.tvManually.isVisible = args.isSWS.not()
        // Keeps Continue disabled unless the field already holds text, for example text restored
        // with the view state.
        binding.btnContinue.isEnabled = binding.inputSerialNumber.text.isNullOrEmpty().not()
    }



    private fun setupMenu() {
        // The provider is removed when the view lifecycle is destroyed, and it is active only
        // while the view lifecycle is at least RESUMED.
        requireActivity().addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                if (binding.cvViewFinder.isVisible) {
                    menuInflater.inflate(R.menu.option_menu_torch, menu)
                } else {
                    menu.clear()
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.menu_torch -> {
                        // Without the camera permission the torch is not toggled; the permission
                        // message is shown instead.
                        if (ContextCompat.checkSelfPermission(
                                requireContext(),
                                Manifest.permission.CAMERA
                            ) == PackageManager.PERMISSION_DENIED
                        ) {
                            binding.llAccessMsg.llIllegalAccess.isVisible = true
                        } else {
                            // The checked state is taken from the value held before toggling; the
                            // change itself reaches the camera through the torch observer in
                            // onViewCreated.
                            qrViewModel.torch.value?.apply {
                                menuItem.isChecked = this
                            }
                            qrViewModel.toggleTorch()
                        }

                    }
                }
                // Returning true marks any selected item as handled.
                return true
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun cameraInitialization() {
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Posting to the viewfinder defers setup until the view is attached; bindCameraUseCases
        // returns without binding while the view has no display.
        binding.viewFinder.post {
            setUpCamera()
        }
    }

    private fun restartScan() {
        // Clears the shared code and the flag so readBarcodeData accepts the next scan; nothing
        // happens unless the fragment is resumed.
        if (isFragmentResumed()) {
            floProvViewModel.qrCodeData = null
            awaitingQrValidation = false
            cameraInitialization()
        }

    }

    private fun requestCameraPermission() {
        val requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    binding.llAccessMsg.llIllegalAccess.isVisible = false
                    setUpCamera()
                } else {
                    binding.llAccessMsg.llIllegalAccess.isVisible = true
                }
            }
        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }


    private fun setUpCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor, so the view and binding can be touched there.
        cameraProviderFuture.addListener(
            {
                cameraProvider = cameraProviderFuture.get()
                // The back camera is preferred and the front camera is the fallback; with neither,
                // the exception is thrown inside this listener on the main thread.
                lensFacing = when {
                    hasBackCamera() -> CameraSelector.LENS_FACING_BACK
                    hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
                    else -> throw IllegalStateException("Back and front camera are unavailable")
                }
                bindCameraUseCases()
            },
            ContextCompat.getMainExecutor(requireContext())
        )
    }


    private fun bindCameraUseCases() {
        // Returns without binding when the view has no display yet.
        if (binding.viewFinder.display == null) {
            return
        }
        val metrics = DisplayMetrics().also { binding.viewFinder.display.getRealMetrics(it) }
        // Uses the full display size, so the preview and the analysis frames follow the screen
        // shape.
        val screenAspectRatio = aspectRatio(metrics.widthPixels, metrics.heightPixels)
        val rotation = binding.viewFinder.display.rotation

        val cameraProvider = cameraProvider
            ?: throw IllegalStateException("Camera initialization failed.")

        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        // Preview
        preview = Preview.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()

        // ImageAnalysis
        imageAnalyzer = ImageAnalysis.Builder()
            // We request aspect ratio but no resolution
            .setTargetAspectRatio(screenAspectRatio)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .setTargetRotation(rotation)
            .build()
            // The analyzer can then be assigned to the instance
            .also {
                it.setAnalyzer(
                    cameraExecutor,
                    ImageAnalysis.Analyzer { imageProxy -> scanBarcodes(imageProxy) })
            }

        // Must unbind the use-cases before rebinding them
        cameraProvider.unbindAll()

        // Any binding failure is only printed; in that case camera and cameraControl keep their
        // previous values.
        try {
            // A variable number of use-cases can be passed here - camera provides access to CameraControl & CameraInfo
            preview?.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            // Bound to the fragment's lifecycle, so the camera stops and starts with the fragment.
            camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageAnalyzer
            )
            cameraControl = camera?.cameraControl
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }


    @SuppressLint("UnsafeOptInUsageError")
    private fun scanBarcodes(imageProxy: ImageProxy) {
        // A proxy without an image is not processed. A new scanner client limited to QR codes is
        // built for each frame.
        imageProxy.image?.let { image ->
            val inputImage = InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)

            val options = BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()

            // This Task listener runs on the main thread, so readBarcodeData can use the views and
            // view models.
            BarcodeScanning.getClient(options).process(inputImage).addOnCompleteListener {
                // Closing the proxy lets the analyzer receive the next frame.
                imageProxy.close() // close proxy once image is read
                if (it.isSuccessful) {
                    try {
                        readBarcodeData(it.result as List<Barcode>)
                    } catch (ex: IllegalStateException) {
                        ex.printStackTrace()
                    }
                } else {
                    it.exception?.printStackTrace()
                }
            }
        }
    }


    private fun readBarcodeData(barcodes: List<Barcode>) {
        // Frames are ignored while a request is running or while a code is still held in the
        // shared view model.
        if (qrCheckJob?.isActive == true || !floProvViewModel.qrCodeData.isNullOrBlank()) {
            return
        }
        // Example: with two codes in one frame, the first sets awaitingQrValidation and launches
        // the request, and the second iteration returns. A code with a null raw value leaves the
        // flag false and starts no request, so the loop moves on to the next code.
        for (barcode in barcodes) {
            if (awaitingQrValidation) {
                return
            }
            floProvViewModel.qrCodeData = barcode.rawValue
            awaitingQrValidation = barcode.rawValue != null
            Timber.d("QR info: ${barcode.rawValue}")
            floProvViewModel.qrCodeData?.let { qrCodeData ->
                qrCheckJob = this.viewLifecycleOwner.lifecycleScope.launch {
                    // Device list is fetched before pairing starts.
                    floProvViewModel.getAllDevices()
                    if (args.isSWS) {
                        floProvViewModel.valvePairInit(qrCodeData).collect { result ->
                            if (!isErrorDialogVisible() && isFragmentResumed()) {
                                processSWSResponse(result)
                            }
                        }
                    } else {
                        floProvViewModel.detectorPairInit().collect { result ->
                            if (!isErrorDialogVisible() && isFragmentResumed()) {
                                // In the detector flow the scanned raw value is used as the serial
                                // number.
                                val sn = barcode.rawValue
                                if (sn.isNullOrEmpty()) {
                                    defaultSnackbar(
                                        getString(R.string.error_something_went_wrong), requireView()
                                    )
                                } else {
                                    processSWDResponse(result, sn)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun processSWSResponse(result: NetworkResult<FloValvePairInitResponse>) {
        Timber.d("SWS PairInitResponse: $result")
        // The progress bar is shown only for Loading.
        binding.flProgressBar.isVisible = result is NetworkResult.Loading
        when (result) {
            is NetworkResult.Success -> {
                // A Success with null data does nothing: it neither navigates nor restarts
                // scanning.
                result.data?.let {
                    floProvViewModel.swsSecrets = it
                    onSuccessResult()
                }
            }
            is NetworkResult.Loading -> {
                // Loading stops frame analysis, so no further scans arrive during the request.
                cameraExecutor.shutdownNow()
            }
            is NetworkResult.Error -> {
                onErrorResult(result.errorMessage)
            }
        }
    }

    private fun processSWDResponse(result: NetworkResult<FloDetectorPairInitResponse>, sn: String) {
        binding.flProgressBar.isVisible = result is NetworkResult.Loading
        when (result) {
            is NetworkResult.Success -> {
                result.data?.let {
                    Timber.d("SWD PairInitResponse: ${it.id} - $sn")
                    // Keeps the server's id and token and puts the scanned or typed serial in the
                    // third field.
                    val swdSecrets = FloDetectorPairInitResponse(
                        it.id,
                        it.token,
                        sn
                    )
                    floProvViewModel.swdSecrets = swdSecrets
                    onSuccessResult()
                }
            }
            is NetworkResult.Loading -> {
                cameraExecutor.shutdownNow()
            }
            is NetworkResult.Error -> {
                onErrorResult(result.errorMessage)
            }
        }
    }

    private fun onSuccessResult() {
        // State is cleared before the resume check, so a later restartScan starts clean even if
        // navigation is skipped.
        cameraExecutor.shutdownNow()
        floProvViewModel.qrCodeData = null
        awaitingQrValidation = false
        if (!isFragmentResumed()) return

        findNavController().safeNavigate(
            FloQrScanFragmentDirections.actionFloQrScanFragmentToFloSetupStepsFragment(
                args.isSWS
            )
        )
    }

    private fun onErrorResult(errorMsg: String?) {
        Timber.e(errorMsg)
        if (!isFragmentResumed()) return
        // Other error messages are only logged, and scanning stays stopped until onResume or
        // restartScan rebinds the camera.
        when (errorMsg) {
            ERROR_ALREADY_PAIRED, ERROR_INVALID_QR -> {
                displayErrorDialog()
            }
        }
    }

    private fun displayErrorDialog() {
        // Prevents stacking a second dialog when several results arrive.
        if (isErrorDialogVisible()) {
            return
        }
        val title = getString(R.string.prov_flo_error_qr_invalid_title)
        val message = getString(R.string.prov_flo_error_qr_invalid_msg)
        errorDialog =
            MoenBottomSheetDialogFragment.Builder(TYPE.V2).title(title).displayCloseButton(true)
                .message(message).primary(getString(R.string.ok)) { it.dismiss() }
                .onDismiss { restartScan() }.build()
        errorDialog.show(requireActivity().supportFragmentManager, "flo_prov_qr_error")
    }

    @Throws(CameraInfoUnavailableException::class)
    private fun hasBackCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    @Throws(CameraInfoUnavailableException::class)
    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    private fun aspectRatio(width: Int, height: Int): Int {
        // Dividing the longer side by the shorter makes the result the same in either orientation.
        // Example: 1080x2340 gives 2.167, which is 0.833 from 4:3 and 0.389 from 16:9, so
        // RATIO_16_9 is chosen; 1536x2048 gives 1.333, so RATIO_4_3. A tie goes to 4:3.
        val previewRatio = width.coerceAtLeast(height).toDouble() / width.coerceAtMost(height)
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    private fun isErrorDialogVisible(): Boolean {
        // Counts as visible only if the dialog was created, is showing and is not being removed.
        return ::errorDialog.isInitialized && errorDialog.dialog?.isShowing == true && !errorDialog.isRemoving
    }

    private fun isCameraInitialized(): Boolean {
        // Returns false before the first cameraInitialization and after any shutdownNow.
        return ::cameraExecutor.isInitialized && cameraExecutor.isShutdown.not()
    }

    private fun isFragmentResumed(): Boolean {
        return this.isResumed
    }

}
