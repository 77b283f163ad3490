/*
 * Loads the app's billing settings once: it reads an encoded, encrypted config asset through
 * ConfigHelper, decrypts it to JSON, then pulls out the channel, the gpKey and a list of goods.
 * All work happens in the private constructor, reached only through getInstance, so the getters
 * return whatever that single parse produced. When the logger's debug flag is on, a background
 * thread also sends the decrypted JSON to the report client and shows a dialog unless the reply
 * has status 1. Parse failures reach the user as alert dialogs, not as exceptions.
 */
package com.billing.core.config;

import android.content.Context;

import com.billing.core.util.ConfigHelper;
import com.billing.core.util.CryptoUtils;
import com.sdk.AdApi;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager {

	private static ConfigManager instance = null;
	/**
	 * Creates the instance on the first call only; later calls ignore their context and return the
	 * object built with the first one.
	 */
	public static ConfigManager getInstance(Context context){
		if(instance == null){
			instance = new ConfigManager(context);
		}
		return instance;
	}
	private String channel ;
	public String getChannel(){
		return channel;
	}
	private String gpKey;
	public String getGpKey(){
		return gpKey;
	}
	private ArrayList<GoodsItem> goods = null ;
	/**
	 * Stays null when gpGoodsData is missing or is an empty array, so callers must check for null
	 * as well as for an empty list.
	 */
	public ArrayList<GoodsItem> getGoods(){
		return goods;
	}
	
	private String configJson = "";
	private Context context;
	private ConfigManager(Context context){
		this.context = context;
		String config = ConfigHelper.getInstance().readConfigFile(context);
		try {
			// the config asset is stored encoded and encrypted with this key
			configJson = new String(CryptoUtils.decrypt(CryptoUtils.decode(config), "asdfwef5".getBytes()));
			com.support.core.base.Logger.log("计费信息：" + configJson);
			if(com.support.core.base.Logger.debug){
				// let the server check the billing config in the background
				Thread thread = new Thread(){
					@Override
					public void run() {
						try {
							String ret = com.support.core.base.common.net.ReportClient.verifyConfig(context, com.app.AppInfo.getInstance().getAppKey(), configJson);
							JSONObject object = new JSONObject(ret);
							// A reply without a status key is ignored; status 1 only logs, and any
							// other value shows the server's info text in a dialog.
							if(object.has("status")){
								if(object.getInt("status") == 1){
									com.support.core.base.Logger.log("计费文件正确");
								}else{
									AdApi.showAlertDialog("计费文件错误:"+object.getString("info"));
								}
							}
						} catch (Exception e) {
							com.support.core.base.Logger.logError(e);
						}
					}
				};
				thread.start();
			}
		} catch (Exception e) {
			// If reading, decoding or decrypting throws, configJson keeps its empty default;
			// JSONObject rejects an empty string, so the catch below then shows the format alert.
			e.printStackTrace();
		}
		
		try {
			JSONObject object = new JSONObject(configJson);
			if(object.has("Channel")){
				this.channel = object.getString("Channel").trim();
			}
			if(object.has("gpKey")){
				// The pattern strips every whitespace character, so a key stored as " AB C\n"
				// becomes "ABC".
				this.gpKey = Pattern.compile("\\s*|\t|\r|\n").matcher(object.getString("gpKey")).replaceAll("");
			}
			if(object.has("gpGoodsData")){
				
				JSONArray goodsData = object.getJSONArray("gpGoodsData");
				if(goodsData != null ){
					if(goodsData.length() > 0){
						this.goods = new ArrayList<GoodsItem>();
						for(int i = 0;i < goodsData.length();i++){
							JSONObject item = goodsData.getJSONObject(i);
							this.goods.add(new GoodsItem(item));
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ConfigHelper.getInstance().showAlert(context, "配置文件错误，格式不对，请检查");
		}


	}
	
	public class GoodsItem{
		public String pointId ;
		public String productId;
		public String price ,priceCurrencyCode;
		public String title ,description;
		/**
		 * Every field is read with getString, so a missing key throws and skips the fields after
		 * it: without price, pointId and productId are set but price and the later fields stay
		 * null, yet the item is still added to the list. The alert uses the enclosing manager's
		 * context.
		 */
		public GoodsItem(JSONObject object){
			try {
				pointId = object.getString("point_id").trim();
				productId = object.getString("productId").trim();
				price = object.getString("price").trim() ;
				priceCurrencyCode = object.getString("price_currency_code").trim() ;
				title = object.getString("title").trim();
				description = object.getString("description").trim();
			} catch (Exception e) {
				e.printStackTrace();
				ConfigHelper.getInstance().showAlert(context, "配置文件错误，缺少数据，请检查");
			}
		}
	}
}
