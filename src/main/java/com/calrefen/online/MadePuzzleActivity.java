/*
 * Lets the user place a picture inside a puzzle model: a mask whose opaque area shows the picture,
 * with an optional frame on top. On start it opens the source chooser and builds a one-row grid of
 * models, rebuilt from a placeholder, saved preferences and a bundled asset list on every resume.
 * A picked gallery image or material arrives in onActivityResult and sets picturePath,
 * isLocalPicture and materialId. showModelPreview covers photoView with an overlay holding a
 * mask-shaped hole and records the mask's size and offset. Confirming runs savePuzzle, which reads
 * all of that state plus photoView's position and scale, composes the masked image when
 * selectedModel is set, and posts it.
 */
package com.calrefen.online;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ixtelin.client.model.pojo.MadeElementAttribute;
import com.ixtelin.client.model.pojo.Material;
import com.ixtelin.client.model.pojo.PuzzleModel;
import com.ixtelin.client.model.pojo.StyleSecond;
import com.calrefen.online.adapter.PuzzleModelAdapter;
import com.calrefen.online.cache.disk.CacheManager;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.AssetReader;
import com.calrefen.online.util.BitmapProcessor;
import com.calrefen.online.util.BitmapUtil;
import com.calrefen.online.util.DialogUtils;
import com.calrefen.online.util.LayoutBounds;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.PreferenceHelper;
import com.calrefen.online.util.ToastUtil;
import com.calrefen.online.widget.imageview.PhotoViewAttacher;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 拼图
 * 
 */
public class MadePuzzleActivity extends MadeTextActivity implements View.OnClickListener, PhotoViewAttacher.OnViewTapListener {

	/**
	 * Static so the static decodeScaledBitmap can divide by them; both stay 0 until
	 * showModelPreview or showBackground reads the screen size.
	 */
	public static int screenWidth;
	public static int screenHeight;

	private GridView modelGrid;
	
	PuzzleModelAdapter modelAdapter;
	
	List<PuzzleModel> puzzleModels;
	
	private StyleSecond styleSecond;

	private DisplayImageOptions loadOptions;

	private String picturePath;
	
	/**
	 * Identifies a remote material; savePuzzle uses it only when isLocalPicture is false.
	 */
	private int materialId;
	
	/**
	 * True after a gallery pick that yielded a file path, false after a material pick; decides
	 * whether picturePath or materialId goes into the saved attributes.
	 */
	private boolean isLocalPicture;
	
	private int pivotX;
	
	private int pivotY;
	
	/**
	 * Size of the last mask shown by showModelPreview, copied into the saved attributes.
	 */
	private int maskWidth;
	
	private int maskHeight;

	/**
	 * Top-left corner of the mask inside the preview overlay: centred horizontally on the screen
	 * and 100 pixels down. savePuzzle adds it to photoView's position.
	 */
	private int offsetX;

	private int offsetY;

	int styleFirstId;

	/**
	 * When null, savePuzzle returns the picture itself instead of a masked composite.
	 */
	PuzzleModel selectedModel;

	@Override
	protected void onViewsReady() {
		super.onViewsReady();
		openMaterialChooser();
		setupPanel();
	}

