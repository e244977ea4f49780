/*
 * Lists puzzle templates from a remote service in a grid, marks the ones already saved, and
 * fetches a template's frame and mask thumbnails for the local image cache. initViews restores the
 * saved models from JSON preferences and then requests the catalog. The reply arrives as a handler
 * message, and handlePuzzleModelResult turns it into grid data. loadThumbnails starts two image
 * loads and records the model as saved at once. saveImage writes a given bitmap under a given file
 * name. downloadedModels must exist before replies arrive, and puzzleModels must exist before
 * loadThumbnails indexes it.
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
import com.ixtelin.client.model.message.MadePuzzleResp;
import com.ixtelin.client.model.message.MadePuzzleRespBody;
import com.ixtelin.client.model.pojo.PuzzleModel;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.adapter.ModelTypeAdapter;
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

public class DownloadPuzzleModelActivity extends BaseActivity {
	private GridView gridView;
	private ModelTypeAdapter adapter;
	private DisplayImageOptions imageOptions;
	/**
	 * Catalog from the latest successful reply; null before it, and loadThumbnails reads it by
	 * position.
	 */
	List<PuzzleModel> puzzleModels;
	private PreferenceHelper preferenceStore;
	/**
	 * Saved models, newest first, mirrored as JSON under PREFERENCE_DATA_PUZZLE_MODEL in the
	 * PREFERENCE_DATA_MODEL store.
	 */
	private List<PuzzleModel> downloadedModels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the same layout and grid id as the text-template screen.
		setContentView(R.layout.activity_download_made_text);
		setTitleWithBackAndAction(getString(R.string.made_puzzle_model),
				R.drawable.icon_back, -1);
		initViews();
	}

	private void initViews() {
		imageOptions = ImageOptionsFactory.createOptions(R.drawable.icon_loading_default);

		preferenceStore = new PreferenceHelper(this, "PREFERENCE_DATA_MODEL");
		String data = preferenceStore.getString("PREFERENCE_DATA_PUZZLE_MODEL");
		// Missing or empty stored JSON falls back to an empty list, so the later contains and add
		// calls always have a list to work on.
		if (data != null && data.length() > 0) {
			Gson gson = new Gson();
			downloadedModels = gson.fromJson(data,
					new PuzzleModelListToken2(this).getType());
		} else {
			downloadedModels = new ArrayList<PuzzleModel>();
		}

		gridView = (GridView) findViewById(R.id.gv_download_text_content);
		gridView.setOnItemClickListener(new PuzzleModelItemClickListener(this));
		requestPuzzleModels();
	}

	private void requestPuzzleModels() {
		showLoadingMessage(null);
		ServiceFactory.getPuzzleModelService().asyncObtainPuzzleModel(
				new PuzzleModelServiceCallBack(this));
	}

	void loadThumbnails(PuzzleModel model, int position) {
		// Two independent loads, one for the frame and one for the mask, each with its own
		// listener holding the model; they can finish in either order.
		ImageLoader.getInstance().loadImage(buildImageUrl(model.getFramePicUrlThumb()), imageOptions,
				new PuzzleModelThumbLoadListener(this, model));

		ImageLoader.getInstance().loadImage(buildImageUrl(model.getMaskPicUrlThumb()), imageOptions,
				new PuzzleModelMaskLoadListener(this, model));
		
		// remember the model as downloaded and mark it in the list
		if (!downloadedModels.contains(model)) {
			// Index 0 keeps the newest first, and the full list is serialized again on each add.
			downloadedModels.add(0, model);
			Gson gson = new Gson();
			preferenceStore.putString("PREFERENCE_DATA_PUZZLE_MODEL",
					gson.toJson(downloadedModels));
			// position must be a valid index into puzzleModels, the list the adapter shows.
			puzzleModels.get(position).setDownloaded(true);
			adapter.notifyDataSetChanged();
			ToastUtil.show(this, "主人，下载成功啦！");
		}
	}

	public void saveImage(Bitmap mBitmap, String fileName) {
		Log.e("AbstractFragmentActivity", "保存图片" + CacheManager.getImageDir().getPath());
		// fileName is used as given, relative to the cache image directory; an existing file is
		// deleted so the new bitmap replaces it.
		File file = new File(CacheManager.getImageDir(), fileName);
		if (file.exists()) {
			file.delete();
		}
		try {
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality value 90 is ignored.
			mBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
			out.close();
			Log.i("AbstractFragmentActivity", "已经保存" + CacheManager.getImageDir() + "/"
					+ fileName);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 554766679:
			handlePuzzleModelResult(msg);
			break;
		}
		// The base class always receives the message afterwards.
		return super.handleMessage(msg);
	}

	private void handlePuzzleModelResult(Message msg) {
		dismissLoading();
		MadePuzzleResp puzzleModelResp = (MadePuzzleResp) msg.obj;
		if (puzzleModelResp != null) {
			MadePuzzleRespBody body = puzzleModelResp.getBody();

			boolean isSuccess = isStatusOk(body);
			if (isSuccess) {
				puzzleModels = body.getPuzzleModel();
				if (puzzleModels != null && puzzleModels.size() > 0) {
					
					// Flags catalog entries whose id matches a saved one; for example, saved ids 3
					// and 9 flag every catalog entry with either id.
					if (downloadedModels.size() > 0) {
						for (PuzzleModel model1 : downloadedModels) {
							for(PuzzleModel model2 : puzzleModels) {
								if (model1.getId() == model2.getId()) {
									model2.setDownloaded(true);
								}
							}
						}
					}
					
					// A null or empty catalog leaves the current adapter in place.
					adapter = new ModelTypeAdapter(this, puzzleModels);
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
