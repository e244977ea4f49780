/*
 * Defines the shared request header: an action from the nested ActionType enum, plus protocol
 * version, transaction id, timestamp, verify, sign and user id strings. The shown subclasses fix
 * the action through the one-argument or seven-argument constructor, while the no-argument
 * constructor leaves every field null. Each field has a plain getter and setter, and no value is
 * checked or derived. toString joins all seven fields into one semicolon-separated line.
 */
package com.ixtelin.client.model.message;

public class ReqHead {
	/**动作类型***********************************************/
	public enum ActionType {
		/**
		 * Each constant's stored string equals its own name, so getValue() and name() return the
		 * same text; for example, ORDER_DEL yields "ORDER_DEL" from both. A new constant must pass
		 * its string to the private constructor.
		 */
		ACTIVITY("ACTIVITY"),// 活动
		REGISTER("REGISTER"), // 注册
		VERIFY_CODE("VERIFY_CODE"), // 获取验证码
		LOG_IN("LOG_IN"), // 登录
		LOG_OUT("LOG_OUT"),//登出
		GOODS("GOODS"), // 商品列表
		GOODS_MODIFY("GOODS_MODIFY"), // 修改商品信息
		GOODS_DEL("GOODS_DEL"), // 删除商品信息
		GOODS_DES("GOODS_DES"), // 商品描述
		GOODS_SPECIAL("GOODS_SPECIAL"), // 专属商品
		MODIFY_PSD("MODIFY_PSD"), // 修改密码
		RETRIEVE_PSD("RETRIEVE_PSD"), // 找回密码
		SEARCH("SEARCH"), // 搜索
		VERIFY_MOBILE("VERIFY_MOBILE"), // 验证手机号码
		HOT_SEARCH("HOT_SEARCH"), // 热门搜索
		TAG("TAG"), // 标签
		STYLE_FIRST("STYLE_FIRST"), // 样式一
		STYLE_SECOND("STYLE_SECOND"), // 样式二
		MADE_TEXT("MADE_TEXT"), // 服务端生成图片上的文字信息
		MADE_PUZZLE("MADE_PUZZLE"), // 服务端生成拼图
		PUZZLE_MATERIAL("PUZZLE_MATERIAL"), // 拼图素材
		WORK_UPLOAD("WORK_UPLOAD"), // 作品上传
		GET_MATERIAL_TYPE("GET_MATERIAL_TYPE"), // 获取图片素材类型
		GET_MATERIAL("GET_MATERIAL"), // 获取图片素材
		SERIES_LIST("SERIES_LIST"), // 系列表
		EPISODE_LIST("EPISODE_LIST"), // 集数表
		PAYMENT("PAYMENT"), // 支付
		CHECK_UPDATE("CHECK_UPDATE"), // 检查更新
		PRODUCT_LIST("PRODUCT_LIST"), // 专题列表
		PLAY("PLAY"), // 免费试玩玩具
		CONSIGNEE("CONSIGNEE"), // 收货人信息
		CONSIGNEE_ADD("CONSIGNEE_ADD"), // 添加收货人信息
		CONSIGNEE_DEL("CONSIGNEE_DEL"), // 删除收货人信息
		CONSIGNEE_MODIFY("CONSIGNEE_MODIFY"), // 修改收货人信息
		CONSIGNEE_SINGLE("CONSIGNEE_SINGLE"), // 获取收获人信息
		ORDER("ORDER"), // 订单查询
		ORDER_ADD("ORDER_ADD"), // 订单添加
		ORDER_UPDATA("ORDER_UPDATA"), // 订单更新
		ORDER_DEL("ORDER_DEL"), // 订单删除一条
		SHOPPINGCART_ORDER_DEL("SHOPPINGCART_ORDER_DEL"), // 订单删除购物车的
		COUPON("COUPON"), // 优惠卷
		COUPON_DES("COUPON_DES"), // 优惠卷详情
		SHOPPINGCART_ADD("SHOPPINGCART_ADD"), // 添加购物车
		SHOPPINGCART("SHOPPINGCART"), // 购物车
		LOOK_SIMILAR("LOOK_SIMILAR"), // 查看相似作品
		UP("UP"), // 点赞
		UP_LIST("UP_LIST"), // 赞列表
		COMMENT("COMMENT"), // 评论
		COMMENT_LIST("COMMENT_LIST"), // 获取评论列表
		THIRD_LOGIN("THIRD_LOGIN"), // 第三方登录
		USER_MODIFY("USER_MODIFY"), // 修改用户信息
		TIDDING("TIDDING"), // 推送消息
		TIDDING_DEL("TIDDING_DEL"), // 消息删除
		TIDDING_LASTEST_TIME("TIDDING_LASTEST_TIME"), // 最后消息时间
		FEEDBACK("FEEDBACK"), // 意见反馈
		FEEDBACK_LIST("FEEDBACK_LIST"), // 意见反馈列表
		UPDATE_VERSION("UPDATE_VERSION"), // 版本更新
		GOODS_ATTACHED("GOODS_ATTACHED"), // 关联商品列表
		USER("USER"), // 获取用户信息
		GOODS_ACTION("GOODS_ACTION"), // 商品行为(购买、收藏以及延伸)
		GUID_SUBJECT("GUID_SUBJECT"), // 获取所有的专题
		GUID_SUBJECT_DES("GUID_SUBJECT_DES"), // 获取专题详情
		GUID_SUBJECT_UP("GUID_SUBJECT_UP"), // 专题点赞
		GUIDE_GOODS("GUIDE_GOODS"), // 导购商品列表
		GUIDE_GOODS_HOT("GUIDE_GOODS_HOT"), // 导购热门商品
		GUIDE_SUBJECT_ACTION("GUIDE_SUBJECT_ACTION"), // 专题行为
		GUIDE_SUBJECT_SHARE("GUIDE_SUBJECT_SHARE"), // 专题分享
		GUIDE_FIRST("GUIDE_FIRST"), // 导购首页
		GUIDE_SECOND("GUIDE_SECOND"), // 导购二级列表
		SHARE("SHARE"), // 分享记录
		SHARE_SUCCESS("SHARE_SUCCESS"), // 分享成功
		BIND_PUSH("BIND_PUSH"), // 绑定推送广播
		/**
		 * The semicolon ends the constant list so that the field and methods below can follow.
		 */
		SUBJECT_HIT("SUBJECT_HIT") ; // 专题点击
		
