/*
 * Builds a freehand drawing screen on top of the base editing layout. onViewsReady first creates a
 * GraffitiView with a stroke Paint, then builds the panels: a top radio group, undo and redo
 * buttons, eraser and brush labels with size seek bars, and colour swatches. onClick confirms by
 * posting the view's bitmap, cancels, forwards undo and redo, and switches between brush and
 * eraser. The brush/eraser switch reconfigures the shared paint field, toggles the view's eraser
 * flag and swaps which seek bar is enabled.
 */
package com.calrefen.online;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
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
import com.calrefen.online.widget.GraffitiView;

import java.util.ArrayList;
import java.util.List;

/**
 * 涂鸦
 * 
 */
public class MadeGraffitiActivity extends MadeTextActivity {

	/**
	 * Drawing surface created in initCanvas and added to contentLayout; every edit and confirm
	 * branch of onClick calls into it.
	 */
	com.calrefen.online.widget.GraffitiView graffitiView;
	
	/**
	 * The single stroke Paint handed to graffitiView in initCanvas; setBrushMode resets and
	 * reconfigures this same object and never assigns a new one.
	 */
	Paint paint = null;
	
	private final static int DEFAULT_PROGRESS = 16;
	
	private final static int MAX_PROGRESS = 32;

	private TextView eraserText;
	
	private TextView brushText;

	private SeekBar eraserSeekBar;
	
	private SeekBar brushSeekBar;

	private StyleSecond styleSecond;

	/**
	 * One listener instance shared by both seek bars.
	 */
	private SeekBar.OnSeekBarChangeListener seekBarListener = new BrushSeekBarListener(this);

	private com.calrefen.online.widget.WidgetView widgetView;
	
	/**
	 * Swatch images, indexed by the tag each swatch view carries; colorResources has the same
	 * length of three.
	 */
	private int[] fontColorDrawables = new int[] {R.drawable.font_color_01, R.drawable.font_color_02, R.drawable.font_color_03};
	
	int[] colorResources = new int[] {R.color.main_color, R.color.black, R.color.blue};
	
	@Override
	protected void onViewsReady() {
		// initCanvas runs before setupPanels, so paint exists before the eraser and brush labels,
		// whose clicks call setBrushMode, are wired up.
		super.onViewsReady();
		initCanvas();
		setupPanels();
	}
	
	private void setupPanels() {
		//setup top view
		setPopTopVisibility(View.GONE);
		View topView = inflater.inflate(R.layout.pop_made_adjust_top, null);
		popTopLayout.addView(topView);
		
		// Optional; when present its front picture is loaded into photoView.
		styleSecond = (StyleSecond) getIntent().getSerializableExtra("EXTRA_STYLE_SECOND");
		if (styleSecond != null) {
			DisplayImageOptions loadOptions = ImageOptionsFactory.createOptions(R.drawable.icon_loading_default);
			ImageLoader.getInstance().displayImage(buildImageUrl(styleSecond.getPicFront()), photoView, loadOptions);
		}
		
		((RadioButton) topView.findViewById(R.id.radio_made_adjust_special_effect)).setText(R.string.made_tool);
		((RadioButton) topView.findViewById(R.id.radio_made_adjust_beauty)).setText(R.string.made_guashi);
		// Undo and redo are shown and routed to onClick, which forwards them to graffitiView.
		tvEditBackward.setVisibility(View.VISIBLE);
		tvEditBackward.setOnClickListener(this);
		tvEditForward.setVisibility(View.VISIBLE);
		tvEditForward.setOnClickListener(this);
		
		
		View centerView = inflater.inflate(R.layout.pop_made_center, null);
		popCenterLayout.addView(centerView);
		
		HorizontalScrollView scrollView = (HorizontalScrollView) centerView.findViewById(R.id.scrollView);
		addModelItems(centerView);		
		LinearLayout containerLayout = (LinearLayout) centerView.findViewById(R.id.model_center_container2);
		View toolView = inflater.inflate(R.layout.pop_made_graffiti_tool, null);
		setupEraserAndBrush(toolView);
		addColorSwatches(toolView);
		containerLayout.addView(toolView);
		
		
		// The tool panel starts visible and the model strip hidden; EffectModeCheckListener
		// receives both containers.
		scrollView.setVisibility(View.GONE);
		containerLayout.setVisibility(View.VISIBLE);
		
		RadioGroup topGroup = (RadioGroup) topView.findViewById(R.id.pop_top_group);
		((RadioButton) topView.findViewById(R.id.radio_made_adjust_special_effect)).setVisibility(View.VISIBLE);
		((RadioButton) topView.findViewById(R.id.radio_made_adjust_beauty)).setVisibility(View.VISIBLE);
		topGroup.setOnCheckedChangeListener(new EffectModeCheckListener(this, containerLayout, scrollView));
	}

	private void setupEraserAndBrush(View toolView) {
		eraserText = (TextView) toolView.findViewById(R.id.text_eraser);
		eraserText.setOnClickListener(this);
		brushText = (TextView) toolView.findViewById(R.id.text_brush);
		brushText.setOnClickListener(this);
		eraserSeekBar = (SeekBar) toolView.findViewById(R.id.seekbar_eraser);
		// Brush is the starting mode, so only the brush seek bar starts enabled; onClick flips
		// this pair whenever the mode changes.
		eraserSeekBar.setEnabled(false);
		brushSeekBar = (SeekBar) toolView.findViewById(R.id.seekbar_brush);
		// Range 0 to 32 with both bars starting at 16, the values of MAX_PROGRESS and
		// DEFAULT_PROGRESS.
		eraserSeekBar.setMax(32);
		brushSeekBar.setMax(32);
		eraserSeekBar.setProgress(16);
		brushSeekBar.setProgress(16);
		eraserSeekBar.setOnSeekBarChangeListener(seekBarListener);
		brushSeekBar.setOnSeekBarChangeListener(seekBarListener);
	}

