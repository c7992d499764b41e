// Stand-in for the User Messaging Platform's ConsentInformation (the consent SDK is not served
// here): with no consent service to ask, the privacy options requirement stays UNKNOWN.
package com.google.android.ump;

public interface ConsentInformation {

    /**
     * Lacks NOT_REQUIRED, which the real enum has.
     */
    enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        REQUIRED
    }

    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();
}
