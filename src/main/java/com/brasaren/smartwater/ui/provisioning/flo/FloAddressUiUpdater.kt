/*
 * Fills the location form of FloExtraLocationInfoFragment from a geocoded Address when invoke() is
 * called. It stores the address, then takes one of two paths: it either copies every address field
 * into the fragment's fields and inputs and passes them to viewModel.isValid, or, outside the
 * specific-location and settings cases, sets only the zip code. It reads args, binding and
 * viewModel directly from the fragment, so those must be ready before invoke().
 */
package com.brasaren.smartwater.ui.provisioning.flo

import android.location.Address
import android.view.View
import android.widget.AutoCompleteTextView
import com.brasaren.smartwater.R

internal class FloAddressUiUpdater(
    private val address: Address?,
    private val fragment: FloExtraLocationInfoFragment
) {
    fun invoke() {
        val addressStr = address?.getAddressLine(0)
        // A null address leaves the previous addressLine in place.
        if (address != null) {
            fragment.addressLine = address
        }
        if (fragment.args.isSpecificLocation || fragment.args.isFromSettings) {
            fragment.binding.locationWarningCard.visibility = View.GONE
            fragment.country = address?.countryCode ?: ""
            fragment.zipCode = address?.postalCode ?: ""
            fragment.streetAddress = "${address?.featureName} ${address?.thoroughfare}"
            fragment.state = address?.adminArea ?: ""
            fragment.city = address?.locality ?: ""
            // Split the address line at the first comma: street part, then the rest on a new line
            val streetAddress =
                addressStr?.substringBefore(",")
            // With "12 Main St, Springfield, IL 62701, USA" this gives cityState "Springfield, IL
            // 62701, USA"; with no comma it is empty.
            val cityState =
                addressStr?.substringAfter(",", "")?.trim { it <= ' ' }

            val locationResponse = "$streetAddress\n$cityState"
            // The check ignores case, but only the upper-case "USA" is replaced, so the example
            // becomes "12 Main St\nSpringfield, IL 62701, \nUnited States".
            val actualLocation = if (locationResponse.contains("USA", true)) {
                locationResponse.replace("USA", "\nUnited States", false)
            } else {
                locationResponse
            }
            fragment.binding.tvCurrentLocation.text = actualLocation
            fragment.binding.btnGetPreciseLocation.text =
                fragment.getString(R.string.hyd_refresh_precise_location)
            val state: AutoCompleteTextView? =
                fragment.binding.dropdownCountry.editText as? AutoCompleteTextView
            // Only the exact code "CA" gives Canada; any other code, including the empty fallback,
            // shows United States.
            val stateName = if (fragment.country == "CA") {
                "Canada"
            } else {
                "United States"
            }

            fragment.binding.inputStreetAddress.setText(fragment.streetAddress)
            fragment.binding.inputCity.setText(fragment.city)
            fragment.binding.inputState.setText(fragment.state)
            fragment.binding.inputZipCode.setText(fragment.zipCode)
            fragment.binding.inputCountry.setText(stateName)
            // Passing false sets the dropdown text without filtering its suggestions.
            state?.setText(stateName, false)

            fragment.viewModel.isValid(
                fragment.streetAddress,
                fragment.city,
                fragment.state,
                fragment.zipCode,
                fragment.country
            )
        } else {
            fragment.binding.locationWarningCard.visibility = View.GONE
            fragment.binding.inputZipCodeOnly.setText(address?.postalCode)
            fragment.zipCode = address?.postalCode ?: ""
        }
    }
}