	private void setupPanel() {
		// setup center view
		View centerView = inflater.inflate(R.layout.pop_made_body, null);
		popCenterLayout.addView(centerView);
		textTapToAddImage.setVisibility(View.VISIBLE);

		styleFirstId = getIntent().getIntExtra("EXTRA_STYLE_FIRST_ID", 0);
		styleSecond = (StyleSecond) getIntent().getSerializableExtra("EXTRA_STYLE_SECOND");

		loadOptions = ImageOptionsFactory.createOptions(R.drawable.white_solid_without_frame);
		Log.e("AbstractFragmentActivity", "保存图片" + CacheManager.getImageDir());
		prosConsButton.setVisibility(View.GONE);
		previewButton.setVisibility(View.GONE);
		// Taps on photoView go to onViewTap, plain clicks to onClick.
		photoView.setOnViewTapListener(this);
		photoView.setOnClickListener(this);

		modelGrid = (GridView) centerView.findViewById(R.id.gv_made_center_content);
		modelGrid.setOnItemClickListener(new PuzzleItemClickListener(this));
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the model list and adapter are rebuilt each time the activity
		// returns to the front.
		loadPuzzleModels();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void loadPuzzleModels() {
		// A reused list is cleared first, so repeated resumes do not duplicate entries. The order
		// is fixed: placeholder, then saved models, then bundled defaults.
		if (puzzleModels == null)
		{
			puzzleModels = new ArrayList<PuzzleModel>();
		}
		else
		{
			puzzleModels.clear();
		}
		PuzzleModel puzzleModel0 = new PuzzleModel();
		// Placeholder entry with id 10086 and the download icon, always first in the grid.
		puzzleModel0.setId(10086);
		puzzleModel0.setDefaultPicUrl("icon_download.png");
		puzzleModels.add(puzzleModel0);
		
		//加载本地数据
		List<PuzzleModel> localPuzzleModels = null;
		PreferenceHelper preferenceHelper = new PreferenceHelper(this, "PREFERENCE_DATA_MODEL");
		String jsonString = preferenceHelper.getString("PREFERENCE_DATA_PUZZLE_MODEL");
		// Saved models are optional; a missing preference string leaves only the placeholder and
		// the defaults.
		if (jsonString != null)
		{
			Gson gson = new Gson();
			localPuzzleModels = gson.fromJson(jsonString, new PuzzleModelListToken(this).getType());
		}
		
		if (localPuzzleModels != null && localPuzzleModels.size() > 0)
		{
			for (PuzzleModel puzzleModel : localPuzzleModels)
			{
				puzzleModels.add(puzzleModel);
			}
		}
		
		//加载默认拼图模板
		String defaultPuzzleModelsString = AssetReader.readAsset(this.getApplicationContext(), "MadePuzzleModel.json");
		Gson gson = new Gson();
		// Bundled defaults are parsed from the MadePuzzleModel.json asset.
		List<PuzzleModel> defaultPuzzleModels = gson.fromJson(defaultPuzzleModelsString, new PuzzleModelListTypeToken(this).getType());
		for (PuzzleModel puzzleModel : defaultPuzzleModels)
		{
			puzzleModels.add(puzzleModel);
		}
		
		
		// configureGrid needs the final list size, so it runs only after all three sources are
		// added.
		configureGrid();
		modelAdapter = new PuzzleModelAdapter(this, puzzleModels);
		modelGrid.setAdapter(modelAdapter);
	}
	
	private void configureGrid() {
		// One column per model, so every model sits in a single row.
		final int numberOfColumns = puzzleModels.size();
		int size = 80, pad = 3;
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		float density = displayMetrics.density;

        // Grid width in pixels from 80dp cells plus 3dp padding on each side. Example: 5 models at
        // density 2 give (80 + 6) * 5 * 2 = 860 pixels, with 160-pixel columns.
        int width = (int) ((size +  2 * pad) * numberOfColumns * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        modelGrid.setLayoutParams(params);
        modelGrid.setColumnWidth((int) (size * density));
        modelGrid.setHorizontalSpacing(5);
        modelGrid.setStretchMode(GridView.NO_STRETCH);
        modelGrid.setNumColumns(numberOfColumns);
	}

	private void showBackground(Bitmap bp) {
		LayoutBounds layoutBounds = new LayoutBounds(this);
		screenWidth = layoutBounds.getScreenWidth();
		screenHeight = layoutBounds.getScreenHeight();
		Bitmap destBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.test_pic_7);
		// The overlay is 75 pixels taller than bp.
		Bitmap newb = Bitmap.createBitmap(bp.getWidth(), bp.getHeight() + 75, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newb);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// SRC_OUT keeps the new source only where the destination is transparent, so test_pic_7
		// shows outside bp's opaque pixels and is cut away where bp is opaque.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		canvas.drawBitmap(bp, 0, 0, null);
		canvas.drawBitmap(destBitmap, 0, 0, paint);
		paint.setXfermode(null);

		ImageView imageView = new ImageView(this);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.setImageBitmap(newb);
		// The new overlay replaces any earlier one and is raised above the other content.
		maskLayout.removeAllViews();
		maskLayout.bringToFront();
		maskLayout.addView(imageView);
	}
	
	/**
	 * Builds the preview overlay: test_pic_7 with a hole the shape of the model's mask, so the
	 * picture in photoView shows through the hole.
	 */
	void showModelPreview(PuzzleModel model) {
		LayoutBounds layoutBounds = new LayoutBounds(this);
		screenWidth = layoutBounds.getScreenWidth();
		screenHeight = layoutBounds.getScreenHeight();
		Bitmap bp = BitmapUtil.decodeResource(this, R.drawable.test_pic_7);
		Bitmap maskBitmap = null;
		Bitmap frameBitmap = null;
		
		// Downloaded models are read from the image cache directory by the file name of their
		// thumbnail URL; default models are read from the PuzzleModel asset folder under the same
		// file name.
		String destDirectory = CacheManager.getImageDir().getPath() + File.separator;
		File maskFile = new File(model.getMaskPicUrlThumb());
		File frameFile = null;
		
		if (model.getFramePicUrlThumb() != null)
		{
			frameFile = new File(model.getFramePicUrlThumb());
		}
		
		if (model.isDefault())
		{
			maskBitmap = BitmapUtil.decodeAsset(getApplicationContext(), "PuzzleModel/" + maskFile.getName());
			if (frameFile != null)
			{
				frameBitmap = BitmapUtil.decodeAsset(getApplicationContext(), "PuzzleModel/" + frameFile.getName());
			}
		}
		else
		{
			maskBitmap = BitmapUtil.decodeFile(destDirectory + maskFile.getName());
			if (frameFile != null)
			{
				frameBitmap = BitmapUtil.decodeFile(destDirectory + frameFile.getName());
			}
		}
		
		// A missing mask stops here, leaving the previous overlay, offsets and mask size
		// untouched.
		if (maskBitmap == null)
		{
			ToastUtil.show(this, "文件不存在或损毁，请清除缓存");
			return;
		}
		
		// Centres the mask: a screen width of 1080 and a mask width of 600 give 540 - 300 = 240.
		int maskLeft = screenWidth / 2 - maskBitmap.getWidth() / 2;
		
		maskWidth = maskBitmap.getWidth();
		maskHeight = maskBitmap.getHeight();
		offsetX = maskLeft;
		offsetY = 100;
		
		// The overlay takes the smaller of bp and photoView in each dimension.
		Bitmap newb = Bitmap.createBitmap(bp.getWidth() < photoView.getWidth() ? bp.getWidth() : photoView.getWidth(), bp.getHeight() < photoView.getHeight() ? bp.getHeight() : photoView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newb);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		
		// The mask goes down first, then test_pic_7 with SRC_OUT. The picture is kept only where
		// the mask is transparent, and the mask's opaque area becomes a transparent hole.
		canvas.drawBitmap(maskBitmap, maskLeft, 100, null);
		canvas.drawBitmap(bp, 0, 0, paint);
		
		//绘制框架
		if (frameBitmap != null)
		{
			// The frame is drawn over the result at the mask's position.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
			canvas.drawBitmap(frameBitmap, maskLeft, 100, paint);
		}
		
		paint.setXfermode(null);
		
		ImageView imageView = new ImageView(this);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.setImageBitmap(newb);
		maskLayout.removeAllViews();
		maskLayout.bringToFront();
		maskLayout.addView(imageView);
	}
	
	/**
	 * Decodes an asset into a bitmap, returning null if it cannot be opened.
	 */
	private Bitmap loadAssetBitmap(String fileName) {
		Bitmap bitmap = null;
		AssetManager assetManager = getResources().getAssets();
		InputStream is = null;
		try {
			is = assetManager.open(fileName);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed picks change nothing.
		if (resultCode == Activity.RESULT_OK) {
			Material material = null;
    		switch (requestCode) {
    		case 1:
    			if (data != null) {
    				ContentResolver resolver = getContentResolver();
    				
    				// Asks only for the file-path column of the picked image.
    				final String[] projection = { MediaStore.Images.Media.DATA };
    				
    				Uri uri = data.getData();
    				if (uri != null)
    				{
    					Cursor cursor = null;
    					try
    					{
							cursor = new CursorLoader(this, uri, projection, null, null, null).loadInBackground();
							if (cursor != null)
							{
								boolean hasRow = cursor.moveToFirst();
								int columnIndex = cursor.getColumnIndex(projection[0]);
	    						// A path is read only when the cursor has a row and the column
	    						// exists; otherwise it is null.
	    						String path = hasRow && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
	    						
	    						// Without a path the image is still displayed, but picturePath and
	    						// isLocalPicture keep their earlier values.
	    						if (path != null && path.length() > 0)
	    						{
	    							picturePath = path;
	    							isLocalPicture = true;
	    						}
	    						
	    						ImageLoader.getInstance().displayImage(uri.toString(), photoView, loadOptions);
	    						textTapToAddImage.setVisibility(View.GONE);
							}
    					}
    					finally
    					{
    						// The cursor is closed even if reading it throws.
    						if (cursor != null && !cursor.isClosed())
    						{
    							cursor.close();
    						}
    					}
    					
    				}
    				
    				
    			}
    			break;
    		case 2:
    			if (data != null) {
    				Bundle b = data.getExtras();
    				material = (Material) b.getSerializable("EXTRA_PUZZLE_MATERIAL");
    				if (material != null) {
						// Material pick: the thumbnail path becomes picturePath, and the id is
						// kept for the saved attributes.
						isLocalPicture = false;
    					ImageLoader.getInstance().displayImage(buildImageUrl(material.getPicPathThumb()), photoView, loadOptions);
    					picturePath = material.getPicPathThumb();
    					materialId = material.getId();
    					textTapToAddImage.setVisibility(View.GONE);
    				}
    			}
    			break;
    		}
    	}
	}

	
	/**
	 * Takes the file path from column index 1 of the first row the URI query returns. It decodes
	 * that file scaled to photoView's height and passes the result to BitmapProcessor.process;
	 * with no row, null is passed.
	 */
	private Bitmap loadBitmapFromUri(Uri uri) {
		Bitmap bp = null;
		Cursor cursor = getContentResolver().query(uri, null, null, null, null);
		if (cursor.moveToFirst()) {
			String imagePath = cursor.getString(1);
			bp = decodeScaledBitmap(new File(imagePath), photoView.getHeight());
			cursor.close();
		}

		return BitmapProcessor.process(bp);
	}

	/**
	 * Decodes a file using a sample size derived from the screen size, scales it to scaleHeight
	 * and rotates it by its EXIF orientation. screenWidth and screenHeight must be nonzero, since
	 * they are divisors.
	 */
	public static Bitmap decodeScaledBitmap(File file, int scaleHeight) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
		
		//采样率
		int rawWidth = bitmap.getWidth();
		int rawHeight = bitmap.getHeight();
		// The sample size is the smaller of the two raw-to-screen ratios. Example: 4000 by 3000 on
		// a 1080 by 1920 screen gives ratios 3 and 1, so scale is 1. BitmapFactory treats a sample
		// size of 0 or 1 as no subsampling.
		int widthRatio = rawWidth / screenWidth;
		int heightRatio = rawHeight / screenHeight;
		int scale = 1;
		if (widthRatio > heightRatio)
		{
			scale = heightRatio;
		}
		else
		{
			scale = widthRatio;
		}
		
		o.inSampleSize = scale;
		o.inJustDecodeBounds = false;
		
		Bitmap decoded = BitmapFactory.decodeFile(file.getPath(), o);
		int width = decoded.getWidth();
		int height = decoded.getHeight();
		// Uniform scale to the requested height: a decoded height of 1500 and a scaleHeight of 750
		// give 0.5.
		float scaleFactor = (float) scaleHeight / (float) height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleFactor, scaleFactor);
		int rotation = readExifRotation(file.getAbsolutePath());
		matrix.postRotate(rotation);
		Bitmap bp = Bitmap.createBitmap(decoded, 0, 0, width, height, matrix, true);
		// createBitmap may return its input, so the source is recycled only when a new bitmap came
		// back.
		if (bp != decoded)
		{
			decoded.recycle();
		}
		return bp;
	}


