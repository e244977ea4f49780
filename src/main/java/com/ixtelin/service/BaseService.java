package com.ixtelin.service;

/**
 * Holds the request type HttpEngine.postCacheRequest takes.
 */
public class BaseService {

	/**
	 * Where a cached request takes its reply from: FROM_CACHE the cache only, FROM_AUTO the cache
	 * and then the net on a miss, FROM_NET the net only. A reply from the net is stored in the
	 * cache.
	 */
	public enum RequestType {
		FROM_CACHE, FROM_AUTO, FROM_NET
	}

}
