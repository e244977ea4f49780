/*
 * Gives goods and guide-subject screens shared handling for comments, likes, share records, user
 * and count lookups, and adding goods to a cart either on the server or in a local cart. Steps
 * pass state through fields: comments holds the list shown in the comment popup and gains
 * pendingComment once the server accepts it. goodsAttrMap is filled by buildAttrMap and read by
 * showCartPopup, and selectedAttrIds keeps one attribute id per attribute name for placeOrder.
 * Sharing has two stages: a share record is posted first, and the OnekeyShare sheet opens from
 * handleUiMessage when a message carrying the platform name and Share record arrives.
 */
package com.calrefen.online;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixtelin.client.model.message.CommentListResp;
import com.ixtelin.client.model.message.CommentListRespBody;
import com.ixtelin.client.model.message.CommentResp;
import com.ixtelin.client.model.message.GoodsActionCountResp;
import com.ixtelin.client.model.message.GoodsActionCountRespBody;
import com.ixtelin.client.model.message.GoodsDesResp;
import com.ixtelin.client.model.message.GoodsDesRespBody;
import com.ixtelin.client.model.message.GuidSubjectUpResp;
import com.ixtelin.client.model.message.OrderAddResp;
import com.ixtelin.client.model.message.RespBody;
import com.ixtelin.client.model.message.UpListResp;
import com.ixtelin.client.model.message.UpListRespBody;
import com.ixtelin.client.model.message.UpResp;
import com.ixtelin.client.model.message.UserResp;
import com.ixtelin.client.model.message.UserRespBody;
import com.ixtelin.client.model.pojo.Comment;
import com.ixtelin.client.model.pojo.Goods;
import com.ixtelin.client.model.pojo.GoodsAttr;
import com.ixtelin.client.model.pojo.Order;
import com.ixtelin.client.model.pojo.Share;
import com.ixtelin.client.model.pojo.Up;
import com.ixtelin.client.model.pojo.User;
import com.ixtelin.service.impl.ServiceFactory;
import com.ixtelin.service.util.SystemInfo;
import com.calrefen.online.adapter.CommentAdapter;
import com.calrefen.online.adapter.GoodsAttrAdapter;
import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.data.cart.CartManager;
import com.calrefen.online.image.options.ImageOptionsFactory;
import com.calrefen.online.event.ServiceRequest;
import com.calrefen.online.util.DateUtil;
import com.calrefen.online.util.Logger2;
import com.calrefen.online.util.MessageDispatcher;
import com.calrefen.online.util.ToastUtil;
import com.calrefen.online.widget.CustomDialog;
import com.calrefen.online.widget.MyGridView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Base screen for commenting, liking ("up"), sharing and adding to the cart. Each request method
 * posts a ServiceRequest whose type is routed back through dispatchEvent to an async service call.
 * Replies arrive in handleMessage or handleUiMessage and end in the empty on* hooks at the
 * bottom, which subclasses override.
 */
