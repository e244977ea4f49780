/*
 * Hands out one lazily built instance of each client service, all sharing a single static
 * HttpThreadPool. Every getter takes the class lock and, on its first call, runs init(), which
 * creates and starts the pool if none exists. It then builds the matching Impl with that pool and
 * caches it in a static field, and later calls return the cached object. shutDown() stops the pool
 * and clears its field, but the cached services are never cleared, so each keeps the pool it was
 * built with. Because init(), shutDown() and every getter are static synchronized, they all take
 * turns on the ServiceFactory class lock.
 */
package com.ixtelin.service.impl;

import com.ixtelin.service.ActivityService;
import com.ixtelin.service.BindPushService;
import com.ixtelin.service.CommentListService;
import com.ixtelin.service.CommentService;
import com.ixtelin.service.ConsigneeAddService;
import com.ixtelin.service.ConsigneeDelService;
import com.ixtelin.service.ConsigneeModifyService;
import com.ixtelin.service.ConsigneeService;
import com.ixtelin.service.ConsigneeSingleService;
import com.ixtelin.service.CouponDesService;
import com.ixtelin.service.CouponService;
import com.ixtelin.service.FeedBackListService;
import com.ixtelin.service.FeedBackService;
import com.ixtelin.service.GoodsActionCountService;
import com.ixtelin.service.GoodsAttachedService;
import com.ixtelin.service.GoodsDelService;
import com.ixtelin.service.GoodsDesService;
import com.ixtelin.service.GoodsModifyService;
import com.ixtelin.service.GoodsService;
import com.ixtelin.service.GoodsSpecialService;
import com.ixtelin.service.GuidSubjectDesService;
import com.ixtelin.service.GuidSubjectService;
import com.ixtelin.service.GuidSubjectUpService;
import com.ixtelin.service.GuideFirstService;
import com.ixtelin.service.GuideGoodsHotService;
import com.ixtelin.service.GuideGoodsService;
import com.ixtelin.service.GuideSecondService;
import com.ixtelin.service.GuideSubjectShareService;
import com.ixtelin.service.HotSearchService;
import com.ixtelin.service.LastestTiddingTimeService;
import com.ixtelin.service.LoginService;
import com.ixtelin.service.MadeTextService;
import com.ixtelin.service.MadeWorkService;
import com.ixtelin.service.MaterialService;
import com.ixtelin.service.MaterialTypeService;
import com.ixtelin.service.ModifyPsdService;
import com.ixtelin.service.OrderAddService;
import com.ixtelin.service.OrderDelService;
import com.ixtelin.service.OrderService;
import com.ixtelin.service.PuzzleMaterialService;
import com.ixtelin.service.PuzzleModelService;
import com.ixtelin.service.RegisterService;
import com.ixtelin.service.RetrievePsdService;
import com.ixtelin.service.SearchService;
import com.ixtelin.service.ShareService;
import com.ixtelin.service.ShareSuccessService;
import com.ixtelin.service.ShoppingCartAddService;
import com.ixtelin.service.ShoppingCartOrderDelService;
import com.ixtelin.service.ShoppingCartService;
import com.ixtelin.service.StyleFirstService;
import com.ixtelin.service.StyleSecondService;
import com.ixtelin.service.SubjectHitService;
import com.ixtelin.service.TagService;
import com.ixtelin.service.ThirdLoginService;
import com.ixtelin.service.TidingDelService;
import com.ixtelin.service.TidingService;
import com.ixtelin.service.UpListService;
import com.ixtelin.service.UpService;
import com.ixtelin.service.UpdataOrderService;
import com.ixtelin.service.UpdateVersionService;
import com.ixtelin.service.UserModifyService;
import com.ixtelin.service.UserService;
import com.ixtelin.service.VerifyMobileService;
import com.ixtelin.service.util.HttpThreadPool;

/**
 * All members are static, so there is exactly one pool slot and one cache slot per service type
 * for the whole process.
 */
public class ServiceFactory {

	/**
	 * The pool handed to every service built while it is set; null before the first init() and
	 * again after shutDown().
	 */
	private static HttpThreadPool pool = null;
	
