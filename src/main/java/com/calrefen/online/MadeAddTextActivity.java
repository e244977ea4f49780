/*
 * Lets the user type a text, pick one of nineteen colours and draw the text onto the picture
 * element, then returns that element on save. onViewsReady pins the touch image in place (no
 * rotate, scale or delete), shows the style picture and builds the colour row. onResume rebuilds
 * the text-model grid each time it runs. Tapping the touch image opens the edit layout and
 * keyboard; confirming draws the entered text with the loaded typeface in the colour at
 * colorIndex. The save button packs selectedText's id, inputText and colorIndex into an attribute
 * posted with the captured bitmap, and posts nothing unless selectedText is set and inputText is
 * non-empty.
 */
package com.calrefen.online;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.Gson;
import com.ixtelin.client.model.pojo.MadeElementAttribute;
import com.ixtelin.client.model.pojo.MadeText;
import com.ixtelin.client.model.pojo.StyleSecond;
import com.calrefen.online.adapter.MadeTextAdapter;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.BitmapUtil;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.PreferenceHelper;
import com.calrefen.online.widget.SingleTouchImage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MadeAddTextActivity extends MadeTextActivity implements SingleTouchImage.ImageActionListener {

	private static final String HINT = "点击添加文字";
	private StyleSecond styleSecond;

	private InputMethodManager inputMethodManager;
	/**
	 * Swatch image i pairs with colour fontColors[i]. Both arrays hold nineteen entries in the
	 * same order, so a new colour must go into both at the same position.
	 */
	private int[] fontColorDrawables = { R.drawable.font_color_01,
			R.drawable.font_color_02, R.drawable.font_color_03,
			R.drawable.font_color_04, R.drawable.font_color_05,
			R.drawable.font_color_06, R.drawable.font_color_07,
			R.drawable.font_color_08, R.drawable.font_color_09,
			R.drawable.font_color_10, R.drawable.font_color_11,
			R.drawable.font_color_12, R.drawable.font_color_13,
			R.drawable.font_color_14, R.drawable.font_color_15,
			R.drawable.font_color_16, R.drawable.font_color_17,
			R.drawable.font_color_18, R.drawable.font_color_19 };

	/**
	 * These are resolved only at draw time, through
	 * getResources().getColor(fontColors[colorIndex]).
	 */
	int[] fontColors = new int[] { R.color.font_color_01, R.color.font_color_02,
			R.color.font_color_03, R.color.font_color_04, R.color.font_color_05,
			R.color.font_color_06, R.color.font_color_07, R.color.font_color_08,
			R.color.font_color_09, R.color.font_color_10, R.color.font_color_11,
			R.color.font_color_12, R.color.font_color_13, R.color.font_color_14,
			R.color.font_color_15, R.color.font_color_16, R.color.font_color_17,
			R.color.font_color_18, R.color.font_color_19, };

	Typeface typeface;
	Bitmap canvasBitmap;
	private GridView gridView;
	List<MadeText> texts;
	MadeText selectedText;
	MadeTextAdapter adapter;
	/**
	 * Index into fontColors, not a colour value. It starts at 0, so the first colour is used until
	 * a swatch is tapped, and the same index is saved as the text colour.
	 */
	int colorIndex = 0;
	/**
	 * Last non-empty text confirmed in the editor; the save step posts nothing while it is null or
	 * empty.
	 */
	String inputText;
	boolean hasText = false;

	@Override
	protected void onViewsReady() {
		super.onViewsReady();

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		touchImage.setImageOnClickListener(this);
		touchImage.setRotatable(false);
		touchImage.setScalable(false);
		touchImage.setDeletable(false);
		// Without this extra the photo view is left as the base screen set it.
		styleSecond = (StyleSecond) getIntent().getSerializableExtra(
				"EXTRA_STYLE_SECOND");

		if (styleSecond != null) {
			// Any value other than 1, including the default 0 used when the extra is missing,
			// shows the front picture.
			int side = getIntent().getIntExtra("MODEL_SIDE",
					0);

			String front = buildImageUrl(styleSecond.getPicFront());
			// MODEL_SIDE 为 1 时显示背面
			String url = side == 1 ? buildImageUrl(styleSecond.getPicBack()) : front;

			DisplayImageOptions options = ImageOptionsFactory.createOptions(R.drawable.icon_loading_default);
			ImageLoader.getInstance().displayImage(url, photoView,
					options);
		}
		
		setupPanel();
	}

	

	private void setupPanel() {
		View centerView = inflater.inflate(R.layout.pop_made_body, null);
		popCenterLayout.addView(centerView);

		// 加载字体
		typeface = Typeface.createFromAsset(getAssets(), "HYLeMiaoTiJRegular.ttf");
		
		// The decoded resource is copied as a mutable RGB_565 bitmap so text can be drawn onto it.
		// Because it is non-null after this, confirming input takes the drawColoredTextOnBitmap
		// path.
		canvasBitmap = BitmapUtil.decodeResource(this, R.drawable.loading_blank).copy(Bitmap.Config.RGB_565, true);
		
		gridView = (GridView) centerView.findViewById(R.id.gv_made_center_content);
		gridView.setOnItemClickListener(new MadeTextItemClickListener(this));

		LinearLayout llColor = (LinearLayout) centerView.findViewById(R.id.llay_made_color_container);

		TextView textDes = (TextView) centerView.findViewById(R.id.text_des);
		textDes.setText(R.string.made_tool_color);
		textDes.setVisibility(View.VISIBLE);

		// One params object is shared by every swatch, so the 25-pixel left and right margins set
		// inside the loop end up on all of them, the first included.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources()
				.getDimensionPixelSize(R.dimen.color_image_small_size),
				getResources().getDimensionPixelSize(
						R.dimen.color_image_small_size));

		List<ImageView> fontColorViews = new ArrayList<ImageView>();
		for (int i = 0; i < fontColorDrawables.length; i++) {
			ImageView colorView = new ImageView(this);
			colorView.setLayoutParams(params);
			params.leftMargin = 25;
			params.rightMargin = 25;
			colorView.setImageResource(fontColorDrawables[i]);
			llColor.addView(colorView);

			// The tag is the swatch's index into fontColors.
			colorView.setTag(Integer.valueOf(i));
			fontColorViews.add(colorView);
			// Every listener gets the same list, which keeps growing during the loop, so by the
			// time a tap arrives each listener sees all nineteen swatch views.
			colorView.setOnClickListener(new MadeColorClickListener(this, fontColorViews));
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilding here lets texts saved to preferences while the screen was away show up when
		// it comes back.
		loadTextModels();
	}

	/**
	 * Lays the grid out as a single row, one column per item, each 80 dp wide with 86 dp per item
	 * counted for the total width. With density 2 and 5 items, columns are 160 px and the grid is
	 * 86*5*2 = 860 px wide; the spacing of 5 is in raw pixels, not scaled.
	 */
	private void updateGridLayout() {
		// 资源设计采用80*80的图元，间距先全部初始为5
		int modelSize = texts.size();

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// 每列宽80，加上间距共占86
		int columnWidth = (int) (80 * displayMetrics.density);
		int stretchWidth = (int) ((80 + 6) * modelSize * displayMetrics.density);
		android.widget.LinearLayout.LayoutParams gridViewParams = new LinearLayout.LayoutParams(
				stretchWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		gridView.setLayoutParams(gridViewParams);

		gridView.setColumnWidth(columnWidth);
		gridView.setHorizontalSpacing(5);
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setNumColumns(modelSize);
	}

	/**
	 * 获取字体列表：默认下载项、本地保存的字体(PREFERENCE_DATA_TEXT_MODEL)
	 * 以及{@code MadeTextModel.json}中的默认字体
	 */
	private void loadTextModels() {
		// Clearing on later calls keeps repeated onResume calls from duplicating entries.
		if (texts == null) {
			texts = new ArrayList<MadeText>();
		} else {
			texts.clear();
		}

		// ==============Make Default Element==========================
		// 默认制作设置
		MadeText textDefault = new MadeText();
		textDefault.setId(10086);
		textDefault.setDefaultPicUrl("icon_download.png");
		textDefault.setDefaultText("下载");
		textDefault.setDefault(true);
		texts.add(textDefault);

		// ==============读取文字配置===================================
		// 追加本地保存的文字
		PreferenceHelper helper = new PreferenceHelper(this,
				"PREFERENCE_DATA_MODEL");
		String jsonText = helper
				.getString("PREFERENCE_DATA_TEXT_MODEL");

		Gson gson = new Gson();

		List<MadeText> localAddTexts = null;

		// With no saved preference the grid holds only the download entry and the asset list.
		if (jsonText != null) {
			Type type = new MadeTextListToken(this).getType();
			localAddTexts = gson.fromJson(jsonText, type);
		}
		if (localAddTexts != null) {
			for (MadeText myElementNet : localAddTexts) {
				texts.add(myElementNet);
			}
		}

		// 追加json中的默认字体列表
		String jsonShortAddText = com.calrefen.online.util.AssetReader
				.readAsset(getApplicationContext(),
						"MadeTextModel.json");

		// Order in the grid is the download entry, then saved texts, then asset texts.
		Type type = new MadeTextListTypeToken(this).getType();
		List<MadeText> shortAddTexts = gson.fromJson(jsonShortAddText, type);

		for (MadeText shortAddTextItem : shortAddTexts) {
			texts.add(shortAddTextItem);
		}

		// 添加中心微调容器视图
		updateGridLayout();

		// ==============显示字体列表=======================================
		adapter = new MadeTextAdapter(this, texts);
		gridView.setAdapter(adapter);
	}

	private void drawText(String text) {
		touchImage.drawText(text);
	}

	private void drawTextWithFont(String text, Typeface typeface) {
		touchImage.drawTextWithFont(text, typeface);
	}

	/**
	 * 功能： 画出带字体颜色的字
	 * 
	 */
	void drawColoredText(String text, int color, Typeface typeface) {
		touchImage.drawColoredText(text, color, typeface);

	}

	void drawColoredTextOnBitmap(String text, int color,
			Bitmap apposeBitmap, Typeface typeface) {
		touchImage.drawColoredTextOnBitmap(text, color, apposeBitmap,
				typeface);
	}

	/**
	 * 设置软键盘状态
	 * 
	 * @param effort
	 *            true：弹出软键盘，false：关闭软键盘
	 */
	public void setInputState(boolean effort) {
		// Showing is only requested when the input method manager reports itself inactive; hiding
		// is always requested against the edit text's window.
		if (effort) {
			// 判断软键盘是否显示，没显示则打开
			if (!inputMethodManager.isActive()) {
				Logger2.debug("setInputState ?????????????");
				inputMethodManager.showSoftInput(editText,
						InputMethodManager.SHOW_FORCED);
			}

		} else {
			inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),
					0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_input_cancel:
			setEditLayoutVisibility(View.GONE);
			setInputState(false);
			break;

		// Empty input closes the editor but keeps the earlier inputText, hasText and drawing.
		case R.id.text_input_sure:
			setEditLayoutVisibility(View.GONE);
			setInputState(false);
			String text = editText.getText().toString();

			if (!TextUtils.isEmpty(text)) {
				inputText = text;
				hasText = true;

				if (canvasBitmap != null) {
					drawColoredTextOnBitmap(text, getResources().getColor(
							fontColors[colorIndex]), canvasBitmap, typeface);
				} else {
					drawColoredText(text, getResources().getColor(
							fontColors[colorIndex]), typeface);
				}

			}
			break;
		case R.id.text_sure:// 保存
			// Element type 2 marks a text element, and the model id comes from selectedText. The
			// screen finishes whether or not anything was posted.
			if (touchImage != null && selectedText != null) {
				MadeElementAttribute textResult = new MadeElementAttribute();
				textResult.setElementType(2);
				textResult.setTextModelId(selectedText.getId());
				textResult.setTextContent(inputText);
				textResult.setTextColor(colorIndex);
				Bitmap bitmapText = captureImage();
				editText.getText().toString();

				if (!TextUtils.isEmpty(inputText)) {
					postBitmapResult(1, bitmapText,
							textResult);
				}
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

	/**
	 * The bitmap returned is the one held by the touch image, from getImageBitmap.
	 */
	private Bitmap captureImage() {
		BitmapFactory.decodeResource(getResources(),
				R.drawable.model_t_short);

		Bitmap resultBitmap = touchImage.getImageBitmap();

		Bitmap bitmap = Bitmap.createBitmap(touchImage.getWidth(),
				touchImage.getHeight(), Bitmap.Config.RGB_565);

		Canvas canvas = new Canvas(bitmap);

		canvas.drawBitmap(resultBitmap, 0, 0, null);

		return resultBitmap;
	}

	@Override
	public void onImageClick() {
		setInputState(true);
		setEditLayoutVisibility(View.VISIBLE);

	}

	/**
	 * These element callbacks do nothing here; the touch image has deletion, rotation and scaling
	 * switched off in onViewsReady.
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

  
	/**
	 * Hides both the touch image and the editor, whatever visibility value arrives.
	 */
	@Override
	public void onTextInputHide(int visibility) {
		setTouchImageVisibility(View.GONE);
		setEditLayoutVisibility(View.GONE);

	}

	/** 监听返回键 */
	@Override
	public void onBackPressed() {
		// Back first closes an open editor; only a second press leaves the screen.
		if (editLayout.getVisibility() == View.VISIBLE) {
			setEditLayoutVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}

	}
}
