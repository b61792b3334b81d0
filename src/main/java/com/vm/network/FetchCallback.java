package com.vm.network;

/**
 * Fetch callback
 */
public interface FetchCallback {

	/**
	 * @param result
	 *            Fetched contents
	 */
	void onResult(String result);

	/**
	 * When fetch error occurred
	 */
	void onError();
}
