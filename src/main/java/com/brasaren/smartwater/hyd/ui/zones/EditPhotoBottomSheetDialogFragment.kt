/*
 * Shows a bottom sheet where the user picks a new photo for a zone with the camera or the gallery,
 * or removes the current one. Each choice ends in navigateToZone, which posts a ZoneImageData
 * result under "zone-image-data" and dismisses the sheet. The camera path runs from the permission
 * request to a temporary cache file exposed through FileProvider, then to TakePicture. The result
 * is sent only if the capture succeeds. latestTmpUri is kept in saved instance state so that a
 * capture finishing after the fragment is recreated can still find its file.
 */
package com.brasaren.smartwater.hyd.ui.zones

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brasaren.smartwater.R
import com.brasaren.smartwater.base.databinding.DialogModalDefaultBinding
import com.brasaren.smartwater.base.extensions.setNavigationResult
import com.brasaren.smartwater.dagger.DfmModuleDependencies
import com.brasaren.smartwater.hyd.dagger.DaggerDfmDaggerComponent
import com.brasaren.smartwater.hyd.data.model.ZoneImageData
import com.brasaren.smartwater.hyd.databinding.BottomSheetEditPhotoBinding

import dagger.hilt.android.EntryPointAccessors

import java.io.File

class EditPhotoBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val args: EditPhotoBottomSheetDialogFragmentArgs by navArgs()

    /**
     * Replaced in onCreateView by a prefix built from the zone id, for example "Zone-12" for
     * zoneId "12". It names the temp file and is also sent back in the result.
     */
    private var fileNamePrefix: String = "tmp_image_file"

    private var latestTmpUri: Uri? = null
    /**
     * TakePicture reports only a success flag, so the written image is found through latestTmpUri.
     * A failed or cancelled capture sends no result and leaves the sheet open.
     */
    private val takePhotoResult = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            latestTmpUri?.let { uri -> navigateToZone(uri, isTaken = true) }
        }
    }

    /**
     * GetContent gives null when the user backs out of the picker, and then nothing is sent.
     */
    private val selectImageFromGalleryResult = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { navigateToZone(it) }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        DaggerDfmDaggerComponent
            .factory()
            .create(
                EntryPointAccessors.fromApplication(
                    requireContext(),
                    DfmModuleDependencies::class.java,
                )
            )
            .inject(this)
        super.onCreate(savedInstanceState)
        // Restores the pending capture Uri so that takePhotoResult can still deliver it after
        // recreation.
        savedInstanceState?.getParcelable<Uri>("latest_tmp_uri")?.let { latestTmpUri = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        latestTmpUri?.let { outState.putParcelable("latest_tmp_uri", it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetEditPhotoBinding.inflate(inflater, container, false)

        fileNamePrefix = "Zone-${args.zoneId}"

        binding.ivClose.setOnClickListener { dismiss() }
        // The camera is opened only from the permission callback, never directly from this click.
        binding.layoutTakePhoto.setOnClickListener {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        binding.layoutSelectFromLibrary.setOnClickListener {
            selectImageFromGalleryResult.launch("image/*")
        }
        binding.layoutRemovePhoto.setOnClickListener {
            // A null uri with isTaken false tells the receiver to remove the photo.
            navigateToZone(uri = null)
        }

        return binding.root
    }

    /**
     * Registered as a property initializer, like the other launchers, so registration happens
     * while the fragment is being constructed.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            takePhoto()
        } else {
            displayPermissionDeniedDialog()
        }
    }

    private fun takePhoto() {
        // The Uri is stored before launching so that the result callback and onSaveInstanceState
        // can both see it.
        getTmpFileUri().let { uri ->
            latestTmpUri = uri
            takePhotoResult.launch(uri)
        }
    }

    private fun getTmpFileUri(): Uri {
        // createTempFile puts a generated string between the prefix and ".png", so each capture
        // gets its own file in the app cache directory.
        val tmpFile = File.createTempFile(fileNamePrefix, ".png", requireContext().cacheDir).apply {
            createNewFile()
            deleteOnExit()
        }

        // The authority string must match a FileProvider declared in the app manifest, or
        // getUriForFile throws.
        return FileProvider.getUriForFile(requireContext(), "com.brasaren.smartwater.provider", tmpFile)
    }

    private fun navigateToZone(uri: Uri?, isTaken: Boolean = false) {
        // The previous destination reads this result by key. isTaken separates camera captures
        // from gallery picks.
        setNavigationResult("zone-image-data", ZoneImageData(fileNamePrefix, uri, isTaken))
        dismiss()
    }

    private fun displayPermissionDeniedDialog() {
        // Reuses the generic modal layout but hides the message, the image and the second button,
        // so only the title and an OK button remain.
        val dialogBinding = DialogModalDefaultBinding.inflate(requireActivity().layoutInflater)
        val dialog = BottomSheetDialog(requireActivity())
        dialog.setContentView(dialogBinding.root)
        dialogBinding.apply {
            tvTitle.text = getString(R.string.camera_permissions_denied)
            tvTitle.gravity = Gravity.CENTER
            tvTitle.setTextColor(resources.getColor(R.color.black, null))
            tvMessage.visibility = View.GONE
            btnPrimary.text = getString(R.string.ok)
            ivImage.visibility = View.GONE
            btnSecondary.visibility = View.GONE
            btnPrimary.setOnClickListener { dialog.dismiss() }
        }
        dialog.show()
    }

}
