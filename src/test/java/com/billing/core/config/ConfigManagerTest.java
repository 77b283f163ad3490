/*
 * Robolectric tests of ConfigManager: parsing the billing config asset, the alert dialogs raised
 * on bad input, and the background check in debug builds, plus ConfigHelper's network test. Each
 * test launches GameActivity for a context and clears ConfigManager's static instance by
 * reflection. That way getInstance builds a fresh config and does not return one cached by an
 * earlier test. Alerts are read as the messages of every AlertDialog that Robolectric recorded as
 * shown, and the debug check is seen through the Billing log tag.
 */
package com.billing.core.config;

import static magic.vs.monster.brickbreaker.bobble.free.android.AdmobControllerTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;

import com.billing.core.util.ConfigHelper;
import com.support.core.base.Logger;
import com.support.core.base.common.SdkSettings;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import magic.vs.monster.brickbreaker.bobble.free.android.GameActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The billing config read from the shipped asset, its alerts and checks. */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {
    private Activity activity;

    @Before
    public void launch() throws Exception {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // The field is static, so it is set with a null receiver. Without this, getInstance would
        // return a config built earlier with another activity or file name.
        Field instance = ConfigManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static List<String> alerts() {
        // Only dialogs that were shown count, in the order they were shown. Each one is cast to
        // AlertDialog, so a dialog of any other type would throw ClassCastException here.
        return ShadowDialog.getShownDialogs().stream()
                .map(dialog -> shadowOf((AlertDialog) dialog).getMessage().toString()).collect(Collectors.toList());
    }

    @Test
    public void shippedAssetGivesTrimmedChannelStrippedKeyAndGoods() {
        ConfigManager config = ConfigManager.getInstance(activity);

        assertEquals("google_play", config.getChannel());
        assertEquals("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0gpK3y", config.getGpKey());
        assertEquals(2, config.getGoods().size());
        ConfigManager.GoodsItem first = config.getGoods().get(0);
        // The six fields are compared as one list, so a mismatch shows all of them at once.
        assertEquals(List.of("1", "coins_100", "0.99", "USD", "100 Coins", "A pouch of 100 coins"),
                List.of(first.pointId, first.productId, first.price, first.priceCurrencyCode, first.title, first.description));
        assertEquals("no_ads", config.getGoods().get(1).productId);
        // An empty list shows that a good asset raises no alert.
        assertEquals(List.of(), alerts());
    }

    @Test
    public void missingAssetAlertsTwiceAndGivesNoGoods() {
        // SdkSettings.instance is a shared static, so the name is put back in finally even if the
        // assert fails. Otherwise later tests would read the missing file.
        SdkSettings.instance.configFileName = "missing.txt";
        try {
            assertNull(ConfigManager.getInstance(activity).getGoods());
        } finally {
            SdkSettings.instance.configFileName = "billing_config.txt";
        }
        // A missing asset raises exactly these two alerts in this order, and getGoods stays null
        // rather than an empty list.
        assertEquals(List.of("请检查missing.txt文件是否存在", "配置文件错误，格式不对，请检查"), alerts());
    }

    @Test
    public void goodsItemMissingAFieldAlertsAndLeavesTheRestNull() throws Exception {
        ConfigManager config = ConfigManager.getInstance(activity);

        // This is inner-class construction, tied to this config. The JSON holds only point_id,
        // productId and title.
        ConfigManager.GoodsItem item = config.new GoodsItem(new JSONObject("{\"point_id\":\"3\",\"productId\":\"gems\",\"title\":\"Gems\"}"));

        assertEquals("gems", item.productId);
        assertNull(item.price);
        // title is in the JSON yet comes back null, so fields after the first missing one are not
        // read, while productId, read before it, is kept.
        assertNull(item.title);
        // One alert is raised, however many fields end up null.
        assertEquals(List.of("配置文件错误，缺少数据，请检查"), alerts());
    }

    @Test
    public void debugBuildChecksTheConfigInTheBackground() throws Exception {
        // Logger.debug is a static flag. It is reset in finally so that other tests run without
        // the background check.
        Logger.debug = true;
        try {
            ConfigManager.getInstance(activity);
            // The check runs off the test thread, so this polls up to 50 times at 100 ms, about 5
            // s, for its success line.
            for (int i = 0; i < 50 && !logs("Billing").contains("计费文件正确"); i++) {
                Thread.sleep(100);
            }
        } finally {
            Logger.debug = false;
        }
        // Asserting after the loop makes a timeout fail here and not pass silently.
        assertTrue(logs("Billing").contains("计费文件正确"));
    }

    @Test
    public void networkIsAvailableOnlyWithAnActiveConnection() {
        // The launched activity starts with an active network. Clearing the active NetworkInfo
        // alone makes isNetworkAvailable false.
        assertTrue(ConfigHelper.isNetworkAvailable(activity));
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(ConfigHelper.isNetworkAvailable(activity));
    }
}
