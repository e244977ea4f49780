/*
 * Runs an editor that puts image and text layers over a style's two-sided model picture. It works
 * out the style from the launching intent, or fetches the style list and picks one, then loads
 * that style's front picture into modelIcon. Each layer lives both in elementItems and as a
 * SingleTouchImage child of elementLayout. Each is tagged with the side it was added on and given
 * a priority; removal and bring-to-front renumber the priorities. posBitmap and negBitmap serve as
 * each side's base picture. drawSide flattens a base plus its side's layers into one bitmap, used
 * both by the flip preview and by the PNG files written before SaveWorkActivity opens. Server
 * replies and new layers arrive as Messages routed through handleMessage and handleUiMessage.
 */
package com.calrefen.online;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.message.StyleSecondResp;
import com.ixtelin.client.model.message.StyleSecondRespBody;
import com.ixtelin.client.model.pojo.MadeElementAttribute;
import com.ixtelin.client.model.pojo.MadeWork;
import com.ixtelin.client.model.pojo.StyleFirst;
import com.ixtelin.client.model.pojo.StyleSecond;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.data.MadeElementItem;
import com.calrefen.online.event.ServiceRequest;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.BitmapUtil;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;
import com.calrefen.online.widget.FlipAnimation;
import com.calrefen.online.widget.SingleTouchImage;
import com.calrefen.online.widget.imageview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Also receives view clicks from the tabs, preview button and layers, layer actions such as
 * removal and bring-to-front, and flip animation progress.
 */
