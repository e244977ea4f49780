/*
 * Broadcast receiver that works out network availability each time it is triggered and stores it
 * through YoumeApplication.setEnabled. It asks ConnectivityManager for the mobile and Wi-Fi
 * NetworkInfo; if neither exists in a connected state, the flag is set to false, otherwise to
 * true.
 */
package com.calrefen.online.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calrefen.online.YoumeApplication;

public class MyReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context arg0, Intent arg1) {
		System.out.println("MyReceiver onreceive action----" + arg1.getAction());
		
		ConnectivityManager manager = (ConnectivityManager) arg0.getSystemService(Context.CONNECTIVITY_SERVICE);   
		 
		//mobile 3G Data Network  
		NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		//wifi  
		NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI); 
		
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		
		// 移动网络和wifi都未连接时标记网络不可用，否则标记网络可用
		if ((mobile == null || !mobile.isConnected()) && (wifi == null || !wifi.isConnected())) {
			System.out.println("MyReceiver 网络不可以用");
			YoumeApplication.getInstance().setEnabled(false);
		}else{
			System.out.println("MyReceiver 网络已连接");
			YoumeApplication.getInstance().setEnabled(true);
		}
	}

}