public class BaseInteractActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * List the comment popup's adapter is built over. A successful list load replaces it, and a
	 * successful post appends pendingComment to it. It may be null until one of those happens.
	 */
	protected List<Comment> comments;
	/**
	 * Replaced each time showCommentPopup runs. onCommentStateChanged refreshes it only when it is
	 * non-null.
	 */
	CommentAdapter commentAdapter;
	/**
	 * Platform chooser dialog. showSharePopup recreates it, and both requestShare and onPause
	 * dismiss it.
	 */
	CustomDialog sharePopup;

    /**
     * Built by postComment and sent to the server; onCommentResult appends this same object to
     * comments on success, and each new post overwrites it.
     */
    protected Comment pendingComment;

    /**
     * Attributes of the current goods, grouped by attribute name. showCartPopup builds one
     * selector row per key.
     */
    public HashMap<String, List<GoodsAttr>> goodsAttrMap;
    /**
     * Chosen attribute id per attribute name. showCartPopup resets each entry to the first id in
     * that name's list, and placeOrder sends the values as the order's attrs.
     */
    public HashMap<String , Integer> selectedAttrIds;
    /**
     * Cart dialog. It is dismissed after a local add, or after a server add whose reply has an OK
     * status.
     */
    CustomDialog cartPopup;

    /**
     * Users who liked the goods. It is replaced only when an up-list reply has an OK status.
     */
    protected List<User> upUsers;
    protected LayoutInflater inflater;

    protected boolean paused=false ; // activity 是否在后台

    /**
     * Both option sets are built in onCreate; the goods options are used for the first goods
     * picture in the cart popup.
     */
    public DisplayImageOptions goodsImageOptions;
    public DisplayImageOptions headImageOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// ShareSDK is initialised here, and inflater plus both image option sets are ready before
		// any popup or share method runs, since those methods read them without null checks.
		super.onCreate(savedInstanceState);
		ShareSDK.initSDK(this);
		inflater = LayoutInflater.from(this) ;
		goodsImageOptions=ImageOptionsFactory.createOptions(R.drawable.bg_blank);
		headImageOptions=ImageOptionsFactory.createHeadOptions(R.drawable.ic_headshow_default);
	}

	@Override
	protected void onResume() {
    	super.onResume();
    	 // Clearing the flag lets handleMessage and handleUiMessage process replies again.
    	 paused=false ;
    }

    public void requestGoodsDes(int goodsId){
    	// Shows loading, then queues type 4151 with the goods id; dispatchEvent hands the id to
    	// loadGoodsDes.
    	showLoadingMessage(null);
    	ServiceRequest request=new ServiceRequest(4151);
    	request.put("goods_id",goodsId);
    	postEvent(request);
    }

    /**
     * 请求评论列表
     */
    public void requestCommentListWithLoading(int position, Goods goods) {
    	// Same request as requestCommentList, with the loading indicator forced on.
    	requestCommentList(position, goods, true);
     }

	/**
	 * Queues type 4113 carrying both the list position and the Goods object. dispatchEvent passes
	 * them to loadCommentList, and the reply's arg1 and second array element are handed to
	 * onCommentListLoaded.
	 */
	public void requestCommentList(int position, Goods goods, boolean showmsg) {
		if (showmsg) {
			showLoadingMessage(null);
		}
		ServiceRequest request = new ServiceRequest(
				4113);
		request.put("position", position);
		request.put("goods", goods);
		postEvent(request);
	}

	/**
	 * 请求点赞
	 */
	public void requestUp(int position, Goods goods) {
		// A userId of zero or less counts as not logged in, so the login screen opens and nothing
		// is queued; the comment, share and guide-subject like requests follow the same rule.
		if (userId <= 0) {
			goToLogin();
		} else {
			ServiceRequest request = new ServiceRequest(
					4115);
			request.put("position", position);
			request.put("goods", goods);
			postEvent(request);
		}
	}
	/**
	 * 请求评论
	 */
	public void requestComment(int position, Goods goods, String content) {
		if (userId <= 0) {
			goToLogin();
		} else {
			// Only commenting and sharing show the loading indicator before queuing. Liking does
			// not, though onUpResult still calls dismissLoading.
			showLoadingMessage(null);
			ServiceRequest request = new ServiceRequest(
					4116);
			request.put("position", position);
			request.put("goods", goods);
			request.put("content", content);
			postEvent(request);
		}
	}
	/**
	 * 请求商品动作数量
	 */
	public void requestGoodsActionCount(int goodsId) {
		// Ids of zero or less are dropped silently, with no request and no hook call.
		// requestUpList and requestUser use the same guard.
		if (goodsId > 0) {
			ServiceRequest request = new ServiceRequest(
					4132);
			request.put("goods_id", goodsId);
			postEvent(request);
		}
	}

	/**
	 * 请求点赞列表
	 */
	public void requestUpList(int goodsId) {
		if (goodsId > 0) {
			ServiceRequest request = new ServiceRequest(
					4133);
			request.put("goods_id", goodsId);
			postEvent(request);
		}
	}

	/**
	 * 请求用户信息
	 */
	public void requestUser(int userId) {
		// This reads the parameter, which hides the inherited userId field, so any user's profile
		// can be requested, not only the logged-in one.
		if (userId > 0) {
			ServiceRequest request = new ServiceRequest(
					4134);
			request.put("user_id", userId);
			postEvent(request);
		}
	}

	/**
	 * 请求分享
	 * 
	 * 
	 * @param shareType
	 *            (1 商品分享 2 搭配清单分享)
	 */
	private void requestShare(String target, int shareType, int position,
			int id) {
		// The chooser closes first, so it is gone even when the user is sent to the login screen
		// instead.
		sharePopup.dismiss();
		if (userId <= 0) {
			goToLogin();
		} else {
			showLoadingMessage(null);
			ServiceRequest request = new ServiceRequest(
					4135);
			// Platform name, position, share type and target id travel under these keys;
			// dispatchEvent reads them back and passes them unchanged to doShare.
			request.put("share_platform", target);
			request.put("position", position);
			request.put("share_type", shareType);
			request.put("id", id);
			postEvent(request);
		}
	}

	/**
	 * 请求搭配单品点赞
	 * 
	 * @param position
	 *            列表中点击的position
	 * @param guideSubjectId
	 *            搭配单品id
	 */
	public void requestGuideSubjectUp(int position, int guideSubjectId) {
		if (userId <= 0) {
			goToLogin();
		} else {
			ServiceRequest request = new ServiceRequest(
					4136);
			request.put("position", position);
			request.put("guide_subject_id", guideSubjectId);
			postEvent(request);
		}
	}

	public void requestSubjectHit(int id){
		// Queued with no login check and no loading indicator.
		ServiceRequest request=new ServiceRequest(4161);
		request.put("id",id);
		postEvent(request);
	}

	@Override
	protected void dispatchEvent(ServiceRequest request) {
		// The parent dispatch runs first. Each case then reads its values under the same keys and
		// types the request method stored, so a missing Integer would fail on unboxing.
		super.dispatchEvent(request);
		switch (request.getType()) {
		case 4113:
			Goods comment_goods = (Goods) request.get("goods");
			int comment_listPosition = (Integer) request.get("position");
			loadCommentList(comment_listPosition, comment_goods);
			break;
		case 4115:
			Goods up_goods = (Goods) request.get("goods");
			int up_Position = (Integer) request.get("position");
			postUp(up_Position, up_goods);
			break;
		case 4116:
			Goods d_goods = (Goods) request.get("goods");
			int position = (Integer) request.get("position");
			String content = (String) request.get("content");
			postComment(position, d_goods, content);
			break;
		case 4132:
			int goodsId = (Integer) request.get("goods_id");
			loadGoodsActionCount(goodsId);
			break;
		case 4133:
			loadUpList((Integer) request.get("goods_id"));
			break;
		case 4134:
			loadUser((Integer) request.get("user_id"));
			break;
		case 4135:
			String platform = (String) request.get("share_platform");
			int shareType = (Integer) request.get("share_type");
			int pos = (Integer) request.get("position");
			int targetId = (Integer) request.get("id");
			doShare(platform, shareType, pos, targetId);
			break;
		case 4136:
			int guideUpPos=(Integer) request.get("position");
			int guideSubjectId=(Integer) request.get("guide_subject_id");
			upGuideSubject(guideUpPos,guideSubjectId);
			break;
		case 4151:
			int goodsId2=(Integer) request.get("goods_id");
			loadGoodsDes(goodsId2);
			break;
			case 4161:
				int id = (Integer) request.get("id");
				loadSubjectHit(id);
				break;
			default:
			break;
		}
	}

	private void loadSubjectHit(int id) {
		ServiceFactory.getSubjectHitService().asyncObtainSubjectHit(id,new SubjectHitCallBack(this));
	}

	private void loadGoodsDes(int goodsId) {
		// The current userId is sent along with the goods id.
		ServiceFactory.getGoodsDesService().asyncObtainGoodsDes(userId,goodsId,new GoodsDesCallBack(this));
	}
	protected void loadCommentList(int positionCom, Goods gds) {
		// The callback receives the position and Goods so that both can travel back with the
		// reply.
		ServiceFactory.getCommentListService().asyncObtainCommentList(
				gds.getId(), new CommentListCallBack(this,
						positionCom, gds));
	}
	/**
	 * Builds the comment locally: the logged-in user as author, the goods owner as target user,
	 * and a client-side timestamp. Keeping it in pendingComment lets onCommentResult show it
	 * without reloading the list.
	 */
	protected void postComment(int position, Goods goods, String content) {
		if (pendingComment != null) {
			pendingComment = null;
		}
		pendingComment = new Comment();
		pendingComment.setGoods_id(goods.getId());
		pendingComment.setUser(user);

		User targetUser = new User();
		// Only the id is set on the target user, taken from the goods' user_id.
		targetUser.setId(goods.getUser_id());
		pendingComment.setTarget_user(targetUser);

		pendingComment.setContent(content);
		pendingComment.setCreatetime(DateUtil.formatDate(System.currentTimeMillis()));
		ServiceFactory.getCommentService().asyncObtainComment(pendingComment,
				new CommentCallBack(this,
						position));
	}

	/**
	 * The like carries the user's id and the display name getNameOrAnonymous picks from nickname
	 * and phone. The list position is handed to UpCallBack.
	 */
	public void postUp(int uppostion, Goods gds) {
		Up up = new Up();
		up.setUser_id(userId);
		up.setUserName(getNameOrAnonymous(user.getNickname() , user.getPhone()));
		up.setGoods_id(gds.getId());
		ServiceFactory.getUpService().asyncObtainUp(up,
				new UpCallBack(this,
						uppostion));
	}
	public void upGuideSubject(int guipos,int guideSubjectId){
		// Sends the current userId and the subject id; the position goes to the callback.
		ServiceFactory.getGuidSubjectUpService().asyncObtainGuidSubjectUp(userId,guideSubjectId, new GuidSubjectUpCallBack(this,
				guipos));
	}

	public void loadUpList(int goodsId) {
		ServiceFactory.getUpListService().asyncObtainUpList(goodsId,
				new UpListCallBack(this));
	}

	public void loadUser(int userId) {
		ServiceFactory.getUserService().asyncObtainUser(userId,
				new UserCallBack(this));
	}

	public void loadGoodsActionCount(int goodsId) {
		ServiceFactory.getGoodsActionCountService().asyncObtainGoodsActionCount(
				goodsId, new GoodsActionCountCallBack(this));
	}

	/**
	 * Builds a cart order with the shopping-cart flag set and state 1, from the goods id, the
	 * count and the selected attribute ids. A logged-in user's order goes to the server; otherwise
	 * it is stored in the local cart. Example: selections {color→12, size→30} give attrs holding
	 * 12 and 30, in HashMap iteration order. With no selection map, attrs is empty.
	 */
	void placeOrder(Goods goods, int count) {
		Collection<Integer> attrs = selectedAttrIds != null ? selectedAttrIds.values() : new ArrayList<Integer>();
		// Copying the values view into a new ArrayList keeps later changes to selectedAttrIds from
		// altering this order's list.
		ArrayList<Integer> tempList = new ArrayList<Integer>(attrs);

		Order order = new Order();
		order.setCount(count);
		order.setGoodId(goods.getId());
		order.setAttrs(tempList);
		order.setShoppingCart(true);
		order.setState(1);

		if (userId > 0) {
			order.setUserId(userId);
			submitOrder(order);
		} else { // 本地购物车
			saveOrderLocally(order, goods);
		}
	}

	private void submitOrder(Order order) {
		// The reply is expected back through handleMessage, where onOrderAddResult dismisses the
		// cart popup only on success.
		ServiceFactory.getOrderAddService().asyncObtainOrderAdd(order,
				new OrderAddCallBack2(this));
	}

	private void saveOrderLocally(Order order, Goods goods) {
		// Reports success at once, without a server round trip. cartPopup must be non-null here,
		// because it is dismissed without the null check that onOrderAddResult makes.
		CartManager.getInstance(this).addOrder(order, goods);
		ToastUtil.show(this, getString(R.string.toast_add_shopping_cart_success));
		cartPopup.dismiss();
		onCartStateChanged(true);
	}

	/**
	 * 上传分享信息到后端
	 */
		private void doShare(String target, int shareType, int position, int id) {
			// The display name comes from getNameOrAnonymous, as in postUp.
			Share share=new Share();
			share.setUser_id(userId);
			share.setUserName(getNameOrAnonymous(user.getNickname() , user.getPhone()));
			share.setTarget(target);
			// Share type 1 records a goods share under goods_id. Any other value records a
			// guide-subject share under guide_subject_id, through a separate service and callback.
			if (shareType==1) {
				share.setGoods_id(id);
				ServiceFactory.getShareService().asyncObtainShare(share, new ShareCallBack(this, target, shareType, position));
			} else {
				share.setGuide_subject_id(id);
				ServiceFactory.getGuideSubjectShareService().asyncObtainGuideSubjectShare(share,
						new GuideSubjectShareCallBack(this, target, shareType, position));
			}
		}
		
		private void reportShareSuccess(Share share, int shareType, int position) {
			Logger2.debug("share  shareSuccess ????????");
			// Called from ShareCallback.onComplete; it sends the stored Share record to the
			// share-success service.
			ServiceFactory.getShareSuccessService().asyncObtainShareSuccess(share, new ShareSuccessCallBack(this));
		}
		
	    void dispatchMessage(int messageType, int arg1, int arg2, Object obj) {
		// Builds a Message and delivers it on the calling thread, straight to whatever
		// Handler.Callback MessageDispatcher holds at that moment. If no callback is registered,
		// the message is dropped.
		Message message = Message.obtain();
		message.what = messageType;
		message.arg1 = arg1;
		message.arg2 = arg2;
		message.obj = obj;
		Handler.Callback mHanlder = MessageDispatcher.getInstance().getCallback();
		if (mHanlder != null) {
			mHanlder.handleMessage(message);
		}
	    }
	    
	    /**
	     * 通知当前页面
	     */
		@Override
		public boolean handleUiMessage(Message message) {
			// While paused, the message is not handled and the parent's handleUiMessage is skipped
			// too, so false is returned.
			if (paused) {
				return false;
			}else{
			switch (message.what) {
			case 286331170:
				// Hides loading and shows the share failure toast.
				dismissLoading();
				ToastUtil.show(this, getString(R.string.toast_share_fail));
				break;
			case 286331172:
				// obj is {platform name, Share}, arg1 is the share type and arg2 the list
				// position, as read here and passed to showOneKeyShare. onShareStateChanged is
				// still called with true when obj is null.
				Object[] datas = (Object[]) message.obj;
				if (datas != null) {
					showOneKeyShare((String) datas[0], message.arg1, message.arg2,
							(Share) datas[1]);
				}
				onShareStateChanged(message.arg1, message.arg2, true);
				break;
			case 286331173: // 转发成功
				dismissLoading();
				if (paused) {
					return false;
				}
				ToastUtil.show(this, getString(R.string.toast_share_success));
				break;
			case 286331175: // 转发失败
				dismissLoading();
				if (paused) {
					return false;
				}
				ToastUtil.show(this, getString(R.string.toast_share_fail));
				break;
			case 286331174: // 取消转发
				dismissLoading();
				if (paused) {
					return false;
				}
				ToastUtil.show(this, getString(R.string.toast_share_cancel));
				break;
			default:
				break;
			}
			// Every message that gets past the paused check also reaches the parent's
			// handleUiMessage, whose result is returned.
			return super.handleUiMessage(message);
		}
	}

	    @Override
		public boolean handleMessage(Message message) {
	    	Logger2.debug("handleNotifyMessage isPaused = "+paused);
	    	// Replies are routed by message code to the private result methods below. While
	    	// paused, false is returned and the parent never sees the message.
	    	if (paused) {
	    		return false;
			}else{
			switch (message.what) {
			case 554766648: // 获取评论列表返回
				onCommentListResult(message);
				break;
			case 554766649: // 评论返回
				onCommentResult(message);
				break;
			case 554766656: // 点赞返回
				onUpResult(message);
				break;
			case 554766632: // 添加购物车返回
				onOrderAddResult(message);
				break;
			case 554766675:
				onGoodsActionCountLoaded(message);
				break;
			case 554766661:
				onUpListLoaded(message);
				break;
			case 554766674:
				onUserLoaded(message);
				break;
			case 554766696:
				onGuideSubjectUpResult(message);
				break;
			case 554766712:
				onGoodsDesLoaded(message);
				break;
			default:
				break;
			}
			}
	    		// Reached only when not paused, after the switch has run.
	    		return super.handleMessage(message);
		}

		private void onGoodsDesLoaded(Message message) {
			GoodsDesResp resp= (GoodsDesResp) message.obj;
			Goods goods=null;
			if (resp!=null) {
				GoodsDesRespBody respBody=resp.getBody();
				if (isStatusOk(respBody)) {
					goods=respBody.getGoods();
				}
			}
			// Receives null when the reply is missing or its status is not OK, so overrides must
			// accept null.
			onGoodsUpdated(goods);
		}
		/**
		 * An already-liked status shows its own toast and returns without calling
		 * onGuideSubjectUpStateChanged. A null reply or any other non-OK status reports false and
		 * shows the failure toast. arg1 is passed on unchanged.
		 */
		private void onGuideSubjectUpResult(Message message) {
			GuidSubjectUpResp resp = (GuidSubjectUpResp) message.obj;
			boolean upSuccess = false;

			if (resp != null) {
				RespBody respBody = resp.getBody();

				int statusCode = getStatusCode(respBody);
				if (statusCode == RespBody.RespBodyStatus.OK.getCode()) {
					upSuccess = true;
				} else if (statusCode == RespBody.RespBodyStatus.ISUPED
						.getCode()) {
					ToastUtil.show(this, getString(R.string.toast_had_up));
					return;
				}
			}

			onGuideSubjectUpStateChanged(message.arg1, upSuccess);
			if (!upSuccess) {
				ToastUtil.show(this, getString(R.string.toast_up_fail));
			}
		}
		/**
		 * Success shows the added toast, closes the cart popup if there is one and reports true. A
		 * null reply or non-OK status reports false and shows the failure toast.
		 */
		private void onOrderAddResult(Message message) {
			OrderAddResp orderAddResp = (OrderAddResp) message.obj;
			boolean success = false;
			if(orderAddResp!=null){
				RespBody  body=orderAddResp.getBody();
				if(isStatusOk(body)){
					ToastUtil.show(this, getString(R.string.toast_add_shopping_cart_success));
					if(cartPopup!=null){
						cartPopup.dismiss();
					}
					success=true;
				}
			}
			if (success) {
				onCartStateChanged(true);
			} else {
				onCartStateChanged(false);
				ToastUtil.show(this, getString(R.string.toast_add_shopping_cart_fail));
			}
		}
		private void onUserLoaded(Message message) {
			UserResp userResp = (UserResp) message.obj;
			// Stays null unless the reply is present with an OK status, and onUserUpdated receives
			// it either way.
			User user=null;
			if (userResp != null) {
				UserRespBody respBody = userResp.getBody();
				if (isStatusOk(respBody)) {
					user=respBody.getUser();
				}
			}
			onUserUpdated(user);
		}
		private void onGoodsActionCountLoaded(Message message) {
			GoodsActionCountResp goodsActionCountResp = (GoodsActionCountResp) message.obj;
			// All three counts fall back to 0 when the reply is missing or not OK, so a failed
			// load looks like goods with no activity.
			int goodsUpCount = 0;
			int goodsShareCount = 0;
			int goodsCommentCount = 0;
			if (goodsActionCountResp != null) {
				GoodsActionCountRespBody goodsActionCountRespBody = goodsActionCountResp.getBody();
				if (isStatusOk(goodsActionCountRespBody)) {
					goodsUpCount = goodsActionCountRespBody.getGoodsUpCount();
					goodsShareCount = goodsActionCountRespBody.getGoodsShareCount();
					goodsCommentCount = goodsActionCountRespBody.getGoodsCommentCount();
				}				
			}
			onActionCountUpdated(goodsUpCount , goodsShareCount , goodsCommentCount);
		}

		private void onUpListLoaded(Message message) {
			UpListResp upListResp = (UpListResp) message.obj;
			if (upListResp != null) {
				UpListRespBody upListRespBody = upListResp.getBody();
				// On failure upUsers keeps its previous list, and onUpListUpdated still runs with it.
				if (isStatusOk(upListRespBody)) {
					upUsers = upListRespBody.getUsers();
				}
			}
			onUpListUpdated();
		}
		/**
		 * Status handling matches onGuideSubjectUpResult. Here, though, every toast is skipped
		 * while paused and a success toast is added.
		 */
		private void onUpResult(Message message) {
			dismissLoading();
			UpResp upResp = (UpResp) message.obj;
			boolean upSuccess = false;

			if (upResp != null) {
				RespBody respBody = upResp.getBody();

				int statusCode = getStatusCode(respBody);
				if (statusCode == RespBody.RespBodyStatus.OK.getCode()) {
					upSuccess = true;
				} else if (statusCode == RespBody.RespBodyStatus.ISUPED
						.getCode()) {
					if (!paused) {
						ToastUtil.show(this, getString(R.string.toast_had_up));
					}
					return;
				}
			}
			onUpStateChanged(message.arg1, upSuccess);
			if (!paused) {
				if (upSuccess) {
					ToastUtil.show(this, getString(R.string.toast_up_success));
				} else {
					ToastUtil.show(this, getString(R.string.toast_up_fail));
				}
			}
		}
		/**
		 * On success, the comment built in postComment is appended locally, with a new list
		 * created if none was loaded. onCommentStateChanged is called with the result either way.
		 */
		private void onCommentResult(Message message) {
			dismissLoading();
			CommentResp commentResp = (CommentResp) message.obj;
			boolean success = false;
			if (commentResp != null) {
				RespBody respBody = commentResp.getBody();

				if (isStatusOk(respBody)) {
					success = true;
				}
			}

			if (success) {
				if (comments == null) {
					comments = new ArrayList<Comment>();
				}
				comments.add(pendingComment);
				onCommentStateChanged(message.arg1, success);
				if (!paused) {
					ToastUtil.show(this, getString(R.string.toast_comment_success));
				}
			} else {
				onCommentStateChanged(message.arg1, success);
				if (!paused) {
					ToastUtil.show(this, getString(R.string.toast_comment_fail));
				}
			}
		}
		private void onCommentListResult(Message message) {
			dismissLoading();
			// obj is read as an Object[] holding {CommentListResp, Goods}. A failed status leaves
			// comments unchanged, yet onCommentListLoaded still runs, and by default it opens the
			// popup over the old list.
			Object[] objs = (Object[]) message.obj;
			CommentListResp commentListResp = (CommentListResp) objs[0];
			if (commentListResp != null) {
				CommentListRespBody commentListRespBody = commentListResp
						.getBody();

				if (isStatusOk(commentListRespBody)) {
					comments = commentListRespBody.getComments();
				}
			}
			onCommentListLoaded(message.arg1, (Goods) objs[1]);
		}

	    /**
	     * Holds one chooser dialog's share type, position and target id. A tap on a platform
	     * button becomes a requestShare call with that platform's SDK NAME constant; the dismiss
	     * button only closes the dialog.
	     */
	    private class ShareClickListener implements View.OnClickListener {
	    	int shareType;
			private int position;
			int shareId;
	    	public ShareClickListener(int shareType, int position,int shareId) {
				this.shareType=shareType;
				this.position=position;
				this.shareId=shareId;
			}
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.tv_share_sina:
					requestShare(SinaWeibo.NAME, shareType, position,shareId);
					break;
				case R.id.tv_share_qq:
					requestShare(QQ.NAME, shareType, position,shareId);
					break;
				case R.id.tv_share_wechat_friend:
					requestShare(Wechat.NAME, shareType, position,shareId);
					break;
				case R.id.tv_share_wechat_friend_circle:
					requestShare(WechatMoments.NAME, shareType, position,shareId);
					break;
				case R.id.tv_share_Qzon:
					requestShare(QZone.NAME, shareType, position,shareId);
					break;
				case R.id.tv_share_dismiss:
					sharePopup.dismiss();
					break;
				}
			}
		};
		/**
		 * Each call opens a new dialog over the current comments list, with a fresh adapter that
		 * replaces commentAdapter. A null goods does nothing. The send button's listener receives
		 * the input field, position and goods.
		 */
		public void showCommentPopup(int position, Goods gds) {
			if (gds != null) {
				final CustomDialog commentPopup = new CustomDialog(this);
				View view = inflater.inflate(R.layout.pop_comment, null);
				commentPopup.create(view);
				commentPopup.show();
				ListView gv_comment = (ListView) view.findViewById(R.id.gv_comment_list);
				final EditText editCommentContent = (EditText) view.findViewById(R.id.edit_comment);
				TextView sentComment = (TextView) view.findViewById(R.id.tv_sent_comment);
				if (commentAdapter != null) {
					commentAdapter = null;
				}
				commentAdapter = new CommentAdapter(this, comments);
				gv_comment.setAdapter(commentAdapter);

				view.findViewById(R.id.tv_show_hide_comment).setOnClickListener(
						new DismissDialogClickListener(this, commentPopup));

				sentComment.setOnClickListener(new CommentSubmitClickListener(
						this, editCommentContent, position, gds));
			}
		}
		/**
		 * Groups the goods' attributes by name and keeps their order within each group. Example:
		 * [color red, size M, color blue] gives {color→[red, blue], size→[M]}. A null or empty
		 * attribute list leaves the map untouched.
		 */
		public void buildAttrMap(Goods gds) {
			List<GoodsAttr> attrs = gds.getAttrs();
			if (attrs != null && attrs.size() > 0) {
				if (goodsAttrMap == null) {
					goodsAttrMap = new HashMap<String, List<GoodsAttr>>();
				} else {
					goodsAttrMap.clear();
				}
				for (GoodsAttr attr : attrs) {
					String attrName = attr.getName();
					if (goodsAttrMap.containsKey(attrName)) {
						goodsAttrMap.get(attrName).add(attr);
					} else {
						List<GoodsAttr> attrList = new ArrayList<GoodsAttr>();
						attrList.add(attr);
						goodsAttrMap.put(attrName, attrList);
					}
				}
			}
		}
		public void showCartPopup(Goods gds) {
			// Goods in state 2 only get the cannot-buy toast. Otherwise, any open cart dialog is
			// dismissed and replaced.
			if (gds != null && gds.getState() != 2) {
				if (cartPopup != null) {
					cartPopup.dismiss();
					cartPopup = null;
				}
				cartPopup = new CustomDialog(this);

				View view = inflater.inflate(R.layout.pop_cart, null);
				cartPopup.create(view);
				cartPopup.show();
				ImageView iv_goods = (ImageView) view.findViewById(R.id.goods_icon);
				List<String> paths = gds.getPicPath();
				if (paths != null && paths.size() > 0) {
					ImageLoader.getInstance().displayImage(buildImageUrl(paths.get(0)), iv_goods, goodsImageOptions);
					
				} else {
					iv_goods.setImageResource(R.drawable.bg_blank);
				}
				TextView price = (TextView) view.findViewById(R.id.goods_price);
				// The price is shown in its double form after the currency sign, so a price of 99
				// displays as ¥99.0.
				price.setText("¥" + gds.getPrice().doubleValue());

				TextView plus = (TextView) view.findViewById(R.id.number_add);
				final EditText number_edit = (EditText) view
						.findViewById(R.id.number);
				TextView add = (TextView) view.findViewById(R.id.number_plus);

				// The view with id number_add gets the increase listener, and number_plus gets the
				// decrease listener.
				plus.setOnClickListener(new IncreaseCountClickListener(this, number_edit));
				add.setOnClickListener(new DecreaseCountClickListener(this, number_edit));

				number_edit.addTextChangedListener(new EmptyTextResetWatcher(this, number_edit));
				LinearLayout goods_attr_layout = (LinearLayout) view.findViewById(R.id.layout_goods_attr);

				String sizeName = "";
				// Each attribute name gets one inflated row with its own grid, and that name's
				// first value is preselected in selectedAttrIds. sizeName joins the names with '、'
				// for the prompt label, so color and size give "color、size" in HashMap order.
				if (goodsAttrMap != null && goodsAttrMap.size() > 0) {
					if (selectedAttrIds==null) {
						selectedAttrIds=new HashMap<String, Integer>();
					}else{
						selectedAttrIds.clear();
					}
					for (String attrName : goodsAttrMap.keySet()) {
						if (isEmptyString(sizeName)) {
							sizeName = attrName;
						} else {
							sizeName += "、" + attrName;
						}

						List<GoodsAttr> list = goodsAttrMap.get(attrName);
						selectedAttrIds.put(attrName,list.get(0).getId());
						View child = inflater.inflate(R.layout.view_goods_attr_item, null);
						((TextView) child.findViewById(R.id.selete_size)).setText(attrName);
						
						MyGridView gv_size=(MyGridView) child.findViewById(R.id.grid_goods_size);
						GoodsAttrAdapter goodsAttrAdapter = new GoodsAttrAdapter(this, list);
						gv_size.setAdapter(goodsAttrAdapter);
						
						goods_attr_layout.addView(child);
						
					gv_size.setOnItemClickListener(new SpinnerItemClickListener(this, goodsAttrAdapter , attrName));
					}
				}
				((TextView)view.findViewById(R.id.selete_style)).setText("请选择" + sizeName);
				view.findViewById(R.id.text_sure).setOnClickListener(new ConfirmQuantityClickListener(this, number_edit, gds));
			} else {
				ToastUtil.show(this, getString(R.string.can_not_buy));
			}
		}

		public void showSharePopup(int type, int position, int id) {
			// Requires login. Otherwise it replaces any open chooser, and one ShareClickListener
			// carrying the type, position and target id serves every platform button and the
			// dismiss button.
			if (userId <= 0) {
				goToLogin();
			} else {
				if (sharePopup != null) {
					sharePopup.dismiss();
					sharePopup = null;
				}
				sharePopup = new CustomDialog(this);

				View view = inflater.inflate(R.layout.pop_share, null);
				sharePopup.create(view);
				sharePopup.show();
				ShareClickListener shareClickListener = new ShareClickListener(type, position, id);
				// 分享到个网络平台
				view.findViewById(R.id.tv_share_sina).setOnClickListener(shareClickListener);
				view.findViewById(R.id.tv_share_qq).setOnClickListener(shareClickListener);
				view.findViewById(R.id.tv_share_wechat_friend).setOnClickListener(shareClickListener);
				view.findViewById(R.id.tv_share_wechat_friend_circle).setOnClickListener(shareClickListener);
				view.findViewById(R.id.tv_share_Qzon).setOnClickListener(shareClickListener);
				view.findViewById(R.id.tv_share_dismiss).setOnClickListener(shareClickListener);
			}
		}
		 /**
		  * Builds the link from SystemInfo.SHARE_URL plus a path chosen by type, ending in the
		  * saved share's id: type 1 with id 42 gives SHARE_URL + "sharegoods?id=42". The same url
		  * serves as title link, content link and site link. With a null share, or a type other
		  * than 1 or 2, the url stays null.
		  */
		 private void showOneKeyShare(String platform, int type, int position,  Share share) {
		 	String url = null;
		 	String imgPath = null;
		 	if (share != null) {
		 		if (type == 1) {
		 			url = SystemInfo.SHARE_URL + "sharegoods?id=" + share.getId();
		 		} else if (type == 2) {
		 			url = SystemInfo.SHARE_URL + "share?id=" + share.getId();
		 		}
		 		
		 		imgPath = buildImageUrl(share.getGoodsUrl());
			}
		        // 初始化分享需要参数
		        OnekeyShare oks = new OnekeyShare();
		        oks.setTitle(getString(R.string.app_name));  // 分享标题
		        oks.setTitleUrl(url);
		        oks.setText(getString(R.string.share_text));   // 分享内容
		        oks.setSite(getString(R.string.app_name));
		        oks.setImageUrl(imgPath);  // 分享网络图片
		        oks.setUrl(url);
		        oks.setSiteUrl(url);


		        oks.setSilent(false);   //  显示平台编辑页
		        if(platform != null){ // 指定平台
		        	oks.setPlatform(platform);
		        }
		        
		        oks.setCallback(new ShareCallback(type, position, share));

		        oks.show(this);  //  显示ShareSDK界面
		 }
		 

	
		 /**
		  * Receives ShareSDK's result for one share. Every outcome hides loading and shows a toast
		  * unless the screen is paused, and only onComplete reports the saved Share to the server.
		  */
		 public class ShareCallback implements PlatformActionListener {
		    	private int position;
		    	private Share share;
				private int shareType;

				public ShareCallback(int type, int position, Share share) {
					this.position=position;
					shareType=type;
					this.share=share;
				}
				@Override
				public void onComplete(Platform platform, int action,
						HashMap<String, Object> res) {
					Logger2.debug("share  onComplete ????????" + paused);
					Log.d(getClass().getSimpleName(), res.toString());

					dismissLoading();
					if (!paused) {
						ToastUtil.show(BaseInteractActivity.this, getString(R.string.toast_share_success));
					}
					reportShareSuccess(share, shareType, position);
				}

				@Override
				public void onError(Platform platform, int action, Throwable t) {
					Logger2.debug("share  onError ???????? action = " + action);
					Logger2.debug("share  onError ???????? t = " + t);

					dismissLoading();
					t.printStackTrace();
					if (!paused) {
						ToastUtil.show(BaseInteractActivity.this, getString(R.string.toast_share_fail));
					}
				}
				
				@Override
				public void onCancel(Platform platform, int action) {
					Logger2.debug("share  onCancel ????????" + paused);
					dismissLoading();
					if (!paused) {
						ToastUtil.show(BaseInteractActivity.this, getString(R.string.toast_share_cancel));
					}
				}
			}

		@Override
	    protected void onPause() {
	    	// Dismisses the share chooser, then marks the screen paused so that replies are
	    	// dropped until onResume.
	    	super.onPause();
	    	if (sharePopup!=null) {
	    		sharePopup.dismiss();
			}
	    	paused = true;
	    }
	    public void goToLogin() {
	    	startActivity(new Intent(this, LoginActivity.class));
	    }
	    /**
	     * Broadcasts ACTION_UPDATA_COMUNITY_DATA with the action type and position, for any
	     * receiver registered for that action.
	     */
	    public void sendCommunityUpdate(String action,int comundityPosition){
	    	Intent com_intent2=new Intent();
              com_intent2.setAction("ACTION_UPDATA_COMUNITY_DATA");
              com_intent2.putExtra("action_type", action);
              com_intent2.putExtra("position", comundityPosition);
              sendBroadcast(com_intent2);
	    }
    /**
     * Broadcasts ACTION_UPDATA_GUID_DATA with the list position only.
     */
    public void sendGuideUpdate(int position) {
		Intent com_intent=new Intent();
		com_intent.putExtra("position", position);
      com_intent.setAction("ACTION_UPDATA_GUID_DATA");
      sendBroadcast(com_intent);
	}
    /**
     * Does nothing here; subclasses may override it.
     */
    @Override
    public void onClick(View v) {
    	
    }

	/**
	 * By default, a comment list reply opens the comment popup for the given position and goods.
	 */
	public void onCommentListLoaded(int position, Goods good) {
		showCommentPopup(position, good);
	}

	/**
	 * The hooks that follow, apart from onCommentStateChanged, do nothing by default; subclasses
	 * override the ones they need.
	 */
	public void onUpListUpdated() {
	}

	public void onUpStateChanged(int pos,boolean success){

	}

	/**
	 * Unlike the other hooks, this default pushes comments into the open popup's adapter, so
	 * overrides should call super to keep that list current.
	 */
	public void onCommentStateChanged(int position,boolean success) {
		if (commentAdapter!=null) {
			commentAdapter.setComments(comments);
		}
	}
	public void onUserUpdated(User user) {
		
	}
	public void onActionCountUpdated(int up, int share, int comment) {
		
	}
	public void onCartStateChanged(boolean success) {
		
	}
	public void onShareStateChanged(int arg1, int arg2, boolean b) {
	}
	public void onGuideSubjectUpStateChanged(int arg1, boolean success) {
	}
	public void onGoodsUpdated(Goods goods) {
	}
}