	/**
	 * Cache fields, one per service type: each starts null and is filled by its getter on first
	 * use. No code shown here resets them, so a service is built at most once.
	 */
	private static RegisterService registerService = null;
	private static StyleFirstService styleFirstService = null;
	private static StyleSecondService styleSecondService = null;
	private static MadeTextService madeTextService = null;
	private static MaterialService materialService = null;
	private static MaterialTypeService materialTypeService = null;
	private static MadeWorkService madeWorkService = null;
	private static PuzzleModelService puzzleModelService = null;
	private static PuzzleMaterialService puzzleMaterialService = null;
	private static ActivityService activityService = null;
	private static GoodsService goodsService = null;
	private static LoginService loginService = null;
	private static VerifyMobileService verifyMobileService = null;
	private static ModifyPsdService modifyPsdService = null;
	private static HotSearchService hotSearchService = null;
	private static SearchService searchService = null;
	private static RetrievePsdService retrievePsdService = null;
	private static TagService tagService = null;
	private static CouponService couponService = null;
	private static CouponDesService couponDesService = null;
	private static OrderService orderService = null;
	private static ConsigneeAddService consigneeAddService = null;
	private static ConsigneeDelService consigneeDelService = null;
	private static ConsigneeService consigneeService = null;
	private static UserService userService = null;
	private static ShoppingCartAddService shoppingCartAddService = null;
	private static ShoppingCartService shoppingCartService = null;
	private static OrderAddService orderAddService = null;
	private static OrderDelService orderDelService = null;
	private static CommentService commentService = null;
	private static CommentListService commentListService = null;
	private static UpService upService = null;
	private static FeedBackService feedBackService = null;
	private static ThirdLoginService thirdLoginService = null;
	private static UserModifyService userModifyService = null;
	private static UpListService upListService = null;
	private static TidingDelService tidingDelService = null;
	private static TidingService tidingService = null;
	private static FeedBackListService feedBackListService = null;
	private static UpdataOrderService updataOrderService = null;
	private static UpdateVersionService updateVersionService = null;
	private static GoodsAttachedService goodsAttachedService = null;
	private static GoodsActionCountService goodsActionCountService = null;
	private static ConsigneeSingleService consigneeSingleService = null;
	private static ConsigneeModifyService consigneeModifyService = null;
	private static GoodsModifyService goodsModifyService = null;
	private static GoodsDelService goodsDelService = null;
	private static ShoppingCartOrderDelService shoppingCartOrderDelService = null;
	/**
	 * Fields from here down follow the same rule as those above: null until the first get call,
	 * then fixed.
	 */
	private static GuidSubjectService guidSubjectService = null;
	
	private static GuidSubjectUpService guidSubjectUpService = null;
	private static ShareService shareService = null;
	private static LastestTiddingTimeService lastestTiddingTimeService = null;
	private static GoodsDesService goodsDesService = null;
	private static GuideGoodsService guideGoodsService = null;
	private static GuideSubjectShareService guideSubjectShareService = null;
	
	/**
	 * These last cache fields are filled only by the getters at the end of the class and are never
	 * read anywhere else in it.
	 */
	private static GuideFirstService guideFirstService = null;
	private static GuideSecondService guideSecondService = null;
	private static GuideGoodsHotService guideGoodsHotService = null;
	private static GoodsSpecialService goodsSpecialService = null;
	private static ShareSuccessService shareSuccessService = null;
	private static BindPushService bindPushService = null;
	private static SubjectHitService subjectHitService = null;
	private static GuidSubjectDesService guidSubjectDesService = null;

