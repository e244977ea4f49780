/*
 * Lists the phone's contacts that have a usable number and returns the tapped one to the calling
 * screen. onCreate wires an empty adapter and posts request 4121. dispatchEvent reads the contacts
 * and sends 286331168 through the MessageDispatcher callback. handleUiMessage then dismisses
 * loading and hands the list to the adapter. A tap puts the contact into the result intent under
 * "contacts_info" and finishes.
 */
package com.calrefen.online;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calrefen.online.adapter.LocalContactsAdapter;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.data.LocalContactsInfo;
import com.calrefen.online.event.ServiceRequest;
import com.calrefen.online.util.MessageDispatcher;
import com.calrefen.online.util.PhoneFormatter;

import java.util.ArrayList;
import java.util.List;

public class LocalContactsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	private LocalContactsAdapter adapter;

	private List<LocalContactsInfo> contacts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_contacts);
		setTitleWithBack(getString(R.string.local_contacts), R.drawable.icon_back);
		initViews();
		loadContacts();
	}
	private void initViews() {
		listView = (ListView) findViewById(R.id.gv_custommer_works);
		// contacts is still null here; the adapter receives the real list later through
		// setContacts.
		adapter = new LocalContactsAdapter(this,contacts);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	private void loadContacts() {
		requestContacts();
	}


	private void requestContacts() {
		showLoadingMessage(null);
		postEvent(new ServiceRequest(4121));
	}

	@Override
	protected void dispatchEvent(ServiceRequest event) {
		super.dispatchEvent(event);
		switch (event.getType()) {
		case 4121:
			// After reading, this sends 286331168, which handleUiMessage matches to dismiss
			// loading and refresh the adapter.
			contacts = readPhoneContacts();
			Message msg = Message.obtain();
			msg.what = 286331168;
			Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
			if (callback != null) {
				callback.handleMessage(msg);
			}
			break;
		default:
			break;
		}

	}
	@Override
	public boolean handleUiMessage(Message msg) {
		switch (msg.what) {
		case 286331168:
			dismissLoading();
			adapter.setContacts(contacts);
			break;
		default:
			break;
		}
		return super.handleUiMessage(msg);
	}

	/**
	 * readContacts looks these columns up by name, so a column missing from this list would make
	 * the lookup fail.
	 */
	private static final String[] PROJECTION = new String[] {
		Phone.DISPLAY_NAME,
		Phone.NUMBER,
		Phone.CONTACT_ID};


	public List<LocalContactsInfo> readPhoneContacts() {
		// The phone data table has one row per number, so a contact with two numbers becomes two
		// entries. A null cursor gives an empty list.
		Cursor phone = getContentResolver().query(Phone.CONTENT_URI, PROJECTION, null, null, null); 
		return readContacts(phone,false);
	}

	private List<LocalContactsInfo> readContacts(Cursor phone,boolean simFlag){
		ArrayList<LocalContactsInfo> list = new ArrayList<LocalContactsInfo>();
		// The loop keeps only rows whose formatted number is non-empty, and it closes the cursor
		// itself, so callers must not reuse it.
		if (phone != null) {
			phone.moveToFirst();
			while (!phone.isAfterLast()) {
				String number = PhoneFormatter.formatPhone(phone.getString(phone.getColumnIndex(Phone.NUMBER)));
				if(!TextUtils.isEmpty(number)){
					String name = phone.getString(phone.getColumnIndexOrThrow(Phone.DISPLAY_NAME)); 
					long contactid = phone.getLong(phone.getColumnIndex(Phone.CONTACT_ID));
					LocalContactsInfo contactsInfo  = new LocalContactsInfo();
					contactsInfo.setName(name);
					contactsInfo.setId(contactid);
					contactsInfo.setMobile(number);

					list.add(contactsInfo);
				} 
				phone.moveToNext();
			}
			phone.close();
		}
		return list;
	}

	private void readSimContacts(ArrayList<LocalContactsInfo> list) {
		Cursor cursor = getContentResolver().query(Uri.parse("content://icc/adn"), PROJECTION, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String number = PhoneFormatter.formatPhone(cursor.getString(cursor.getColumnIndex(Phone.NUMBER)));
				if(!TextUtils.isEmpty(number)){
					String name = cursor.getString(cursor.getColumnIndexOrThrow(Phone.DISPLAY_NAME));
					LocalContactsInfo contactsInfo  = new LocalContactsInfo();
					contactsInfo.setName(name);
					contactsInfo.setMobile(number);

				}
			}
			cursor.close();
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// setResult delivers the intent to the caller; naming AddressActivity only sets the
		// component.
		LocalContactsInfo info  = adapter.getContact(position);
		Intent intent = new Intent(this,AddressActivity.class);
		intent.putExtra("contacts_info", info);
		setResult(Activity.RESULT_OK,intent);
		finish();
	}
}
