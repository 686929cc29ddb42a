// Stand-in for Google's consent SDK (a sign-in and consent service, not rebuilt): no consent form
// is served here, so consent is not required and ads may be requested.
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return () -> true;
    }
}
