/*
 * Shows a style's front picture and lets the user restyle it with eight filters or three sliders,
 * then returns the result as a picture element. setupPanels builds the top tabs, which
 * AdjustRadioListener uses to switch between the filter strip and the slider group. It also starts
 * loading the picture and builds one preview item per filter from a sample resource. A filter tap
 * works on the bitmap currently shown, so filters stack, while any slider change renders again
 * from frontBitmap and drops them. Save posts whatever bitmap photoView holds at that moment.
 */
package com.calrefen.online;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.pojo.MadeElementAttribute;
import com.ixtelin.client.model.pojo.StyleSecond;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.BitmapUtil;
import com.calrefen.online.widget.ImageAdjuster;

public class MadeAddjustActivity extends MadeTextActivity implements
		SeekBar.OnSeekBarChangeListener {

	private StyleSecond styleSecond;
	ImageAdjuster adjustTool;
	/** The picture as loaded (blank without a style); the sliders adjust it. */
	Bitmap frontBitmap;
	/**
	 * Name i labels filter i in applyFilterPreview, so the order here must follow the switch cases
	 * 0 to 7.
	 */
	private String[] effectNames = new String[] { "怀旧", "模糊", "柔化", "浮雕", "锐化", "底片",
			"光照", "素描" };

	@Override
	protected void onViewsReady() {
		// Panels are built after the base views exist, since they are added to popTopLayout and
		// popCenterLayout.
		super.onViewsReady();
		setupPanels();

	}

	private void setupPanels() {
		// ====================顶部容器视图===========================
		setPopTopVisibility(View.VISIBLE);
		View topView = inflater.inflate(R.layout.pop_made_adjust_top, null);
		popTopLayout.addView(topView);
		styleSecond = (StyleSecond) getIntent().getSerializableExtra(
				"EXTRA_STYLE_SECOND");
		

		// Until a picture replaces it, the sliders work on the blank bitmap; without a style
		// nothing is loaded and it stays blank.
		frontBitmap = blankBitmap;
		if (styleSecond != null) {
			String front = buildImageUrl(styleSecond.getPicFront());
			DisplayImageOptions options = ImageOptionsFactory.createOptions(R.drawable.icon_loading_default);
			ImageLoader.getInstance().displayImage(front, photoView,
					options, new AdjustImageLoadListener(this));
		}

		// ====================中心微调容器视图===========================
		View centerView = inflater.inflate(R.layout.pop_made_center, null);
		popCenterLayout.addView(centerView);
		// 特效与美化的容器
		// 1：添加特效容器
		// 2：添加美化的SeekBar
		
		
		 HorizontalScrollView pickContent1 = (HorizontalScrollView) centerView
		 .findViewById(R.id.scrollView);

		 LinearLayout viewGroup = (LinearLayout) centerView
		 .findViewById(R.id.mode_center_container1);
		
		 // The bound of 8 matches the eight names and the eight filter cases.
		 for (int i = 0; i < 8; i++) {
		 View view = inflater.inflate(R.layout.view_made_model_type_item,
		 null);
		 ImageView type_icon = (ImageView) view
		 .findViewById(R.id.model_type_icon);
		 // Each preview decodes the sample resource afresh and filters it before the item is
		 // added, so building the strip blocks until all eight are done.
		 applyFilterPreview(i, type_icon, BitmapFactory.decodeResource(getResources(),
		 R.drawable.icon_filter_eg));
		 // A tap applies the item's filter to the picture shown.
		 view.setTag(Integer.valueOf(i));
		 view.setOnClickListener(this);
		 TextView type_text = (TextView) view
		 .findViewById(R.id.model_type_text);
		 type_text.setText(effectNames[i]);
		 viewGroup.addView(view);
		 }
		
		 LinearLayout viewGroup1 = (LinearLayout) centerView
		 .findViewById(R.id.model_center_container2);
		
		 // 添加美化SeekBar组视图
		 View view = inflater.inflate(R.layout.pop_made_adjust_beauty, null);
		 SeekBar seekBarBrightness = (SeekBar) view
		 .findViewById(R.id.seekbar_brightness);
		 SeekBar seekBarContrast = (SeekBar) view
		 .findViewById(R.id.seekbar_contrast);
		 SeekBar seekBarSaturation = (SeekBar) view
		 .findViewById(R.id.seekbar_saturation);
		
		 adjustTool = new ImageAdjuster(this, seekBarBrightness,
		 seekBarContrast, seekBarSaturation);
		
		 // All three bars report to onProgressChanged, which tells them apart by view id.
		 seekBarBrightness.setOnSeekBarChangeListener(this);
		 seekBarContrast.setOnSeekBarChangeListener(this);
		 seekBarSaturation.setOnSeekBarChangeListener(this);
		
		 viewGroup1.addView(view);
		 // The filter strip is shown first and the slider group hidden; the radio listener gets
		 // both views so it can swap them.
		 pickContent1.setVisibility(View.VISIBLE);
		 viewGroup1.setVisibility(View.GONE);
		
		 RadioGroup topRadioGroup = (RadioGroup) topView
		 .findViewById(R.id.pop_top_group);
		 RadioButton radioAdjustSpecial = (RadioButton) topView
		 .findViewById(R.id.radio_made_adjust_special_effect);
		
		 // Both tab buttons are switched on explicitly, so the shared top layout shows the filter
		 // and beauty tabs on this screen.
		 radioAdjustSpecial.setVisibility(View.VISIBLE);
		 RadioButton radioAdjustBeauty = (RadioButton) topView
		 .findViewById(R.id.radio_made_adjust_beauty);
		 radioAdjustBeauty.setVisibility(View.VISIBLE);
		
		 topRadioGroup
		 .setOnCheckedChangeListener(new AdjustRadioListener(this,
		 pickContent1, viewGroup1));

	}

	/**
	 * 为特效容器添加预览(此处为阻塞式预览图加载); also applies a tapped filter to the picture shown.
	 * Each filter returns a new bitmap, so filterBitmap is not changed.
	 */
	private void applyFilterPreview(int index, ImageView imageView, Bitmap filterBitmap) {

		// Cases 0 to 6 hand filterBitmap straight to a BitmapUtil filter. The light filter is
		// centred, so a 200 x 100 bitmap gets its light at (100, 50).
		switch (index) {
		case 0:
			// 老照片效果
			imageView.setDrawingCacheEnabled(true);
			imageView.setImageBitmap(BitmapUtil.applyVintage(filterBitmap));
			imageView.setDrawingCacheEnabled(false);
			break;
		case 1:
			// 模糊效果
			imageView.setDrawingCacheEnabled(true);
			imageView.setImageBitmap(BitmapUtil.applyBlur(filterBitmap));
			imageView.setDrawingCacheEnabled(false);
			break;
		case 2:
			// 柔化
			imageView.setDrawingCacheEnabled(true);
			imageView.setImageBitmap(BitmapUtil.applySoft(filterBitmap));
			imageView.setDrawingCacheEnabled(false);
			break;
		case 3:
			// 浮雕
			imageView.setDrawingCacheEnabled(true);
			imageView.setImageBitmap(BitmapUtil.applyEmboss(filterBitmap));
			imageView.setDrawingCacheEnabled(false);
			break;
		case 4:
			// 锐化
			imageView.setDrawingCacheEnabled(true);
			imageView.setImageBitmap(BitmapUtil.applySharpen(filterBitmap));
			imageView.setDrawingCacheEnabled(false);
			break;
		case 5:
			// 底片
			imageView.setDrawingCacheEnabled(true);
			imageView.setImageBitmap(BitmapUtil.applyTile(filterBitmap));
			imageView.setDrawingCacheEnabled(false);
			break;
		case 6:
			// 光照
			imageView.setDrawingCacheEnabled(true);
			imageView.setImageBitmap(BitmapUtil.applyLight(filterBitmap,
					filterBitmap.getWidth() / 2, filterBitmap.getHeight() / 2));
			imageView.setDrawingCacheEnabled(false);
			break;
		case 7: 
			// 铅笔画
			imageView.setDrawingCacheEnabled(true);
			// The sketch filter is given a pixel-for-pixel copy in the same config; an 80 x 80
			// bitmap fills an array of 6400 ints.
			int w = filterBitmap.getWidth(), h = filterBitmap.getHeight();
			int[] pixels = new int[w * h];
			filterBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
			Bitmap resizedBitmap = Bitmap.createBitmap(w, h,
					filterBitmap.getConfig());
			resizedBitmap.setPixels(pixels, 0, w, 0, 0, w, h);

			Bitmap sketch = BitmapUtil.applySketch(resizedBitmap);
			imageView.setImageBitmap(sketch);
			imageView.setDrawingCacheEnabled(false);
			break;

		default:
			break;
		}

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Style code passed to applyTo: 1 for brightness, 2 for contrast, 0 for saturation and any
		// other bar.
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

		// Each change renders from the picture as loaded, not from the image currently shown.
		Bitmap bitmap = adjustTool.applyTo(frontBitmap, style);
		photoView.setImageBitmap(bitmap);
	}

	@Override
	public void onClick(View view) {
		// Requires photoView's drawable to be a BitmapDrawable, for save and filter taps alike.
		Bitmap shown = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
		switch (view.getId()) {
		case R.id.text_sure:
			// The adjusted picture goes back as a plain picture element, as the doodle does.
			postBitmapResult(1, shown, new MadeElementAttribute());
			finish();
			break;
		case R.id.text_cancel:
			finish();
			break;
		default:
			// A filter item: its tag is the filter's index.
			applyFilterPreview((Integer) view.getTag(), photoView, shown);
			break;
		}
	}

	/**
	 * Touch start and stop need nothing; rendering follows every progress change.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
