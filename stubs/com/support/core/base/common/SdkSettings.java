// Stand-in for the billing SDK's settings (the SDK is not served here): names the config asset.
package com.support.core.base.common;

public class SdkSettings {
    public static SdkSettings instance = new SdkSettings();

    public String configFileName = "billing_config.txt";

    public String getConfigFileName() {
        return configFileName;
    }
}
