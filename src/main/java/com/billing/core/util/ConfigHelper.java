/*
 * Shared helper for reading the SDK's config asset as text, checking network state and showing a
 * warning dialog. readConfigFile takes the asset name from SdkSettings and reads it through
 * readStream. On any failure it shows an alert and returns null, so callers get either the text or
 * null but no exception.
 */
package com.billing.core.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.support.core.base.common.SdkSettings;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ConfigHelper {
	private static ConfigHelper instance = null;
	public static ConfigHelper getInstance(){
		if(instance == null){
			instance = new ConfigHelper();
		}
		return instance;
	}
	private ConfigHelper(){}
	public String readConfigFile(Context context){
		String fileContent = null;
		try {   
			AssetManager assetsManager = context.getAssets();
			String configFileName = SdkSettings.instance.getConfigFileName();
			InputStream is = assetsManager.open(configFileName);

			fileContent = readStream(is);
		} catch (Exception e) {   
			showAlert(context, "请检查" + SdkSettings.instance.getConfigFileName() + "文件是否存在");
		}
		return fileContent ;
	}

	/**
	 * Joins lines with nothing between them, so line breaks are dropped: "ab\ncd" comes back as
	 * "abcd". The finally closes the reader even when reading throws.
	 */
	private String readStream(InputStream is) throws Exception{
		InputStreamReader in = new InputStreamReader(is, "UTF-8");
		BufferedReader br = new BufferedReader(in);
		StringBuffer sb = new StringBuffer("");
		String data = "";
		try {
			while ((data = br.readLine()) != null) {
				sb.append(data);
			}
		} finally {
			br.close();
		}
		return sb.toString();
	}

	private AlertDialog dialog ;
	/**
	 * Returns true only when an active network reports itself connected; a missing service, no
	 * active network or any exception gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {  
		try {  
			ConnectivityManager connectivity = (ConnectivityManager) context  
					.getSystemService(Context.CONNECTIVITY_SERVICE);  

			if (connectivity != null) {  
				NetworkInfo info = connectivity.getActiveNetworkInfo();  
				if (info != null && info.isConnected()) {  
					return true ;  
				}
			}  
		} catch (Exception e) { 
		}  
		return false ;  
	}  

	/**
	 * The context must be an Activity, because it is cast in order to post to the UI thread; any
	 * other context throws ClassCastException. The dialog field keeps the most recently created
	 * dialog, and the OK button dismisses whatever that field holds at the moment of the click.
	 */
	public void showAlert(final Context context,final String message){

		((Activity)context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("警告");
				builder.setMessage(message);
				builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						ConfigHelper.this.dialog.dismiss();
					}
				}) ;
				dialog = builder.create();
				dialog.show();
			}
		});
	}
}