	private void addModelItems(View centerView){
		LinearLayout modelCenterContainer1 = (LinearLayout) centerView.findViewById(R.id.mode_center_container1);
		// Eight item views with their captions hidden.
		for (int i = 0; i < 8; i++)
		{
			View model = inflater.inflate(R.layout.view_made_model_type_item, null);
			
			ImageView modelTypeIcon = (ImageView) model.findViewById(R.id.model_type_icon);
			
			TextView modelTypeText = (TextView) model.findViewById(R.id.model_type_text);
			modelTypeText.setVisibility(View.GONE);
			
			modelCenterContainer1.addView(model);
		}
	}

	private void addColorSwatches(View toolView) {
		LinearLayout modelCenterContainer1 = (LinearLayout) toolView.findViewById(R.id.mode_center_container1);
		final List<ImageView> colorImageList = new ArrayList<ImageView>();
		// All swatches share one LayoutParams object, so the 15-pixel margins set inside the loop
		// apply to every swatch, the first one included.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.getResources().getDimensionPixelSize(R.dimen.color_image_small_size), this.getResources().getDimensionPixelSize(R.dimen.color_image_small_size));
		for (int i = 0; i < fontColorDrawables.length; i++)
		{
			ImageView colorImageView = new ImageView(this);
			colorImageView.setLayoutParams(params);
			params.leftMargin = 15;
			params.rightMargin = 15;
			colorImageView.setImageResource(fontColorDrawables[i]);
			// The tag is the swatch's index into fontColorDrawables.
			colorImageView.setTag(i);
			colorImageList.add(colorImageView);  
			modelCenterContainer1.addView(colorImageView);
			// Each listener gets the same list, which holds all three swatches once the loop ends.
			colorImageView.setOnClickListener(new ColorClickListener(this, colorImageList));
		}
	}

	private void initCanvas() {
		// Hides the base layout's touch image and mask layers before the drawing surface is added
		// to contentLayout.
		setTouchImageVisibility(View.GONE);
		setMaskVisibility(View.GONE);
		graffitiView = new GraffitiView(this);
		initPaint();
		graffitiView.setPaint(paint);
		contentLayout.addView(graffitiView);
	}

	/**
	 * 画笔初始化
	 */
	private void initPaint() {
		// Black, dithered, anti-aliased 12-pixel stroke with round joins and caps; setBrushMode(1)
		// rebuilds these same settings after a reset.
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(12);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
		// 标题栏
		case R.id.text_sure:
    		// A result is posted only when the view yields a bitmap. The activity closes either
    		// way. The doodle goes back as a plain picture element (type 0, not local).
    		Bitmap bp = graffitiView.getBitmap();
    		if (bp != null)
    		{
    			postBitmapResult(1, bp, new MadeElementAttribute());
    		}
    		finish();
			break;
		case R.id.text_cancel:
			finish();
			break;
		// 编辑
		case R.id.tv_edit_backward:
			graffitiView.undo();
			break;
		case R.id.tv_edit_forward:
			graffitiView.redo();
			break;
			
		case R.id.text_eraser:
			// Reconfigures paint for erasing, sets the view's eraser flag, highlights the eraser
			// label and hands size control to the eraser seek bar.
			setBrushMode(0);			
			graffitiView.setEraser(true);
			eraserText.setTextColor(getResources().getColor(R.color.main_color));
			brushText.setTextColor(getResources().getColor(R.color.light_gray));
			eraserSeekBar.setEnabled(true);
			brushSeekBar.setEnabled(false);
			break;
		case R.id.seekbar_eraser:
			eraserSeekBar.requestFocus();
			break;
		case R.id.text_brush:
			setBrushMode(1);			
			graffitiView.setEraser(false);
			eraserText.setTextColor(getResources().getColor(R.color.light_gray));
			brushText.setTextColor(getResources().getColor(R.color.main_color));
			
			eraserSeekBar.setEnabled(false);
			brushSeekBar.setEnabled(true);
			break;
		case R.id.seekbar_brush:
			brushSeekBar.requestFocus();
			break;
		default:
			break;
		}
	}

	// 1 为画笔，其它为橡皮擦
	private void setBrushMode(int mode) {
		// reset() clears every earlier setting, the eraser's transfer mode included, so each
		// branch rebuilds the paint from scratch. Mode 1 restores the brush; any other value
		// builds the eraser.
		if (mode == 1) {
			paint.reset();
			paint.setFlags(Paint.DITHER_FLAG);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.BLACK);
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setStrokeWidth(12);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStrokeJoin(Paint.Join.ROUND);
		} else {
			paint.reset();
			paint.setColor(Color.BLUE);
			paint.setAntiAlias(false);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(12);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeCap(Paint.Cap.ROUND);
			// Alpha is set after the colour, so the blue is drawn with alpha 0. DST_IN keeps
			// destination pixels scaled by the source alpha, so a zero-alpha stroke clears
			// whatever lies under it.
			paint.setAlpha(0);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		}
	}
}