		/**
		 * Text of the constant, set once by the private constructor and final afterwards.
		 */
		private final String value;
	    private ActionType(String value) {
	        this.value = value;  
	    }
	    /**
	     * Returns the stored string; ReqHead.toString instead uses the enum's default toString,
	     * which gives name(), the same text here.
	     */
	    public String getValue() {  
	        return value;  
	    };
	
	}

	
	private ActionType action; // 行为类型
	private String proVersion; // 协议版本 如：1.0
	private String transActionId; // 事务流水id
	private String timestamp; // 时间戳
	private String verify; // 校验
	private String sign; // 签名
	private String userId; // 用于标识当前客户端身份
	
	/**
	 * Leaves all seven fields null, including action.
	 */
	public ReqHead() { }
	/**
	 * Sets only the action; the shown subclasses call this from their no-argument constructors,
	 * and the other six fields stay null until their setters run.
	 */
	public ReqHead(ActionType action) {
		this.action = action;
	}
	/**
	 * The order here puts proVersion before action, while the subclass constructors take
	 * proVersion, transActionId, timestamp, verify, sign and userId, and insert their own action
	 * second.
	 */
	public ReqHead(String proVersion, ActionType action, String transActionId, String timestamp, String verify, String sign, String userId) {
		this.proVersion = proVersion;
		this.action = action;
		this.transActionId = transActionId;
		this.timestamp = timestamp;
		this.verify = verify;
		this.sign = sign;
		this.userId = userId;
	}
	
	public String getProVersion() {
		return proVersion;
	}
	public void setProVersion(String proVersion) {
		this.proVersion = proVersion;
	}
	public ActionType getAction() {
		return action;
	}
	/**
	 * Replaces the action without any check, so a subclass head can end up carrying any constant,
	 * or null.
	 */
	public void setAction(ActionType action) {
		this.action = action;
	}
	public String getTransActionId() {
		return transActionId;
	}
	public void setTransActionId(String transActionId) {
		this.transActionId = transActionId;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public String getVerify() {
		return verify;
	}
	public void setVerify(String verify) {
		this.verify = verify;
	}
	public String getSign() {
		return sign;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		// Writes each field as "name:value;" in the order proVersion, action, transActionId,
		// timestamp, verify, sign, userId; the action prints as its constant name and null fields
		// print as null. For example, an OrderDelReqHead from the no-argument constructor gives
		// "proVersion:null;action:ORDER_DEL;transActionId:null;timestamp:null;verify:null;sign:null;userId:null;".
		return new StringBuffer().append("proVersion:").append(proVersion).append(";")
				.append("action:").append(action).append(";")
				.append("transActionId:").append(transActionId).append(";")
				.append("timestamp:").append(timestamp).append(";")
				.append("verify:").append(verify).append(";")
				.append("sign:").append(sign).append(";")
				.append("userId:").append(userId).append(";").toString();
	}
}
