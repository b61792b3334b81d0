package com.vm.network;

/**
 * Performs fetch from network
 */
public interface Fetcher {

	/**
	 * Fetches information from URL
	 * 
	 * @param url
	 *            URL
	 * @param callback
	 *            Fetch callback
	 */
	void fetch(String url, FetchCallback callback);
}
