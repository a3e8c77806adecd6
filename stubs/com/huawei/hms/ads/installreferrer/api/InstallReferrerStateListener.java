// Stand-in for Huawei's install-referrer listener (not served here): the Branch SDK's Huawei store
// class implements it, so the class must load even on a phone without Huawei's services.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
