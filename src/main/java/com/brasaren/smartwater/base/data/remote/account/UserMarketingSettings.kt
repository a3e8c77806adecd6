/*
 * Groups three ConsentValue settings, one each for email, SNS and SMS.
 */
package com.brasaren.smartwater.base.data.remote.account

data class UserMarketingSettings(
        val emailConsent: ConsentValue,
        val snsConsent: ConsentValue,
        val smsConsent: ConsentValue
)
