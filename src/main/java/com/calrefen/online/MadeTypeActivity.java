/*
 * Shows a screen, built on MadeTextActivity, that lists second-level styles for the first-level
 * style id passed in the launching intent. Once the base views are ready, a grid is inflated into
 * popCenterLayout and an asynchronous service call is started. Its result comes back as a Message
 * to handleMessage, which fills the grid and shows the first style's front picture in photoView.
 * The Sure button then posts the style at selectedIndex and closes the screen, while Cancel only
 * closes it.
 */
package com.calrefen.online;

import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.message.StyleSecondResp;
import com.ixtelin.client.model.message.StyleSecondRespBody;
import com.ixtelin.client.model.pojo.StyleSecond;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.adapter.StyleSecondAdapter;
import com.calrefen.online.image.options.ImageOptionsFactory;

import java.util.List;

public class MadeTypeActivity extends MadeTextActivity {

	private GridView gridView;
	private int styleFirstId;
	List<StyleSecond> styleSeconds;
	StyleSecondAdapter adapter;
	private LinearLayout container;
	/**
	 * Index into styleSeconds that Sure posts; it starts at 0, the same row setupGrid tells the
	 * adapter is selected.
	 */
	int selectedIndex = 0;

	@Override
	protected void onViewsReady() {
		super.onViewsReady();
		// Grid setup comes after super.onViewsReady because it adds to popCenterLayout and uses
		// inflater from the base class.
		initStyleGrid();
	}

	private void initStyleGrid() {

		setProsAndConsVisibility(View.GONE);

		// Defaults to 0 when the extra is absent, and that 0 is still sent as the query id.
		styleFirstId = getIntent().getIntExtra("EXTRA_STYLE_FIRST_ID", 0);

		View content = inflater.inflate(R.layout.pop_made_body, null);
		popCenterLayout.addView(content);
		gridView = (GridView) content.findViewById(R.id.gv_made_center_content);
		gridView.setOnItemClickListener(new StyleItemClickListener(this));

		// Loading starts only after gridView is assigned, because the result handler configures
		// it.
		loadStyleSeconds();
	}
	
	private void loadStyleSeconds() {
		showLoadingMessage(null);
		ServiceFactory.getStyleSecondService().asyncObtainStyleSecond(styleFirstId, new StyleSecondCallBack(this));
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// Result code for the style list request; after handling, the message is still passed on
		// to super below.
		case 554766640:
			onStyleSecondResult(msg);
			break;
		default:
			break;
		}
		return super.handleMessage(msg);
	}

	private void onStyleSecondResult(Message msg) {
		dismissLoading();
		StyleSecondResp resp = (StyleSecondResp) msg.obj;
		if (resp != null) {
			StyleSecondRespBody body = resp.getBody();
			if (isStatusOk(body)) {
				styleSeconds = body.getStyleSeconds();
				// An OK response with a null or empty list leaves the grid unset and returns
				// without clearing styleSeconds, so Sure finds nothing to post.
				if (styleSeconds != null && styleSeconds.size() > 0) {
					setupGrid();
					DisplayImageOptions options = ImageOptionsFactory.createOptions(R.drawable.white_solid_without_frame);
					// The preview shows the first style, which matches the adapter's initial
					// selected position 0.
					String url = buildImageUrl(styleSeconds.get(0).getPicFront());
					ImageLoader.getInstance().displayImage(url, photoView, options);
				}
				return;
			}
		}
		// A missing response or a non-OK status clears the list, so Sure only closes the screen.
		styleSeconds = null;
	}

	// Lays the grid out as one horizontal row with a column per item
	private void setupGrid() {
		int itemCount = styleSeconds.size();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		// Example: 3 items at density 2.0 give 3 * 86 * 2 = 516 px of width, with columns of 80 *
		// 2 = 160 px; 3 * 160 plus two 5 px gaps is 490 px, which fits.
		int itemWidth = (int) (itemCount * 86 * density);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		gridView.setLayoutParams(params);
		gridView.setColumnWidth((int) (80 * density));
		gridView.setHorizontalSpacing(5);
		gridView.setStretchMode(GridView.NO_STRETCH);
		// Column count equals item count, so every item sits in the single row instead of
		// wrapping.
		gridView.setNumColumns(itemCount);
		adapter = new StyleSecondAdapter(this, styleSeconds);
		adapter.setSelectedPosition(0);
		gridView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_sure:
			if (styleSeconds != null && !styleSeconds.isEmpty()) {
				// Posts the selected entry only when there is a list; finish runs in every case.
				postMessage(styleSeconds.get(selectedIndex));
			}
			finish();
			break;
		case R.id.text_cancel:
			finish();
			break;
		default:
			break;
		}
	}
}
