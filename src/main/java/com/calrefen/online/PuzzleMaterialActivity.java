/*
 * Lists puzzle materials for one style, grouped by type. On start it requests the material types
 * for the style id taken from the intent. Each returned type becomes a radio button whose view id
 * is the type id, and the first button is checked. Material pages are fetched through
 * requestMaterials. Each reply appends to materialList, adds to loadedCount and rebinds the grid
 * to the whole accumulated list.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ixtelin.client.model.message.MaterialResp;
import com.ixtelin.client.model.message.MaterialRespBody;
import com.ixtelin.client.model.message.MaterialTypeResp;
import com.ixtelin.client.model.message.MaterialTypeRespBody;
import com.ixtelin.client.model.pojo.Material;
import com.ixtelin.client.model.pojo.MaterialType;
import com.ixtelin.client.model.pojo.Page;
import com.ixtelin.client.model.pojo.PuzzleMaterial;
import com.ixtelin.service.impl.ServiceFactory;
import com.calrefen.online.adapter.MaterialAdapter;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.util.ToastUtil;
import com.calrefen.online.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼图素材页面
 */
public class PuzzleMaterialActivity extends BaseActivity{
	
	static final int PAGE_SIZE = 20;
	private MyGridView gridView;
	private DisplayImageOptions imageOptions;
	private MaterialAdapter materialAdapter;
	private RadioGroup typeRadioGroup;
	private List<MaterialType> materialTypes; // 素材分类
	private List<PuzzleMaterial> puzzleMaterials;
	private PullToRefreshScrollView refreshView;
	List<Material> materialList;
	int styleFirstId; // 风格一级ID
	/**
	 * Running total of materials received; while it is zero, requestMaterials shows the loading
	 * spinner, so later page loads run without it.
	 */
	int loadedCount = 0; // 以加载商品个数
	int pageNumber;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_made_puzzle_material);
		setTitleWithBackAndAction(getString(R.string.made_puzzle_material_title), R.drawable.icon_back, -1);
		
		initViews();
	}
	
	private void initViews(){
	    materialList = new ArrayList<Material>();
		Intent intent = getIntent();
		// Defaults to 0 when the extra is missing and is sent as-is with the material type
		// request.
		styleFirstId = intent.getIntExtra("EXTRA_STYLE_FIRST_ID", 0);
		imageOptions = ImageOptionsFactory.createOptions(R.drawable.icon_loading_default);
		typeRadioGroup = (RadioGroup) findViewById(R.id.rg_material_top_group);
		typeRadioGroup.setOnCheckedChangeListener(new MaterialTypeCheckListener(this));
		refreshView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
		setupPullRefresh();
		gridView = (MyGridView) findViewById(R.id.gv_download_text_content);
		gridView.setOnItemClickListener(new MaterialItemClickListener(this));
		requestMaterialTypes();
	}

	private void setupPullRefresh(){
		refreshView.setPullLabel("正在刷新...");
		refreshView.setRefreshingLabel("正在加载...");
		refreshView.setReleaseLabel("");
		refreshView.setOnRefreshListener(new MaterialRefreshListener(this));
	}

	private void requestMaterialTypes(){
		showLoadingMessage(null);
		ServiceFactory.getMaterialTypeService().asyncObtainMaterialType(styleFirstId, new MaterialTypeCallBack(this));	
	}
	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what){
		case 554766720:
			handleMaterialTypeResult(msg);
			break;
		case 554766680:
			handleMaterialResult(msg);
			break;
		}
		return super.handleMessage(msg);
	}
	
	private void handleMaterialTypeResult(Message msg) {
		dismissLoading();
		MaterialTypeResp materialTypeResp = (MaterialTypeResp) msg.obj;
		if (materialTypeResp != null) {
			MaterialTypeRespBody body = materialTypeResp.getBody();
			if (isStatusOk(body)) {
				materialTypes = body.getTypes();
				// An empty or missing type list leaves the radio group with no type buttons.
				if (materialTypes != null && materialTypes.size() > 0) {
					showMaterialTypes();
				}
			}
		}
	}
	
	/**
     * 拼图素材
     */
    void requestMaterials(int styleFirstId, int materialTypeId, Page page) {
  	  // The spinner only appears before anything has been loaded; handleMaterialResult closes it
  	  // either way.
  	  if(loadedCount == 0){
  		  showLoadingMessage(null);
  	  }
  	  ServiceFactory.getMaterialService().asyncObtainMaterial(styleFirstId, materialTypeId, page, new MaterialCallBack(this));
    }
	
	private void showMaterialTypes() {
		// After the loop the first child of the group is checked, which fires the group's check
		// listener for that type.
		for (final MaterialType type : materialTypes) {
			// Inflated without a parent, so explicit wrap-content params are supplied when the
			// button is added.
			RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_common_radiobutton, null);
			// The type id becomes the view id, so a RadioGroup check listener gets the type id as
			// checkedId; ids must therefore be unique within the group.
			radioButton.setId(type.getId());
			radioButton.setText(type.getName());
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			typeRadioGroup.addView(radioButton, params);
			
		}
		((RadioButton) typeRadioGroup.getChildAt(0)).setChecked(true);
	}
	
	private void handleMaterialResult(Message msg) {
		dismissLoading();
		// The spinner and the pull-to-refresh indicator are both stopped before the reply is
		// checked, so they end even on a null or failed reply.
		refreshView.onRefreshComplete();
		MaterialResp materialResp= (MaterialResp) msg.obj;
		if (materialResp != null) {
			MaterialRespBody body = materialResp.getBody();
			if (isStatusOk(body)) {
				List<Material> materials = body.getMaterials();
				if (materials != null && materials.size() > 0) {
					// Example: with 20 already loaded, a reply of 20 more makes loadedCount 40 and
					// materialList 40 items.
					loadedCount += materials.size();
					for (Material material : materials) {
						materialList.add(material);
					}
				} else {
					// An empty page appends nothing and only tells the user there is no more.
					ToastUtil.show(this, getString(R.string.toast_no_more_similar_goods));
				}
				
				// After every ok reply, including an empty one, a new adapter is built over the
				// full accumulated list.
				materialAdapter = new MaterialAdapter(this, materialList);
				gridView.setAdapter(materialAdapter);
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
