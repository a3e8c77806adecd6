/*
 * Checks the warranty form's validation: setting the view model's name and e-mail updates its form
 * state, which holds an error for each field while it is invalid and none once it is valid.
 */
package com.brasaren.smartwater.provisioning

import com.brasaren.smartwater.ui.provisioning.register.DeviceWarrantyViewModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Device set-up's warranty form rule (82); the set-up jobs run from the start in FaucetSetupTest (80-88, 91, 102, 147), PumpMonitorSetupTest (89, 90) and FloSetupTest (92-101). */
@RunWith(RobolectricTestRunner::class)
class ProvisioningJobsTest {
    @Test
    fun warrantyFormRefusesABlankNameAndABadEmail() {
        val vm = DeviceWarrantyViewModel()
        // Whitespace only, so the name counts as blank, not just empty.
        vm.name = " "
        // An address with nothing after the @.
        vm.email = "ann@"
        // Read right after the assignments with no wait, so the state must already reflect them.
        assertNotNull(vm.formState.value!!.fullNameError)
        assertNotNull(vm.formState.value!!.emailAddressError)
        vm.name = "Ann Lee"
        vm.email = "ann@example.com"
        assertNull(vm.formState.value!!.fullNameError)
        assertNull(vm.formState.value!!.emailAddressError)
    }
}