	/**
	 * Builds the shared pool on demand; a second call while a pool exists does nothing, so the
	 * getters can call this each time they build a service.
	 */
	public synchronized static void init() {
		// The null check plus the class lock mean two threads racing here still produce only one
		// pool.
		if (pool == null) {
			// The field is set before pool.init() runs, so it holds the new object even if that
			// start-up step then fails.
			pool = new HttpThreadPool();
			try {
				// A failure here is printed and not rethrown. Because pool is already non-null, a
				// later init() will not try again, and services get this pool as it stands.
				pool.init();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Stops the current pool and forgets it, so the next init() builds a fresh one. Calling it
	 * when no pool exists does nothing.
	 */
	public synchronized static void shutDown() {
		if (pool != null) {
			pool.shutdown();
			// Clearing the field lets a later getter that builds a new service create a new pool.
			// Services cached earlier still refer to the stopped one and are not rebuilt, because
			// their fields stay non-null.
			pool = null;
		}
	}
	
	/**
	 * Pattern shared by every getter below: if the cache field is empty, make sure a pool exists,
	 * construct the Impl on it and store it; then return the field. First call: registerService is
	 * null, init() builds the pool, and a RegisterServiceImpl is stored. Second call: the field is
	 * non-null, so init() is skipped and the same object comes back.
	 */
	public synchronized static RegisterService getRegisterService() {
		if (registerService == null) {
			// init() runs before the constructor, so the pool passed on the next line is non-null
			// even if no one has called init() yet. Both methods use the same class lock, so this
			// nested call does not block.
			init();
			// Gets a reference to whatever pool is current at this moment; later shutDown() calls
			// do not change it.
			registerService = new RegisterServiceImpl(pool);
		}
		return registerService;
	}
	
	/**
	 * Lazily builds StyleFirstServiceImpl on the current pool the first time, then returns that
	 * one instance.
	 */
	public synchronized static StyleFirstService getStyleFirstService() {
		if (styleFirstService == null) {
			init();
			styleFirstService = new StyleFirstServiceImpl(pool);
		}
		return styleFirstService;
	}
	
	/**
	 * Same lazy build for StyleSecondServiceImpl; all callers share the returned object.
	 */
	public synchronized static StyleSecondService getStyleSecondService() {
		if (styleSecondService == null) {
			init();
			styleSecondService = new StyleSecondServiceImpl(pool);
		}
		return styleSecondService;
	}
	
	/**
	 * Creates MadeTextServiceImpl once, starting the pool first if needed.
	 */
	public synchronized static MadeTextService getMadeTextService() {
		if (madeTextService == null) {
			init();
			madeTextService = new MadeTextServiceImpl(pool);
		}
		return madeTextService;
	}
	
	/**
	 * First call builds MaterialServiceImpl with the shared pool; later calls skip both init() and
	 * construction.
	 */
	public synchronized static MaterialService getMaterialService() {
		if (materialService == null) {
			init();
			materialService = new MaterialServiceImpl(pool);
		}
		return materialService;
	}
	
	/**
	 * Returns the single MaterialTypeServiceImpl, creating it and the pool on first use.
	 */
	public synchronized static MaterialTypeService getMaterialTypeService() {
		if (materialTypeService == null) {
			init();
			materialTypeService = new MaterialTypeServiceImpl(pool);
		}
		return materialTypeService;
	}
	
	/**
	 * Caches one MadeWorkServiceImpl; after shutDown() this still returns the instance bound to
	 * the old pool.
	 */
	public synchronized static MadeWorkService getMadeWorkService() {
		if (madeWorkService == null) {
			init();
			madeWorkService = new MadeWorkServiceImpl(pool);
		}
		return madeWorkService;
	}
	
	/**
	 * Builds PuzzleModelServiceImpl on demand and keeps it for every later call.
	 */
	public synchronized static PuzzleModelService getPuzzleModelService() {
		if (puzzleModelService == null) {
			init();
			puzzleModelService = new PuzzleModelServiceImpl(pool);
		}
		return puzzleModelService;
	}
	
	/**
	 * Lazily creates PuzzleMaterialServiceImpl with the pool current at that first call.
	 */
	public synchronized static PuzzleMaterialService getPuzzleMaterialService() {
		if (puzzleMaterialService == null) {
			init();
			puzzleMaterialService = new PuzzleMaterialServiceImpl(pool);
		}
		return puzzleMaterialService;
	}
	
	/**
	 * Single ActivityServiceImpl, made on first request.
	 */
	public synchronized static ActivityService getActivityService() {
		if (activityService == null) {
			init();
			activityService = new ActivityServiceImpl(pool);
		}
		return activityService;
	}
	
	/**
	 * One GoodsServiceImpl per process, built on the shared pool at first use.
	 */
	public synchronized static GoodsService getGoodsService() {
		if (goodsService == null) {
			init();
			goodsService = new GoodsServiceImpl(pool);
		}
		return goodsService;
	}
	
	/**
	 * Builds LoginServiceImpl the first time and returns that same object from then on.
	 */
	public synchronized static LoginService getLoginService(){
		if (loginService == null) {
			init();
			loginService = new LoginServiceImpl(pool);
		}
		return loginService;
	}
	
	/**
	 * Lazily creates VerifyMobileServiceImpl, starting the pool if none exists yet.
	 */
	public synchronized static VerifyMobileService getVerifyMobileService(){
		if (verifyMobileService == null) {
			init();
			verifyMobileService = new VerifyMobileServiceImpl(pool);
		}
		return verifyMobileService;
	}
	
	/**
	 * Returns the cached ModifyPsdServiceImpl, building it on first call.
	 */
	public synchronized static  ModifyPsdService getModifyPsdService(){
		if (modifyPsdService == null) {
			init();
			modifyPsdService = new ModifyPsdServiceImpl(pool);
		}
		return modifyPsdService;
	}
	
	/**
	 * First use builds HotSearchServiceImpl; later calls only read the field.
	 */
	public synchronized static HotSearchService getHotSearchService() {
		if (hotSearchService == null) {
			init();
			hotSearchService = new HotSearchServiceImpl(pool);
		}
		return hotSearchService;
	}
	
	/**
	 * Creates SearchServiceImpl once with the shared pool.
	 */
	public synchronized static SearchService getSearchService() {
		if (searchService == null) {
			init();
			searchService = new SearchServiceImpl(pool);
		}
		return searchService;
	}
	
	/**
	 * Single RetrievePsdServiceImpl, made on demand.
	 */
	public synchronized static RetrievePsdService getRetrievePsdService() {
		if (retrievePsdService == null) {
			init();
			retrievePsdService = new RetrievePsdServiceImpl(pool);
		}
		return retrievePsdService;
	}
	
	/**
	 * Lazily builds TagServiceImpl on the pool current at first call.
	 */
	public synchronized static TagService getTagService() {
		if (tagService == null) {
			init();
			tagService = new TagServiceImpl(pool);
		}
		return tagService;
	}
	
	/**
	 * First call builds CouponServiceImpl; the result is shared by all callers.
	 */
	public synchronized static CouponService getCouponService() {
		if (couponService == null) {
			init();
			couponService = new CouponServiceImpl(pool);
		}
		return couponService;
	}
	
	/**
	 * Lazily creates CouponDesServiceImpl, starting the pool first if needed.
	 */
	public synchronized static CouponDesService getCouponDesService(){
		if(couponDesService == null){
			init();
			couponDesService = new CouponDesServiceImpl(pool);
		}
		return couponDesService;
	}
	
	/**
	 * Returns one OrderServiceImpl, built the first time it is asked for.
	 */
	public synchronized static OrderService getOrderService(){
		if(orderService == null){
			init();
			orderService = new OrderServiceImpl(pool);
		}
		return orderService;
	}
	
	/**
	 * Caches ConsigneeAddServiceImpl after building it once on the shared pool.
	 */
	public synchronized static ConsigneeAddService getConsigneeAddService(){
		if(consigneeAddService == null){
			init();
			consigneeAddService = new ConsigneeAddServiceImpl(pool);
		}
		return consigneeAddService;
	}
	
	/**
	 * First call builds ConsigneeDelServiceImpl and later calls reuse it.
	 */
	public synchronized static ConsigneeDelService getConsigneeDelService(){
		if(consigneeDelService == null){
			init();
			consigneeDelService = new ConsigneeDelServiceImpl(pool);
		}
		return consigneeDelService;
	}
	
	/**
	 * Single ConsigneeServiceImpl, created on demand.
	 */
	public synchronized static ConsigneeService getConsigneeService(){
		if(consigneeService == null){
			init();
			consigneeService = new ConsigneeServiceImpl(pool);
		}
		return consigneeService;
	}
	
	/**
	 * Lazily builds ShoppingCartAddServiceImpl with the shared pool.
	 */
	public synchronized static ShoppingCartAddService getShoppingCartAddService(){
		if(shoppingCartAddService == null){
			init();
			shoppingCartAddService = new ShoppingCartAddServiceImpl(pool);
		}
		return shoppingCartAddService;
	}
	
	/**
	 * Returns the cached ShoppingCartServiceImpl, creating it on first use.
	 */
	public synchronized static ShoppingCartService getShoppingCartService(){
		if(shoppingCartService == null){
			init();
			shoppingCartService = new ShoppingCartServiceImpl(pool);
		}
		return shoppingCartService;
	}
	
	/**
	 * Creates OrderAddServiceImpl once; all later calls get the same instance.
	 */
	public synchronized static OrderAddService getOrderAddService(){
		if(orderAddService == null){
			init();
			orderAddService = new OrderAddServiceImpl(pool);
		}
		return orderAddService;
	}
	
	/**
	 * First request builds OrderDelServiceImpl on the current pool.
	 */
	public synchronized static OrderDelService getOrderDelService(){
		if(orderDelService == null){
			init();
			orderDelService = new OrderDelServiceImpl(pool);
		}
		return orderDelService;
	}
	
	/**
	 * Lazily creates CommentServiceImpl and keeps it.
	 */
	public synchronized static CommentService getCommentService(){
		if(commentService == null){
			init();
			commentService = new CommentServiceImpl(pool);
		}
		return commentService;
	}
	
	/**
	 * Builds UpServiceImpl once on the shared pool.
	 */
	public synchronized static UpService getUpService() {
		if (upService == null) {
			init();
			upService = new UpServiceImpl(pool);
		}
		return upService;
	}
	
	/**
	 * Single CommentListServiceImpl, created on first call.
	 */
	public synchronized static CommentListService getCommentListService() {
		if (commentListService == null) {
			init();
			commentListService = new CommentListServiceImpl(pool);
		}
		return commentListService;
	}
	
	/**
	 * Lazily builds ThirdLoginServiceImpl, starting the pool if none exists.
	 */
	public synchronized static ThirdLoginService getThirdLoginService() {
		if (thirdLoginService == null) {
			init();
			thirdLoginService = new ThirdLoginServiceImpl(pool);
		}
		return thirdLoginService;
	}
	
	/**
	 * Returns the one UserModifyServiceImpl, built on demand.
	 */
	public synchronized static UserModifyService getUserModifyService() {
		if (userModifyService == null) {
			init();
			userModifyService = new UserModifyServiceImpl(pool);
		}
		return userModifyService;
	}
	
	/**
	 * Creates UpListServiceImpl on first use and caches it.
	 */
	public synchronized static UpListService getUpListService() {
		if (upListService == null) {
			init();
			upListService = new UpListServiceImpl(pool);
		}
		return upListService;
	}
	
	/**
	 * First call builds TidingDelServiceImpl; later calls reuse it.
	 */
	public synchronized static TidingDelService getTidingDelService() {
		if (tidingDelService == null) {
			init();
			tidingDelService = new TidingDelServiceImpl(pool);
		}
		return tidingDelService;
	}
	
	/**
	 * Single TidingServiceImpl, created lazily on the shared pool.
	 */
	public synchronized static TidingService getTidingService() {
		if (tidingService == null) {
			init();
			tidingService = new TidingServiceImpl(pool);
		}
		return tidingService;
	}
	
	/**
	 * Lazily builds FeedBackListServiceImpl.
	 */
	public synchronized static FeedBackListService getFeedBackListService() {
		if (feedBackListService == null) {
			init();
			feedBackListService = new FeedBackListServiceImpl(pool);
		}
		return feedBackListService;
	}
	
	/**
	 * Builds FeedBackServiceImpl once and returns it from then on.
	 */
	public synchronized static FeedBackService getFeedBackService() {
		if (feedBackService == null) {
			init();
			feedBackService = new FeedBackServiceImpl(pool);
		}
		return feedBackService;
	}
	
	/**
	 * Creates UpdateVersionServiceImpl on first request.
	 */
	public synchronized static UpdateVersionService getUpdateVersionService(){
		if(updateVersionService == null){
			init();
			updateVersionService = new UpdateVersionServiceImpl(pool);
		}
		return updateVersionService;
	}
	
	/**
	 * Caches one GoodsAttachedServiceImpl built on the current pool.
	 */
	public synchronized static GoodsAttachedService getGoodsAttachedService() {
		if(goodsAttachedService == null){
			init();
			goodsAttachedService = new GoodsAttachedServiceImpl(pool);
		}
		return goodsAttachedService;
	}
	
	/**
	 * Lazily creates GoodsActionCountServiceImpl.
	 */
	public synchronized static GoodsActionCountService getGoodsActionCountService() {
		if(goodsActionCountService == null){
			init();
			goodsActionCountService = new GoodsActionCountServiceImpl(pool);
		}
		return goodsActionCountService;
	}
	
	/**
	 * First call builds UserServiceImpl; the same object serves all later callers.
	 */
	public synchronized static UserService getUserService() {
		if(userService == null){
			init();
			userService = new UserServiceImpl(pool);
		}
		return userService;
	}
	
	/**
	 * Single UpdataOrderServiceImpl, made on demand.
	 */
	public synchronized static UpdataOrderService getUpdataOrderService() {
		if(updataOrderService == null){
			init();
			updataOrderService = new UpdataOrderServiceImpl(pool);
		}
		return updataOrderService;
	}
	
	/**
	 * Lazily builds ConsigneeSingleServiceImpl on the shared pool.
	 */
	public synchronized static ConsigneeSingleService getConsigneeSingleService() {
		if(consigneeSingleService == null){
			init();
			consigneeSingleService = new ConsigneeSingleServiceImpl(pool);
		}
		return consigneeSingleService;
	}
	
	/**
	 * Creates ConsigneeModifyServiceImpl once.
	 */
	public synchronized static ConsigneeModifyService getConsigneeModifyService() {
		if(consigneeModifyService == null){
			init();
			consigneeModifyService = new ConsigneeModifyServiceImpl(pool);
		}
		return consigneeModifyService;
	}
	
	/**
	 * Returns the cached GoodsModifyServiceImpl, built on first use.
	 */
	public synchronized static GoodsModifyService getGoodsModifyService() {
		if(goodsModifyService == null){
			init();
			goodsModifyService = new GoodsModifyServiceImpl(pool);
		}
		return goodsModifyService;
	}
	
	/**
	 * First request builds GoodsDelServiceImpl.
	 */
	public synchronized static GoodsDelService getGoodsDelService() {
		if(goodsDelService == null){
			init();
			goodsDelService = new GoodsDelServiceImpl(pool);
		}
		return goodsDelService;
	}
	
	/**
	 * Lazily creates ShoppingCartOrderDelServiceImpl and keeps it.
	 */
	public synchronized static ShoppingCartOrderDelService getShoppingCartOrderDelService() {
		if(shoppingCartOrderDelService == null){
			init();
			shoppingCartOrderDelService = new ShoppingCartOrderDelServiceImpl(pool);
		}
		return shoppingCartOrderDelService;
	}
	
	/**
	 * Single GuidSubjectServiceImpl, built on demand.
	 */
	public synchronized static GuidSubjectService getGuidSubjectService() {
		if(guidSubjectService == null){
			init();
			guidSubjectService = new GuidSubjectServiceImpl(pool);
		}
		return guidSubjectService;
	}
	
	/**
	 * Builds GuidSubjectUpServiceImpl once on the shared pool.
	 */
	public synchronized static GuidSubjectUpService getGuidSubjectUpService() {
		if(guidSubjectUpService == null){
			init();
			guidSubjectUpService = new GuidSubjectUpServiceImpl(pool);
		}
		return guidSubjectUpService;
	}
	
	/**
	 * Creates the ShareServiceImpl that sends share requests through this pool, then reuses it.
	 */
	public synchronized static ShareService getShareService() {
		if(shareService == null){
			init();
			shareService = new ShareServiceImpl(pool);
		}
		return shareService;
	}
	
	
	/**
	 * Lazily builds LastestTiddingTimeServiceImpl.
	 */
	public synchronized static LastestTiddingTimeService getLastestTiddingTimeService() {
		if(lastestTiddingTimeService == null){
			init();
			lastestTiddingTimeService = new LastestTiddingTimeServiceImpl(pool);
		}
		return lastestTiddingTimeService;
	}
	
	/**
	 * First call creates GoodsDesServiceImpl; later calls return it.
	 */
	public synchronized static GoodsDesService getGoodsDesService() {
		if (goodsDesService == null) {
			init();
			goodsDesService = new GoodsDesServiceImpl(pool);
		}
		return goodsDesService;
	}
	
	/**
	 * Single GuideGoodsServiceImpl, made on first use.
	 */
	public synchronized static GuideGoodsService getGuideGoodsService() {
		if(guideGoodsService == null){
			init();
			guideGoodsService = new GuideGoodsServiceImpl(pool);
		}
		return guideGoodsService;
	}
	
	/**
	 * Lazily creates GuideSubjectShareServiceImpl on the current pool.
	 */
	public synchronized static GuideSubjectShareService getGuideSubjectShareService() {
		if(guideSubjectShareService == null){
			init();
			guideSubjectShareService = new GuideSubjectShareServiceImpl(pool);
		}
		return guideSubjectShareService;
	}
	
	/**
	 * Builds GuideFirstServiceImpl once and caches it.
	 */
	public synchronized static GuideFirstService getGuideFirstService() {
		if(guideFirstService == null){
			init();
			guideFirstService = new GuideFirstServiceImpl(pool);
		}
		return guideFirstService;
	}
	
	
	/**
	 * Returns the one GuideSecondServiceImpl, creating it on demand.
	 */
	public synchronized static GuideSecondService getGuideSecondService() {
		if(guideSecondService == null){
			init();
			guideSecondService = new  GuideSecondServiceImpl(pool);
		}
		return guideSecondService;
	}
	
	/**
	 * Lazily builds GuideGoodsHotServiceImpl.
	 */
	public synchronized static GuideGoodsHotService getGuideGoodsHotService() {
		if(guideGoodsHotService == null){
			init();
			guideGoodsHotService = new  GuideGoodsHotServiceImpl(pool);
		}
		return guideGoodsHotService;
	}
	
	/**
	 * First request creates GoodsSpecialServiceImpl.
	 */
	public synchronized static GoodsSpecialService getGoodsSpecialService() {
		if(goodsSpecialService == null){
			init();
			goodsSpecialService = new GoodsSpecialServiceImpl(pool);
		}
		return goodsSpecialService;
	}
	
	
	/**
	 * Creates the ShareSuccessServiceImpl once on the shared pool and reuses it.
	 */
	public synchronized static ShareSuccessService getShareSuccessService() {
		if(shareSuccessService == null){
			init();
			shareSuccessService = new ShareSuccessServiceImpl(pool);
		}
		return shareSuccessService;
	}
	
	/**
	 * Single BindPushServiceImpl, built lazily.
	 */
	public synchronized static BindPushService getBindPushService() {
		if(bindPushService == null){
			init();
			bindPushService = new BindPushServiceImpl(pool);
		}
		return bindPushService;
	}
	
	/**
	 * Lazily creates SubjectHitServiceImpl.
	 */
	public synchronized static SubjectHitService getSubjectHitService() {
		if(subjectHitService == null){
			init();
			subjectHitService = new SubjectHitServiceImpl(pool);
		}
		return subjectHitService;
	}
	
	/**
	 * Last getter: builds GuidSubjectDesServiceImpl once and returns it from then on.
	 */
	public synchronized static GuidSubjectDesService getGuidSubjectDesService(){
		if(guidSubjectDesService == null){
			init();
			guidSubjectDesService = new GuidSubjectDesServiceImpl(pool);
		}
		return guidSubjectDesService;
	}
}
