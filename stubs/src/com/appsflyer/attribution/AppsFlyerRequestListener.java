// Stand-in for the AppsFlyer SDK (install attribution), which the app reaches through internals
// that the served artifact hides and whose service is not rebuilt: told how a request went.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int errorCode, String errorDesc);
}
