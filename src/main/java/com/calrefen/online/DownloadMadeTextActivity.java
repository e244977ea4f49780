/*
 * Shows a grid of text templates fetched from a remote service, marks the ones already saved on
 * the device, and writes a chosen template's thumbnail into the image cache. initViews first
 * restores the saved list from JSON preferences and then requests the catalog. The reply comes
 * back as a handler message, and handleMadeTextResult turns it into the adapter's data.
 * loadThumbnail starts an image load whose listener holds the model and its grid position.
 * saveImage writes the bitmap as PNG and records the model as saved. downloadedTexts must exist
 * before any reply arrives, and madeTexts must be set before saveImage indexes into it.
 */
package com.calrefen.online;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.Gson;
import com.ixtelin.client.model.message.MadeTextResp;
import com.ixtelin.client.model.message.MadeTextRespBody;
import com.ixtelin.client.model.pojo.MadeText;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.adapter.MadeModelTypeAdapter;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.cache.disk.CacheManager;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.PreferenceHelper;
import com.calrefen.online.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DownloadMadeTextActivity extends BaseActivity{

	private GridView gridView;
	private MadeModelTypeAdapter adapter;
	private DisplayImageOptions imageOptions;
	/**
	 * Catalog from the latest successful reply; null until then, and saveImage reads it by grid
	 * position.
	 */
	List<MadeText> madeTexts;
	private PreferenceHelper preferenceStore;
	/**
	 * Templates already saved, newest first, mirrored as JSON under PREFERENCE_DATA_TEXT_MODEL;
	 * initViews always sets it to a non-null list.
	 */
	private List<MadeText> downloadedTexts;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download_made_text);
		setTitleWithBackAndAction(getString(R.string.made_text_model), R.drawable.icon_back, -1);
		initViews();
	}
	
	private void initViews() {
		imageOptions = ImageOptionsFactory.createOptions(R.drawable.icon_loading_default);
		
		preferenceStore = new PreferenceHelper(this, "PREFERENCE_DATA_MODEL");
		String data = preferenceStore.getString("PREFERENCE_DATA_TEXT_MODEL");
		// Null or empty stored data means nothing has been saved yet, so an empty list is used
		// instead of parsing.
		if (data != null && data.length() > 0) {
			Gson gson = new Gson();
			downloadedTexts = gson.fromJson(data, new MadeTextListToken2(this).getType());
		} else {
			downloadedTexts = new ArrayList<MadeText>();
		}
		
		gridView = (GridView)findViewById(R.id.gv_download_text_content);
		gridView.setOnItemClickListener(new MadeTextItemClickListener2(this));
		// The request goes out last, so the grid and the saved list are ready before its reply
		// message is handled.
		requestTextModels();
	}
	
	private void requestTextModels() {
		showLoadingMessage(null);
		ServiceFactory.getMadeTextService().asyncObtainMadeText(new MadeTextServiceCallBack(this));
	}
	
	void loadThumbnail(MadeText madeText, int position) {
		// The thumbnail path is turned into a full URL, and the listener carries the model and its
		// position so the bitmap can be tied back to its grid cell.
		ImageLoader.getInstance().loadImage(buildImageUrl(madeText.getDefaultPicUrlThumb()), imageOptions, new MadeTextImageLoadListener(this, madeText, position));
	}
	
	public void saveImage(Bitmap mBitmap, MadeText madeText, int position) {
		Log.e("AbstractFragmentActivity", "保存图片");
		// Only the last path segment names the cached file; for example, a thumb path ending in
		// b.png is saved as b.png in the image directory.
		File f = new File(madeText.getDefaultPicUrlThumb());
		File file = new File(CacheManager.getImageDir(), f.getName());
		// An older copy is deleted first so the new bitmap fully replaces it.
		if (file.exists()) {
			file.delete();
		}
		try {
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality value 90 has no effect.
			mBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
			out.close();
			
			// remember the model as downloaded and mark it in the list
			if (!downloadedTexts.contains(madeText)) {
				// Inserting at index 0 keeps the newest first, and the whole list is serialized
				// again on each add; contains relies on MadeText.equals, so a template already
				// stored is neither stored nor announced twice.
				downloadedTexts.add(0, madeText);
				Gson gson = new Gson();
				preferenceStore.putString("PREFERENCE_DATA_TEXT_MODEL", gson.toJson(downloadedTexts));
				madeTexts.get(position).setDownloaded(true);	
				ToastUtil.show(this, "主人，下载成功啦！");
				adapter.notifyDataSetInvalidated();
			}
			
			Log.i("AbstractFragmentActivity", "已经保存" + CacheManager.getImageDir() + f.getName());
			 
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what) {
		case 554766676:
			handleMadeTextResult(msg);
			break;
		}
		// The base class always receives the message afterwards, including this one.
		return super.handleMessage(msg);
	}
	
	private void handleMadeTextResult(Message msg) {
		dismissLoading();
		MadeTextResp madeTexResp = (MadeTextResp) msg.obj;
		if (madeTexResp != null) {
			MadeTextRespBody body = madeTexResp.getBody();
			
			boolean isSuccess = isStatusOk(body);
			if (isSuccess) {
				madeTexts = body.getActivities();
				if (madeTexts != null && madeTexts.size() > 0) {
					// Entries are flagged by id with a nested loop; for example, a saved id 7
					// marks every catalog entry with id 7, and the cost grows with saved count
					// times catalog size.
					if (downloadedTexts.size() > 0) {
						
						for (MadeText text1 : downloadedTexts) {
							for(MadeText text2 : madeTexts) {
								if (text1.getId() == text2.getId()) {
									text2.setDownloaded(true);
								}
							}
						}
					}
					
					// A new adapter is built for each reply; a null or empty catalog leaves the
					// grid unchanged.
					adapter = new MadeModelTypeAdapter(this, madeTexts);
					gridView.setAdapter(adapter);

				}
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}
}