	/**
	 * Maps the EXIF orientation to 90, 180 or 270 degrees. Any other value, mirrored orientations
	 * included, and any read failure give 0.
	 */
	public static int readExifRotation(String src) {
		int angle = 0;
		try {
			ExifInterface exif = new ExifInterface(src);
			int value = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (value) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				angle = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				angle = 270;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				angle = 180;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return angle;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 标题栏
		case R.id.text_sure:
			// finish is called as soon as savePuzzle returns, even when savePuzzle has left a
			// result to be posted later from an image-loader callback.
			savePuzzle();
			finish();
			break;
		case R.id.text_cancel:
			finish();
			break;
		}
	}

	/**
	 * 保存拼图
	 */
	private void savePuzzle() {
		// Nothing is saved until a picture has been chosen.
		if (picturePath != null && picturePath.length() > 0)
		{
			MadeElementAttribute elementAttribute = new MadeElementAttribute();
			elementAttribute.setElementType(0);
			elementAttribute.setLocal(isLocalPicture);
			if (isLocalPicture)
			{
				elementAttribute.setPuzzlePath(picturePath);
			}
			else
			{
				elementAttribute.setPuzzleMaterialId(materialId);
			}
			
			// The position is photoView's offset plus the mask corner: fxy (20, -30) with offsets
			// (240, 100) gives (260, 70).
			int[] fxy = photoView.getFxy();
			elementAttribute.setPuzzleRelativeX(fxy[0] + offsetX);
			elementAttribute.setPuzzleRelativeY(fxy[1] + offsetY);
			
			elementAttribute.setPuzzleOriginalW(photoView.getWidth());
			elementAttribute.setPuzzleOriginalH(photoView.getHeight());
			elementAttribute.setPuzzleScale(photoView.getScale());
			elementAttribute.setPuzzleMaskW(maskWidth);
			elementAttribute.setPuzzleMaskH(maskHeight);
			
			// Snapshot of photoView as displayed; it is the image that gets masked, or returned as
			// is for a local picture.
			Bitmap bp = BitmapUtil.fromView(photoView);
			Logger2.debug("savePuzzle bp = " + bp);
			if (bp != null)
			{
				// With a model selected, the masked composite is returned. Without one, a remote
				// material is fetched off the UI thread and posted when it arrives; a failed fetch
				// posts nothing.
				if (selectedModel != null)
				{
					elementAttribute.setPuzzleModelId(selectedModel.getId());
					//选择的是模板，在本地生成拼图
					Bitmap modelBitmap = composeMask(bp);
					postBitmapResult(1, modelBitmap, elementAttribute);
				}
				else
				{
					//未选择模板，直接返回素材图片及其位置等属性
					Bitmap materialBmp = bp;
					// The snapshot is not used on this path, and the method returns without
					// waiting for the load.
					if (!isLocalPicture)
					{
						ImageLoader.getInstance().loadImage(buildImageUrl(picturePath), new SimpleImageLoadingListener() {
							@Override
							public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
								postBitmapResult(1, loadedImage, elementAttribute);
							}
						});
						return;
					}
					
					Logger2.debug("savePuzzle materialBmp = " + materialBmp);
					if (materialBmp != null)
					{
						postBitmapResult(1, materialBmp, elementAttribute);
					}
				}
				
			}
		}
	}

	/**
	 * Cuts the snapshot to the selected model's mask and lays the frame on top. It returns the
	 * input unchanged when the mask cannot be decoded.
	 */
	private Bitmap composeMask(Bitmap bitmap) {
		Bitmap maskBitmap = null;
		Bitmap frameBitmap = null;
		
		String destDirectory = CacheManager.getImageDir().getPath() + File.separator;
		
		// Default models take their mask and frame by name from the PuzzleModel assets; downloaded
		// ones take them from the cache directory by the file name of their thumbnail URLs.
		if (selectedModel.isDefault())
		{
			maskBitmap = BitmapUtil.decodeAsset(getApplicationContext(), "PuzzleModel/" + selectedModel.getMaskPicName());
			String frameFileName = selectedModel.getFramePicName();
			if (frameFileName != null)
			{
				frameBitmap = BitmapUtil.decodeAsset(getApplicationContext(), "PuzzleModel/" + frameFileName);
			}
		}
		else
		{
			File maskFile = new File(selectedModel.getMaskPicUrlThumb());
			maskBitmap = BitmapUtil.decodeFile(destDirectory + maskFile.getName());
			String frameFileName = selectedModel.getFramePicUrlThumb();
			if (frameFileName != null)
			{
				File frameFile = new File(selectedModel.getFramePicUrlThumb());
				frameBitmap = BitmapUtil.decodeFile(destDirectory + frameFile.getName());
			}
			
		}
		
		if (maskBitmap != null)
		{
			// Uses the same centring as showModelPreview, recomputed from screenWidth. Shifting by
			// (-offsetX, -100) moves the region that lay under the preview's mask to the bitmap's
			// origin.
			int offsetX = screenWidth / 2 - maskBitmap.getWidth() / 2;
			Bitmap elementBitmap = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(elementBitmap);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			// SRC_IN keeps the snapshot only where the mask is opaque, scaled by the mask's alpha.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			
			canvas.drawBitmap(maskBitmap, 0, 0, null);
			canvas.drawBitmap(bitmap, -offsetX, -100, paint);
			
			if (frameBitmap != null)
			{
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
				canvas.drawBitmap(frameBitmap, 0, 0, paint);
			}
			
			paint.setXfermode(null);
			return elementBitmap;
		}
		return bitmap;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		// Only a tap on the view with id made_model_icon reopens the source chooser.
		switch (view.getId()) {
    	case R.id.made_model_icon:
    		openMaterialChooser(); 
            break;
		}
	}
	
	private void openMaterialChooser() {
		PuzzleSourceChooser puzzleSourceChooser = new PuzzleSourceChooser(this);
		DialogUtils.showSelectSourceDialog(this, puzzleSourceChooser);
	}
}
