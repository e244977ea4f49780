/*
 * Lets the user pick a province, then a city, then a zone from a local SQLite database, and passes
 * the combined names back to whoever holds the MessageDispatcher callback. onCreate shows an
 * AreaFragment. Later steps arrive through switchFragment on the back stack, so the back action
 * steps up one level before it closes the screen. getAddressList sends each level to a query
 * method that opens the helper, turns rows into AddressInfo name/index pairs, then releases the
 * helper and closes the database. The setters store each chosen name, and returnSelectedArea joins
 * them.
 */
package com.calrefen.online;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.data.AddressInfo;
import com.calrefen.online.fragment.AreaFragment;
import com.calrefen.online.util.DatabaseHelper;
import com.calrefen.online.util.MessageDispatcher;

import java.util.ArrayList;

public class LocalAreaActivity extends BaseActivity {

	/**
	 * These are the levels getAddressList accepts; any other value makes it return null.
	 */
	public static final int LEVEL_PROVINCE   = 1;
	public static final int LEVEL_CITY      = 2;
	public static final int LEVEL_ZONE      = 3;

	/**
	 * These start empty, so unset parts add nothing when joined; for example province "A" and city
	 * "B" with no zone give "AB".
	 */
	private String province = "";
	private String city = "";
	private String zone = "";

	private DatabaseHelper dbHelper;
	private SQLiteDatabase database;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_switch);
		setTitleWithBack(getString(R.string.add_address), R.drawable.icon_back);
		getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new AreaFragment()).commit();
	}

	@Override
	public void handleActionClick(int actionId) {
		// Only action 0 is handled, as back: it pops one level if the back stack has any,
		// otherwise it closes the activity.
		if (actionId == 0) {
			if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
				finish();
			} else {
				getSupportFragmentManager().popBackStack();
			}
		}
	}

	public void switchFragment(Fragment fragment) {
		android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.fragment_container, fragment);
		// Adding to the back stack is what lets handleActionClick return to the previous level.
		ft.addToBackStack(null);
		ft.commit();
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setZone(String zone) {
		this.zone = zone;
	}

	/**
	 * id is the parent key: a province id for cities and a city id for zones. It is ignored for
	 * provinces.
	 */
	public  ArrayList<AddressInfo>  getAddressList(int level,int id){
		ArrayList<AddressInfo> list = null;
		switch (level) {
		case LEVEL_PROVINCE:
			list = loadProvinces();
			break;
		case LEVEL_CITY:
			list = loadCities(id);
			break;
		case LEVEL_ZONE:
			list = loadZones(id);
			break;
		default:
			break;
		}
		return list;
	}

	private ArrayList<AddressInfo> loadProvinces() {
		Cursor cursor = null; 

		// This is the only place dbHelper is created; loadCities and loadZones reuse it, so
		// provinces must be loaded first.
		dbHelper = new DatabaseHelper(this);  
		dbHelper.open();

		database = dbHelper.getDatabase();
		ArrayList<AddressInfo> list = new ArrayList<AddressInfo>();
		try { 
			cursor = database.rawQuery("SELECT * FROM T_Province",null); 

			while (cursor.moveToNext()) {
				AddressInfo address = new AddressInfo();
				address.setCityName(cursor.getString(cursor.getColumnIndex("ProName"))); 

				address.setIndex(cursor.getInt(cursor.getColumnIndex("ProSort")));

				list.add(address);
			} 
		} catch (Exception e) { 
			Log.e("WineStock", "getProvince:" + e.getMessage());
		} finally {
			// 清理资源
			if (cursor != null) { 
				cursor.close();
			} 
			// Releasing and closing after each query is why the next load calls open() and
			// getDatabase() again.
			if (dbHelper != null) {
				dbHelper.release();
			}
			if(database != null){
				database.close();
			}

		} 

		return list; 
	}

	private ArrayList<AddressInfo> loadCities( int provinceID) {
		Cursor cursor = null;  

		dbHelper.open();
		database =  dbHelper.getDatabase();

		String sql ="select CitySort,CityName from T_City where ProID= "+provinceID; 
		ArrayList<AddressInfo> list = new ArrayList<AddressInfo>();
		try { 
			cursor = database.rawQuery(sql, null); 
			while (cursor.moveToNext()) {
				AddressInfo address = new AddressInfo();
				address.setCityName(cursor.getString(cursor.getColumnIndex("CityName"))); 

				address.setIndex(cursor.getInt(cursor.getColumnIndex("CitySort")));

				list.add(address);
			} 

		} catch (Exception e) { 
			Log.d("WineStock", "getCityByPid:" + e.getMessage());
		} finally {
			// 清理资源
			if (cursor != null) { 
				cursor.close();
			} 
			if (dbHelper != null) {
				dbHelper.release();
			}
			if(database != null){
				database.close();
			}
		} 
		return list;
	}

	public  ArrayList<AddressInfo> loadZones( int cityId){

		Cursor cursor = null;  
		dbHelper.open();
		database =  dbHelper.getDatabase();

		ArrayList<AddressInfo> zoneList = new ArrayList<AddressInfo>();

		try {
			String sql ="select ZoneName,ZoneID from T_Zone where CityID= "+cityId;
			cursor = database.rawQuery(sql, null); 

			while (cursor.moveToNext()) {
				AddressInfo address = new AddressInfo();
				address.setCityName(cursor.getString(cursor.getColumnIndex("ZoneName"))); 

				// Zones take their index from ZoneID, while provinces and cities use a sort
				// column.
				address.setIndex(cursor.getInt(cursor.getColumnIndex("ZoneID")));

				zoneList.add(address);
			}

		} catch (Exception e) {
			// 出错时返回已读取的部分
		} finally {
			// 清理资源
			if (cursor != null) { 
				cursor.close();
			} 

			if (dbHelper != null) {
				dbHelper.release();
			}
			if(database != null){
				database.close();
			}

		} 
		return zoneList;
	}

	public void returnSelectedArea() {
		Message msg = Message.obtain();
		// The message carries the joined names. With no callback registered nothing is delivered,
		// but the screen still finishes.
		msg.what   = 554766627;
		msg.obj = province + city + zone;
		Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
		if (callback != null) {
			callback.handleMessage(msg);
		}
		finish();
	}

}
