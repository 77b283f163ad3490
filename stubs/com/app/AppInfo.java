// Stand-in for the billing SDK's app info (the SDK is not served here): the key is a placeholder,
// as AdmobController's unit ids are.
package com.app;

public class AppInfo {
    private static final AppInfo instance = new AppInfo();

    public static AppInfo getInstance() {
        return instance;
    }

    public String getAppKey() {
        return "YOUR_APP_KEY";
    }
}