public class MadeActivity extends BaseActivity implements View.OnClickListener, SingleTouchImage.ImageActionListener,
		FlipAnimation.UpdateListener {
	private FrameLayout elementLayout;
	private FrameLayout contentLayout;
	/**
	 * Shows the current side's base picture, or during preview the flattened composite;
	 * package-private, not private.
	 */
	PhotoView modelIcon;
	private PhotoView backPhotoView;
	private LinearLayout tabLayout;

	private TextView typeTab;
	private TextView puzzleTab;
	private TextView comicTab;
	private TextView graffitiTab;
	private TextView textTab;
	private TextView adjustTab;
	private CheckBox prosConsCheckBox;
	private Button previewButton;
	DisplayImageOptions imageOptions;

	private LayoutInflater inflater;
	/**
	 * Filled only from a style-list reply; in that path the chosen styleSecond is one of its
	 * entries.
	 */
	private List<StyleSecond> styleSecondList;
	/**
	 * The style being edited; null until resolved from the intent or a reply, and set back to null
	 * when a reply is missing or not OK.
	 */
	StyleSecond styleSecond;
	/**
	 * null until the first layer is added. List order is the order layers were added and only
	 * shrinks by removal; stacking is tracked separately by each item's priority.
	 */
	private List<MadeElementItem> elementItems;
	private StyleFirst styleFirst;
	/**
	 * Created empty in initViews and filled just before saving: model id, per-side PNG paths and
	 * the layers' attributes.
	 */
	private MadeWork work;
	Bitmap posBitmap; // currentSide == 0
	Bitmap negBitmap; // currentSide == 1
	private Bitmap previewBitmap;
	/**
	 * Side being edited, SIDE_POSITIVE or SIDE_NEGATIVE; new layers are tagged with it and the
	 * preview and comic/text screens use it.
	 */
	int currentSide = SIDE_POSITIVE;
	// 正面
	public static final int SIDE_POSITIVE = 0;
	// 反面
	public static final int SIDE_NEGATIVE = 1;
	private static final int MAX_ELEMENT_COUNT = 40;

	// 已经存了几张保存作品时用到的图片
	private int savedPicCount = 0;
	/**
	 * 款式一的id
	 */
	private int styleFirstId;
	/**
	 * 款式二的id
	 */
	private int styleSecondId;

	/**
	 * Shared by every displayImage call in this class.
	 */
	com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageLoadListener = new MadeImageLoadListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_made);
		setTitleWithBackAndAction(getString(R.string.main_custom_made), R.drawable.icon_back,
				R.drawable.icon_made_save_works);
		// initData reads the intent and then builds the views, so it must run after
		// setContentView.
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * A StyleFirst object in the extras takes precedence: the id extras are read only when it is
	 * absent. With neither, both ids stay 0, which onStyleSecondResponse treats as no preference
	 * since it needs styleSecondId > 0.
	 */
	private void initData() {
		Intent intent = getIntent();
		if (intent.hasExtra("EXTRA_STYLE_FIRST")) {
			styleFirst = (StyleFirst) getIntent().getSerializableExtra("EXTRA_STYLE_FIRST");
			// Title becomes the base title, a dash and the style's name.
			setTitleText(getString(R.string.main_custom_made) + "-" + styleFirst.getName());
			styleFirstId = styleFirst.getId();
		}
		if (intent.hasExtra("EXTRA_STYLE_SECOND")) {
			styleSecond = (StyleSecond) getIntent().getSerializableExtra("EXTRA_STYLE_SECOND");
		}
		if (styleFirst == null) {
			if (intent.hasExtra("EXTRA_STYLE_FIRST_ID")) {
				styleFirstId = intent.getIntExtra("EXTRA_STYLE_FIRST_ID", -1);
			}
			if (intent.hasExtra("EXTRA_STYLE_SECOND_ID")) {
				styleSecondId = intent.getIntExtra("EXTRA_STYLE_SECOND_ID", -1);
			}
		}
		initViews();
	}

	/**
	 * Creates the empty work, then either shows a known style's front picture at once or starts
	 * the asynchronous style-list request, whose reply picks the style later.
	 */
	private void initViews() {
		work = new MadeWork();

		inflater = LayoutInflater.from(this);

		modelIcon = (PhotoView) findViewById(R.id.made_model_icon);
		imageOptions = ImageOptionsFactory.createOptions(R.drawable.icon_loading_default);

		if (styleSecond != null) {
			String frontUrl = buildImageUrl(styleSecond.getPicFront());
			ImageLoader.getInstance().displayImage(frontUrl, modelIcon, imageOptions, imageLoadListener);
		} else {
			// 请求款式二的列表,获取当前款式二的id
			loadStyleSecond();
		}

		modelIcon.setOnPhotoTapListener(new MadePhotoTapListener(this));

		prosConsCheckBox = (CheckBox) findViewById(R.id.cb_model_pros_cons);
		prosConsCheckBox.setOnCheckedChangeListener(new MadeCheckedListener(this));
		previewButton = (Button) findViewById(R.id.btn_model_preview);

		tabLayout = (LinearLayout) findViewById(R.id.made_tab_RadioGroup);
		typeTab = (TextView) findViewById(R.id.made_type);
		puzzleTab = (TextView) findViewById(R.id.made_puzzle);
		comicTab = (TextView) findViewById(R.id.made_comic);
		graffitiTab = (TextView) findViewById(R.id.made_graffiti);
		textTab = (TextView) findViewById(R.id.made_text);
		adjustTab = (TextView) findViewById(R.id.made_adjust);

		elementLayout = (FrameLayout) findViewById(R.id.made_element_layout);
		contentLayout = (FrameLayout) findViewById(R.id.made_content);

		typeTab.setOnClickListener(this);
		puzzleTab.setOnClickListener(this);
		comicTab.setOnClickListener(this);
		graffitiTab.setOnClickListener(this);
		textTab.setOnClickListener(this);
		adjustTab.setOnClickListener(this);
		prosConsCheckBox.setOnClickListener(this);
		previewButton.setOnClickListener(this);

		onViewsReady();
	}

	private void onViewsReady() {

	}

	// 显示出当前在正面或者反面的图片,其中currentSide=0,表示正面,1表示反面..
	void showElementsForSide(int currentSide) {
		Logger2.debug("lanfeng setElementsSide side-----" + currentSide);
		// A layer is shown only when its recorded side matches; layers of the other side stay in
		// elementLayout as INVISIBLE, keeping their state. A side value other than 0 or 1 changes
		// nothing.
		if (currentSide == SIDE_POSITIVE) {
			if (elementItems != null) {
				for (MadeElementItem item : elementItems) {
					if (item.getSingleTouchImage().getMadeElementAttribute().getPosOrNeg() == SIDE_POSITIVE) {
						item.getSingleTouchImage().setVisibility(View.VISIBLE);
					} else {
						item.getSingleTouchImage().setVisibility(View.INVISIBLE);
					}
				}
			}
		}
		if (currentSide == SIDE_NEGATIVE) {
			if (elementItems != null) {
				for (MadeElementItem item : elementItems) {
					if (item.getSingleTouchImage().getMadeElementAttribute().getPosOrNeg() == SIDE_NEGATIVE) {
						item.getSingleTouchImage().setVisibility(View.VISIBLE);
					} else {
						item.getSingleTouchImage().setVisibility(View.INVISIBLE);
					}
				}
			}
		}
	}

	/**
	 * The loading indicator shown here is dismissed in onStyleSecondResponse; the request is keyed
	 * by styleFirstId only.
	 */
	private void loadStyleSecond() {
		showLoadingMessage(null);
		ServiceFactory.getStyleSecondService().asyncObtainStyleSecond(styleFirstId, new StyleSecondCallback(this));
	}

	/**
	 * Each case hands off to one step; super.handleMessage runs afterwards for every message,
	 * handled here or not, and its result is returned.
	 */
	@Override
	public boolean handleMessage(Message message) {
		switch (message.what) {
		case 554766640:
			onStyleSecondResponse(message);
			break;
		case 554766723:
			startSaveWorkActivity(message);
			break;
		case 554766724:
			finish();
			break;
		}
		return super.handleMessage(message);
	}

	/**
	 * Passes the current work and style to SaveWorkActivity and ends any loading indicator; the
	 * message itself is not read.
	 */
	private void startSaveWorkActivity(Message message) {
		Intent intent = new Intent(this, SaveWorkActivity.class);
		intent.putExtra("EXTRA_MADE_WORK", work);
		intent.putExtra("EXTRA_STYLE_SECOND", styleSecond);
		startActivity(intent);
		dismissLoading();
	}

	/**
	 * Example: with styleSecondId 7 and ids [3, 7, 9], the entry with id 7 is chosen; with no
	 * match, or an id of 0 or -1, the first entry (id 3) is used.
	 */
	private void onStyleSecondResponse(Message message) {
		dismissLoading();
		StyleSecondResp resp = (StyleSecondResp) message.obj;
		if (resp != null) {
			StyleSecondRespBody body = resp.getBody();
			if (isStatusOk(body)) {
				styleSecondList = body.getStyleSeconds();
				// An empty or null list leaves styleSecond as it was and loads no picture.
				if (styleSecondList != null && styleSecondList.size() > 0) {
					// The loop does not stop at a match, so with duplicate ids the last one wins.
					if (styleSecondId > 0) {
						for (int i = 0; i < styleSecondList.size(); i++) {
							if (styleSecondId == styleSecondList.get(i).getId()) {
								styleSecond = styleSecondList.get(i);
							}
						}
					}
					if (styleSecond == null) {
						styleSecond = styleSecondList.get(0);
					}

					String picFront = null;

					if (styleSecond != null) {
						picFront = styleSecond.getPicFront();
					}
					ImageLoader.getInstance().displayImage(buildImageUrl(picFront), modelIcon, imageOptions, imageLoadListener);
				}
			} else {
				styleSecond = null;
			}
		} else {
			styleSecond = null;
		}
	}

	/**
	 * Each tab opens its own editor screen with the extras it needs; only the comic and text
	 * screens receive the side being edited.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.made_type:
			Intent typeIntent = new Intent(this, MadeTypeActivity.class);
			typeIntent.putExtra("EXTRA_STYLE_FIRST_ID", styleFirstId);
			startActivity(typeIntent);
			break;
		case R.id.made_puzzle:
			Intent puzzleIntent = new Intent(this, MadePuzzleActivity.class);
			puzzleIntent.putExtra("EXTRA_STYLE_SECOND", styleSecond);
			puzzleIntent.putExtra("EXTRA_STYLE_FIRST_ID", styleFirstId);
			startActivity(puzzleIntent);
			break;
		case R.id.made_comic:
			Intent comicIntent = new Intent(this, MadeComicActivity.class);
			comicIntent.putExtra("EXTRA_STYLE_SECOND", styleSecond);
			comicIntent.putExtra("MODEL_SIDE", currentSide);
			startActivity(comicIntent);
			break;
		case R.id.made_graffiti:
			Intent graffitiIntent = new Intent(this, MadeGraffitiActivity.class);
			graffitiIntent.putExtra("EXTRA_STYLE_SECOND", styleSecond);
			startActivity(graffitiIntent);
			break;
		case R.id.made_text:
			Intent addTextIntent = new Intent(this, MadeAddTextActivity.class);
			addTextIntent.putExtra("EXTRA_STYLE_SECOND", styleSecond);
			addTextIntent.putExtra("MODEL_SIDE", currentSide);
			startActivity(addTextIntent);
			break;
		case R.id.made_adjust:
			Intent addjustIntent = new Intent(this, MadeAddjustActivity.class);
			addjustIntent.putExtra("EXTRA_STYLE_SECOND", styleSecond);
			startActivity(addjustIntent);
			break;
		case R.id.btn_model_preview:
			// 预览: flips to the side as it will be saved, its layers hidden; a second tap flips
			// back to the side's picture and its layers as they were.
			if (elementLayout.getVisibility() == View.VISIBLE) {
				// The composite already contains this side's layers, so hiding elementLayout
				// leaves just one copy of them on screen.
				previewBitmap = drawSide(currentSide);
				elementLayout.setVisibility(View.INVISIBLE);
			} else {
				previewBitmap = currentSide == SIDE_POSITIVE ? posBitmap : negBitmap;
				elementLayout.setVisibility(View.VISIBLE);
			}
			// The flip pivots on modelIcon's centre; the picture itself changes in onInterpolated,
			// halfway through.
			FlipAnimation flip = new FlipAnimation(modelIcon.getWidth() / 2f, modelIcon.getHeight() / 2f, true);
			flip.setListener(this);
			modelIcon.startAnimation(flip);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean handleUiMessage(Message message) {
		switch (message.what) {
		case 286331158:
			final MadeTextActivity.ElementData payload = (MadeTextActivity.ElementData) message.obj;
			MadeElementItem itemView;
			// The first layer creates the list; otherwise every existing layer loses its frame and
			// buttons so only the new one appears selected.
			if (elementItems == null) {
				elementItems = new ArrayList<MadeElementItem>();
			}
			else {
				for (MadeElementItem item : elementItems) {
					item.getSingleTouchImage().setFrameVisible(false);
					item.getSingleTouchImage().setControlVisible(false);
					item.getSingleTouchImage().setDeleteVisible(false);
				}
			}
			itemView = new MadeElementItem();
			// Priority equals the count before adding, so layers get 0, 1, 2 in order: with three
			// layers present the new one gets priority 3, the top of the priority order.
			itemView.setPriority(elementItems.size());
			SingleTouchImage stImgView = new SingleTouchImage(this);
			stImgView.setPriority(elementItems.size());
			stImgView.setControlResource(R.drawable.edit_control);
			stImgView.setDelResource(R.drawable.edit_del);
			stImgView.setFrameVisible(true);
			stImgView.setControlVisible(true);
			stImgView.setDeleteVisible(true);
			stImgView.setImageOnClickListener(this);

			MadeElementAttribute elementAtr = payload.getAttribute();
			// The layer belongs to the side being edited now; showElementsForSide and drawSide
			// rely on this tag.
			stImgView.getMadeElementAttribute().setPosOrNeg(currentSide);
			stImgView.getMadeElementAttribute().setElementType(elementAtr.getElementType());
			// Element type 0 copies the puzzle fields, 1 the comic elements and any other value
			// the text fields; the payload's other attribute fields are not carried over.
			if (elementAtr.getElementType() == 0) {
				stImgView.getMadeElementAttribute().setPuzzleModelId(elementAtr.getPuzzleModelId());
				stImgView.getMadeElementAttribute().setPuzzlePath(elementAtr.getPuzzlePath());
				stImgView.getMadeElementAttribute().setPuzzleMaterialId(elementAtr.getPuzzleMaterialId());
				stImgView.getMadeElementAttribute().setLocal(elementAtr.isLocal());
				stImgView.getMadeElementAttribute().setPuzzleMaskH(elementAtr.getPuzzleMaskH());
				stImgView.getMadeElementAttribute().setPuzzleMaskW(elementAtr.getPuzzleMaskW());
				stImgView.getMadeElementAttribute().setPuzzleOriginalH(elementAtr.getPuzzleOriginalH());
				stImgView.getMadeElementAttribute().setPuzzleOriginalW(elementAtr.getPuzzleOriginalW());
				stImgView.getMadeElementAttribute().setPuzzleRelativeX(elementAtr.getPuzzleRelativeX());
				stImgView.getMadeElementAttribute().setPuzzleRelativeY(elementAtr.getPuzzleRelativeY());
				stImgView.getMadeElementAttribute().setPuzzleScale(elementAtr.getPuzzleScale());
			} else if (elementAtr.getElementType() == 1) {
				stImgView.getMadeElementAttribute().setComicEles(elementAtr.getComicEles());
			} else {
				stImgView.getMadeElementAttribute().setTextColor(elementAtr.getTextColor());
				stImgView.getMadeElementAttribute().setTextContent(elementAtr.getTextContent());
				stImgView.getMadeElementAttribute().setTextModelId(elementAtr.getTextModelId());
			}

			// Kept in both the list and the layout; removeElement undoes both.
			itemView.setSingleTouchImage(stImgView);
			elementItems.add(itemView);
			elementLayout.addView(stImgView);
			// arg1 chooses how the picture arrives; with 1 it is the payload's bitmap.
			if (message.arg1 == 0) {
				String path = (String) message.obj;
				itemView.setType(0);
				itemView.setText(path);
				stImgView.loadImage(path);// 加载图片
			} else if (message.arg1 == 1) {
				// bitmap
				Bitmap bitmap = payload.getBitmap();
				itemView.setType(0);
				stImgView.setImageBitmap(bitmap);
			}
			break;
		case 286331161:
			// A new type opens on its front: side, box and the front's layers. The box is set while
			// the old style (which has a back) is still current, so its listener keeps the change.
			currentSide = SIDE_POSITIVE;
			prosConsCheckBox.setChecked(true);
			showElementsForSide(currentSide);
			// Both base pictures are dropped, so saving and drawSide produce nothing until new
			// ones are set for the new style.
			posBitmap = null;
			negBitmap = null;
			styleSecond = (StyleSecond) message.obj;
			// The work records the new style's id as its model.
			work.setModelID(styleSecond.getId());
			ImageLoader.getInstance().displayImage(buildImageUrl(styleSecond.getPicFront()), modelIcon, imageOptions, imageLoadListener);
			break;
		}
		return super.handleUiMessage(message);
	}

	/**
	 * Action 0 closes the screen; action 2 saves, but only once the front base picture exists,
	 * since without it no front PNG can be composed. The two checks run independently of each
	 * other.
	 */
	@Override
	public void handleActionClick(int action) {
		if (action == 0) {
			finish();
		}
		if (action == 2 && posBitmap != null) {
			prepareWorkForSave();
			Intent saveWorkIntent = new Intent(this, SaveWorkActivity.class);
			saveWorkIntent.putExtra("EXTRA_MADE_WORK", work);
			saveWorkIntent.putExtra("EXTRA_STYLE_SECOND", styleSecond);
			startActivity(saveWorkIntent);
		}
	}

	// 保存到文件
	private void requestSaveBitmap(Bitmap bitmap, int side) {
		// Hands the bitmap and side to the event pipeline as a type-4160 request; dispatchEvent
		// reads back the same two keys.
		ServiceRequest sr = new ServiceRequest(4160);
		sr.put("bitmap", bitmap);
		sr.put("side", Integer.valueOf(side));
		postEvent(sr);
	}

	@Override
	protected void dispatchEvent(ServiceRequest event) {
		// The base class sees every event before this switch.
		super.dispatchEvent(event);
		switch (event.getType()) {
		// 保存到文件夹中
		case 4160:
			// After writing the PNG, the dispatcher's callback, if set, receives message 554766723
			// directly rather than through a Handler queue; in this class's handleMessage that
			// code opens SaveWorkActivity.
			Bitmap bitmap = (Bitmap) event.get("bitmap");
			int side = (Integer) event.get("side");
			saveOverlayBitmap(bitmap, side);
			Message message = Message.obtain();
			message.what = 554766723;
			Handler.Callback callback = MessageDispatcher.getInstance().getCallback();
			if (callback != null) {
				callback.handleMessage(message);
			}
			break;
		}
	}

	/**
	 * Shows the loading indicator and starts MadeRefreshThread with this activity;
	 * startSaveWorkActivity is one place that dismisses the indicator.
	 */
	private void startSaveTask() {
		showLoadingMessage(null);
		MadeRefreshThread refreshThread = new MadeRefreshThread(this);
		refreshThread.start();
	}

	/**
	 * Without a style nothing is composed and the work's elements stay as they were. A side's PNG
	 * path is set only when its base bitmap exists, and the back is composed only for styles that
	 * have one.
	 */
	final void prepareWorkForSave() {
		if (styleSecond == null) {
			return;
		}
		// Clears every layer's selection frame and buttons before composing.
		hideAllElementFrames();

		// 合成并保存正面图片
		composeSideImage(SIDE_POSITIVE);

		// 如果没有反面的款式,则不合成反面的图片
		if (styleSecond.isHasback()) {
			composeSideImage(SIDE_NEGATIVE);
		}

		Logger2.debug("lanfeng saveWorks 1-----------------------------");
		// Attributes of all layers from both sides go into the work, in addition order; with no
		// layers the work gets an empty list.
		List<MadeElementAttribute> attrs = new ArrayList<MadeElementAttribute>();
		if (elementItems != null && elementItems.size() > 0) {
			for (MadeElementItem item : elementItems) {
				attrs.add(item.getSingleTouchImage().getMadeElementAttribute());
			}
		}
		work.setElements(attrs);
		Logger2.debug("lanfeng saveWorks 2-----------------------------");
	}

	/**
	 * Delegates to composeSideImage.
	 */
	private void saveSide(int side) {
		composeSideImage(side);
	}

	/**
	 * Like drawSide, but one overlay bitmap is drawn at the base picture's offset instead of the
	 * individual layers, so the overlay's top-left lines up with the base's.
	 */
	private void saveOverlayBitmap(Bitmap overlay, int side) {
		int H;
		int W;

		Bitmap base;
		if (side == SIDE_POSITIVE) {
			base = posBitmap;
		} else {
			base = negBitmap;
		}

		// This loop only logs each layer's position.
		for (MadeElementItem item : elementItems) {
			com.lidroid.xutils.util.LogUtils.i("===========element X : " + item.getSingleTouchImage().getMadeElementAttribute().getEleX()
					+ "=====element Y : " + item.getSingleTouchImage().getMadeElementAttribute().getEleY());
		}

		if (base != null) {
			H = base.getHeight();
			// Canvas width is 720/500 of the height in integer math: a 1000 px tall base gives
			// 1440; a 999 px one gives 719280 / 500 = 1438.56, truncated to 1438.
			W = H * 720 / 500;
			com.lidroid.xutils.util.LogUtils.i("H : " + H + ", W : " + W);
			Bitmap base2 = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
			// Centres the base: a 1000x1000 base on a 1440x1000 canvas gets dx = 720 - 500 = 220.
			// dy is 0 because the canvas takes the base's height; a base wider than the canvas
			// gets a negative dx and is clipped on both sides.
			int dx = W / 2 - base.getWidth() / 2;
			int dy = H / 2 - base.getHeight() / 2;
			com.lidroid.xutils.util.LogUtils.i("lanfeng saveImageToLocal dx : " + dx + ", dy : " + dy);
			Canvas canvas = new Canvas(base2);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
			canvas.drawColor(getResources().getColor(R.color.white));
			canvas.drawBitmap(base, dx, dy, paint);
			canvas.drawBitmap(overlay, dx, dy, paint);
			paint.setXfermode(null);
			// File name is the current time in milliseconds, an underscore and the side, ending in
			// _0.png for the front; the returned path goes into the work for that side.
			String path = BitmapUtil.saveBitmap(this, base2, System.currentTimeMillis() + "_" + side + ".png");
			// savedPicCount counts files written; it is only ever incremented.
			savedPicCount++;
			if (side == SIDE_POSITIVE) {
				work.setPosPicPath(path);
			} else {
				work.setNegPicPath(path);
			}
		}
	}

	/**
	 * Renders one side to a PNG (see drawSide). With no base bitmap for the side, nothing is
	 * written and the work's path for that side is left as it was.
	 */
	private void composeSideImage(int side) {
		Bitmap base2 = drawSide(side);
		if (base2 != null) {
			String path = BitmapUtil.saveBitmap(this, base2, System.currentTimeMillis() + "_" + side + ".png");
			savedPicCount++;
			// Only this side's path changes, so composing the front leaves an earlier back path in
			// place.
			if (side == SIDE_POSITIVE) {
				work.setPosPicPath(path);
			} else {
				work.setNegPicPath(path);
			}
		}
	}

	/**
	 * One side as it is saved: white background, the side's base bitmap centered, then every
	 * element recorded for that side. Elements are drawn in list order, which is the order they
	 * were added. Priorities do not change this order. null with no base bitmap for the side.
	 */
	private Bitmap drawSide(int side) {
		int H;
		int W;

		Bitmap base;
		if (side == SIDE_POSITIVE) {
			base = posBitmap;
		} else {
			base = negBitmap;
		}

		if (base != null) {
			H = base.getHeight();
			// Same 720/500 ratio: a 500 px tall base gives W = 720, and a 400 px wide base then
			// gets dx = 360 - 200 = 160.
			W = H * 720 / 500;
			com.lidroid.xutils.util.LogUtils.i("H : " + H + ", W : " + W);
			Bitmap base2 = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
			int dx = W / 2 - base.getWidth() / 2;
			int dy = H / 2 - base.getHeight() / 2;
			Canvas canvas = new Canvas(base2);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
			canvas.drawColor(getResources().getColor(R.color.white));
			canvas.drawBitmap(base, dx, dy, paint);

			// 将所有的图片信息依次添加到画板画布上
			if (elementItems != null && elementItems.size() > 0) {
				for (MadeElementItem item : elementItems) {
					// 如果不是在当前面添加的图片则不合成到这张图片上
					if (item.getSingleTouchImage().getMadeElementAttribute().getPosOrNeg() != side) {
						continue;
					}
					SingleTouchImage imageView = item.getSingleTouchImage();

					Bitmap imageViewBitmap = imageView.getImageBitmap();
					// Layer positions are relative to the base picture's top-left, which is why dx
					// and dy are added below.
					float elementX = imageView.getMadeElementAttribute().getEleX();
					float elementY = imageView.getMadeElementAttribute().getEleY();

					// save and restore confine each translate to one layer, so offsets do not
					// build up across layers.
					canvas.save();
					// The view's image matrix is applied after the translate, so it transforms the
					// layer's bitmap relative to that position.
					Matrix m = imageView.getImageBitmapMatrix();
					// 画布上的相对位置 dx dy
					canvas.translate(elementX + dx, elementY + dy);
					canvas.drawBitmap(imageViewBitmap, m, paint);
					canvas.restore();
				}
			}
			paint.setXfermode(null);
			return base2;
		}
		return null;
	}

	/**
	 * Linear scan returning the first item with that priority, or null when none has it; the
	 * callers below expect each priority from 0 to n-1 to be held exactly once.
	 */
	public MadeElementItem findItemByPriority(List<MadeElementItem> items, int priority) {
		for (MadeElementItem item : items) {
			if (item.getPriority() == priority) {
				return item;
			}

		}
		return null;

	}

	@Override
	public void onImageClick() {

	}

	@Override
	public void onIndexSelected(int drawableId) {

	}

	@Override
	public void onTextInputHide(int visibility) {

	}

	/**
	 * Also copies each item's priority back to its view, so view and item agree, then redraws it.
	 */
	final void hideAllElementFrames() {
		Logger2.debug("hideAllElementsFrame");
		if (elementItems != null && elementItems.size() > 0) {
			for (MadeElementItem item : elementItems) {
				item.getSingleTouchImage().setFrameVisible(false);
				item.getSingleTouchImage().setControlVisible(false);
				item.getSingleTouchImage().setDeleteVisible(false);
				item.getSingleTouchImage().setPriority(item.getPriority());
				item.getSingleTouchImage().invalidate();
			}
		}
	}

	/**
	 * Priorities above the removed layer's drop by one to close the gap: removing priority 1 from
	 * 0,1,2,3 turns 2 and 3 into 1 and 2. Afterwards the layer at priority 0 shows its frame and
	 * buttons and the rest hide them. The view and item are removed only after the loop, since
	 * removing inside the for-each would break the iteration.
	 */
	@Override
	public void removeElement(int priority) {
		MadeElementItem item = findItemByPriority(elementItems, priority);

		for (MadeElementItem ele : elementItems) {
			if (ele.getPriority() > item.getPriority()) {
				ele.setPriority(ele.getPriority() - 1);
			}

			if (elementItems.size() > 0 && ele.getPriority() == 0) {
				ele.getSingleTouchImage().setFrameVisible(true);
				ele.getSingleTouchImage().setControlVisible(true);
				ele.getSingleTouchImage().setDeleteVisible(true);
				ele.getSingleTouchImage().setPriority(ele.getPriority());
			} else {
				ele.getSingleTouchImage().setFrameVisible(false);
				ele.getSingleTouchImage().setControlVisible(false);
				ele.getSingleTouchImage().setDeleteVisible(false);
				ele.getSingleTouchImage().setPriority(ele.getPriority());
			}
		}
		elementLayout.removeView(item.getSingleTouchImage());
		elementItems.remove(item);
		elementLayout.invalidate();
	}

	/**
	 * Example: tapping priority 1 among 0,1,2,3 turns 2 and 3 into 1 and 2, and the tapped layer
	 * becomes 3 and alone shows its frame and buttons. Only priorities change; list order,
	 * elementLayout child order and drawSide order stay as they were.
	 */
	@Override
	public void bringElementToFront(int priority) {
		MadeElementItem maxItem = findItemByPriority(elementItems, elementItems.size() - 1);
		MadeElementItem item = findItemByPriority(elementItems, priority);
		if (maxItem.getPriority() != item.getPriority()) {
			// 将当前元素的优先级置顶，比它优先级大的元素都减1
			for (MadeElementItem ele : elementItems) {
				if (ele.getPriority() > item.getPriority()) {
					ele.setPriority(ele.getPriority() - 1);
				}

				ele.getSingleTouchImage().setFrameVisible(false);
				ele.getSingleTouchImage().setControlVisible(false);
				ele.getSingleTouchImage().setDeleteVisible(false);
				ele.getSingleTouchImage().setPriority(ele.getPriority());

			}
			item.setPriority(elementItems.size() - 1);
			item.getSingleTouchImage().setFrameVisible(true);
			item.getSingleTouchImage().setControlVisible(true);
			item.getSingleTouchImage().setDeleteVisible(true);
			item.getSingleTouchImage().setPriority(item.getPriority());

			// Redraws every layer in ascending priority; findItemByPriority must find each value
			// from 0 to n-1 here.
			for (int i = 0; i < elementItems.size(); i++) {
				item = findItemByPriority(elementItems, i);
				item.getSingleTouchImage().invalidate();
			}
		} else {
			Log.e("lanfeng", "点击的是最前面的一张图片");
			item.getSingleTouchImage().setFrameVisible(true);
			item.getSingleTouchImage().setControlVisible(true);
			item.getSingleTouchImage().setDeleteVisible(true);
			item.getSingleTouchImage().invalidate();
		}
	}

	@Override
	public void onInterpolated(float time) {
		// Once time passes 0.5, each call sets previewBitmap, so the picture changes halfway
		// through the flip and stays changed.
		if (time > 0.5f) {
			modelIcon.setImageBitmap(previewBitmap);
		}
	}
}
