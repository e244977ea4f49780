/*
 * Abstract callback type that every service interface here accepts, with T set to that service's
 * response type.
 */
package com.ixtelin.service;

public abstract class ServiceCallBack<T> {

	//服务执行完成后的异步回调，参数为服务返回的结果
	public abstract void callBack(T tBean);

	
}
