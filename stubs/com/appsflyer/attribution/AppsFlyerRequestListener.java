// Stand-in for the AppsFlyer SDK (an attribution service whose servers nothing here reaches).
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int errorCode, String errorDescription);
}
