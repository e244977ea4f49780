/*
 * Builds a comic avatar by stacking transparent part images from the app's assets. The part chosen
 * for each slot is held by file name in comicParts, which has ten slots, as many as ComicCategory
 * has values. drawComic paints slots 1 to 8, plus slot 9 over an extra neck image, into
 * canvasBitmap and shows it on the touch image. setupComicPanel reads every material from
 * ComicMaterials.json once; loadMaterials then picks the current category's items, and
 * updateGridLayout sizes the grid from that list and sets a new adapter, so loadMaterials must run
 * first. Save posts canvasBitmap with the part names only while the touch image is shown.
 */
package com.calrefen.online;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.Gson;
import com.ixtelin.client.model.pojo.MadeElementAttribute;
import com.ixtelin.client.model.pojo.StyleSecond;
import com.calrefen.online.adapter.ComicMaterialAdapter;
import com.calrefen.online.data.ComicMaterialBean;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.AssetReader;
import com.calrefen.online.widget.ImageAdjuster;
import com.calrefen.online.widget.SingleTouchImage;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MadeComicActivity extends MadeTextActivity implements
		SeekBar.OnSeekBarChangeListener, SingleTouchImage.ImageActionListener {
	private StyleSecond styleSecond;
	private GridView gridView;
	ImageAdjuster adjustTool;
	private Bitmap canvasBitmap;
	/**
	 * Current material category, starting at 0.
	 */
	int category;
	private List<ComicMaterialBean> allMaterials;
	List<ComicMaterialBean> shownMaterials;
	ComicMaterialAdapter comicAdapter;
	/**
	 * Asset file names under ComicDrawable/, null for an empty slot; slot 0 is never drawn or
	 * cleared here.
	 */
	String[] comicParts = new String[10];
	/**
	 * Either 0 or 1; picks which id range of style and ornament materials loadMaterials keeps.
	 */
	int half = 0;

	@Override
	protected void onViewsReady() {
		super.onViewsReady();
		touchImage.setImageOnClickListener(this);
		touchImage.setEditable(false);
		touchImage.setRotatable(false);
		touchImage.setScalable(false);
		touchImage.setDeletable(false);
		// The touch image starts hidden, and save only posts once it is shown.
		setTouchImageVisibility(View.GONE);
		setupComicPanel();
		loadStyle();

	}

	private void loadStyle() {
		styleSecond = (StyleSecond) getIntent().getSerializableExtra(
				"EXTRA_STYLE_SECOND");

		if (styleSecond != null) {
			int side = getIntent().getIntExtra("MODEL_SIDE",
					0);

			String front = buildImageUrl(styleSecond.getPicFront());
			// MODEL_SIDE 为 1 时显示背面
			String url = side == 1 ? buildImageUrl(styleSecond.getPicBack()) : front;

			DisplayImageOptions options = ImageOptionsFactory.createOptions(R.drawable.icon_loading_default);
			ImageLoader.getInstance().displayImage(url, photoView,
					options);
		}
	}

	private void setupComicPanel() {
		setPopTopVisibility(View.VISIBLE);
		View topView = inflater.inflate(R.layout.pop_made_adjust_top, null);
		popTopLayout.addView(topView);
		String allMaterialsJson = AssetReader.readAsset(
				getApplicationContext(), "ComicMaterials.json");

		// 读取配置模型列表
		Gson gson = new Gson();
		Type type = new ComicMaterialTypeToken(this).getType();
		allMaterials = gson.fromJson(allMaterialsJson, type);
		shownMaterials = new ArrayList<ComicMaterialBean>();

		// ====================中心微调容器视图===========================
		View centerView = inflater.inflate(R.layout.pop_made_body, null);
		popCenterLayout.addView(centerView);

		// Transparent 240 x 380 placeholder; drawComic replaces it on every call.
		canvasBitmap = Bitmap.createBitmap(240, 380, Bitmap.Config.ARGB_8888);
		// 添加中心微调容器视图
		gridView = (GridView) centerView
				.findViewById(R.id.gv_made_center_content);
		gridView.setOnItemClickListener(new ComicItemClickListener(this));

		loadMaterials(0);
		updateGridLayout();
		category = 0;

		RadioGroup topRadioGroup = (RadioGroup) topView
				.findViewById(R.id.pop_top_group);
		topRadioGroup.setOnCheckedChangeListener(new ComicTypeCheckListener(
				this));

	}

	/**
	 * Height is 380 when slot 9 is set and 240 otherwise. Layers go down in order, so slot 9 and
	 * its neck image sit at the bottom, offset 6 px down, and slot 8 ends up on top; CLEAR first
	 * makes the whole canvas transparent.
	 */
	final void drawComic() {
		AssetManager aventure_store = getAssets();

		if (comicParts[9] != null) {
			canvasBitmap = Bitmap.createBitmap(240, 380, Bitmap.Config.ARGB_8888);
		} else {
			canvasBitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
		}
		Canvas canvas = new Canvas(canvasBitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
		// An IOException on any asset stops the remaining layers, but the partly built bitmap is
		// still shown.
		try {

			if (comicParts[9] != null) {
				InputStream istr = aventure_store
						.open("ComicDrawable/Yome_neck_001.PNG");
				Bitmap bitmap = BitmapFactory.decodeStream(istr);
				istr.close();
				canvas.drawBitmap(bitmap, 0, 6, paint);
				istr = aventure_store.open("ComicDrawable/"
						+ comicParts[9]);
				bitmap = BitmapFactory.decodeStream(istr);
				istr.close();
				canvas.drawBitmap(bitmap, 0, 6, paint);
			}
			for (int i = 0; i < 9; i++) {
				if (i == 0) {
					continue;
				}
				if (comicParts[i] != null) {
					InputStream istr = aventure_store.open("ComicDrawable/"
							+ comicParts[i]);
					Bitmap bitmap2 = BitmapFactory.decodeStream(istr);
					istr.close();
					canvas.drawBitmap(bitmap2, 0, 0, paint);
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		paint.setXfermode(null);
		touchImage.setImageBitmap(canvasBitmap);
	}

	/**
	 * Keeps only materials whose type equals the given category ordinal. For styles, half 0 keeps
	 * ids up to 1716 and half 1 keeps the rest, so id 1717 shows only with half 1; ornaments split
	 * the same way at 1816, and other categories keep all their items.
	 */
	void loadMaterials(int type) {
		shownMaterials.clear();
		com.lidroid.xutils.util.LogUtils.i("======Checked : " + type);
		for (ComicMaterialBean bean : allMaterials) {
			com.lidroid.xutils.util.LogUtils.i("======Comic : " + bean.toString());
			if (bean.getType() == type) {
				if (type == ComicCategory.COMIC_STYLE
						.ordinal()) {
					if (half == 0) {
						if (bean.getId() <= 1716) {
							shownMaterials.add(bean);
						}
					} 
					if (half == 1){
						if (bean.getId() > 1716) {
							shownMaterials.add(bean);
						}
					}

				} else if (type == ComicCategory.COMIC_ORNAMENT
						.ordinal()) {
					if (half == 0) {
						if (bean.getId() <= 1816) {
							shownMaterials.add(bean);
						}
					}
					if (half == 1){
						if (bean.getId() > 1816) {
							shownMaterials.add(bean);
						}
					}
				} else {
					shownMaterials.add(bean);
				}
			}
		}
	}

	/**
	 * Up to five items fit in one row; more are split over two. With density 2 and 8 items the
	 * width is 85*9*2 = 1530 px, halved to 765, with 8/2+1 = 5 columns of 160 px; with 3 items it
	 * is 85*4*2 = 680 px and 3 columns.
	 */
	final void updateGridLayout() {
		// 资源设计采用80*80的图元
		int modelSize = shownMaterials.size();

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// 超过5个时分两行显示
		int columnWidth = (int) (80 * displayMetrics.density);
		int stretchWidth = (int) (85 * (modelSize + 1) * displayMetrics.density);
		if (modelSize > 5) {
			stretchWidth /= 2;
		}
		LinearLayout.LayoutParams gridViewParams = new LinearLayout.LayoutParams(
				stretchWidth, LinearLayout.LayoutParams.MATCH_PARENT);

		gridView.setLayoutParams(gridViewParams);

		gridView.setColumnWidth(columnWidth);
		gridView.setStretchMode(GridView.NO_STRETCH);
		if (modelSize > 5) {
			gridView.setNumColumns(modelSize / 2 + 1);
		} else {
			gridView.setNumColumns(modelSize);
		}

		comicAdapter = new ComicMaterialAdapter(this, shownMaterials);
		gridView.setAdapter(comicAdapter);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.text_sure:// 保存
			// Element type 1 marks a comic element, and the array of part names is passed along
			// with the bitmap.
			if (canvasBitmap != null && touchImage.isShown()) {
				MadeElementAttribute comicResult = new MadeElementAttribute();
				comicResult.setElementType(1);
				comicResult.setComicEles(comicParts);

				postBitmapResult(1, canvasBitmap,
						comicResult);
			}
			finish();
			break;
		case R.id.text_cancel:// 取消退出
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Style code for applyTo: 1 for brightness, 2 for contrast, 0 for saturation or any other
		// bar.
		int style = 0;
		switch (seekBar.getId()) {
		case R.id.seekbar_brightness:
			// 亮度调整
			adjustTool.setBrightness(progress);
			style = 1;
			break;
		case R.id.seekbar_saturation:
			// 饱和度调整
			adjustTool.setSaturation(progress);
			break;
		case R.id.seekbar_contrast:
			// 对比度调整
			adjustTool.setContrast(progress);
			style = 2;
			break;
		default:
			break;

		}

		// Renders from blankBitmap, not from the drawn comic.
		Bitmap bitmap = adjustTool.applyTo(blankBitmap, style);
		photoView.setImageBitmap(bitmap);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	/**
	 * These callbacks do nothing; the touch image here has editing, rotation, scaling and deletion
	 * switched off.
	 */
	@Override
	public void onIndexSelected(int drawableId) {

	}

	@Override
	public void bringElementToFront(int priority) {

	}

	@Override
	public void removeElement(int priority) {

	}

	@Override
	public void onImageClick() {
	}

	@Override
	public void onTextInputHide(int type) {
		// Clears slots 1 to 9 but does not redraw, so canvasBitmap keeps the last composed image
		// until drawComic runs again.
		setTouchImageVisibility(View.GONE);
		// 清除除性别外的所有部件
		for (int i = 0; i < comicParts.length; i++) {
			if (i == 0) {
				continue;
			}
			if (comicParts[i] != null) {
				comicParts[i] = null;
			}
		}

	}

	/**
	 * loadMaterials compares material types with these ordinals, so reordering the constants
	 * changes which JSON type each one matches.
	 */
	public static enum ComicCategory {
		COMIC_SEX, COMIC_FACE, COMIC_HAIR, COMIC_EYEBROW, COMIC_EYES, COMIC_NOSE, COMIC_BEARD, COMIC_MOUTH, COMIC_STYLE, COMIC_ORNAMENT
	}
}
