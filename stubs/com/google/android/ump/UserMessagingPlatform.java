// Stand-in for the User Messaging Platform's entry point (the consent SDK is not served here):
// the consent information it gives has never been updated from a consent service.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation() {
            @Override
            public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
                return PrivacyOptionsRequirementStatus.UNKNOWN;
            }
        };
    }
}
