/*
 * fetch wraps each request in a FetchTask and starts a new thread, which then calls fetchSync.
 */
package com.vm.network;

import com.vm.util.HttpUtil;

/**
 * Performs fetch from network
 */
public class NetworkFetcher implements Fetcher {

	private static final String TAG = "NetworkFetcher";

	private boolean runDirectly = false;

	private int connectTimeout = 3000;

	private int readTimeout = 3000;

	public NetworkFetcher() {
		this.runDirectly = false;
	}

	/**
	 * Does a blocking GET with 3000 ms connect and read timeouts. The callback runs on the thread
	 * that calls this method.
	 */
	final void fetchSync(String url, FetchCallback callback) {

		final String result = HttpUtil.get(url, this.connectTimeout,
				this.readTimeout);

		// A null body from HttpUtil.get is the only failure signal and is routed to onError. Any
		// non-null text, even an empty one, goes to onResult.
		if (result != null) {
			callback.onResult(result);
		} else {
			callback.onError();
		}
	}

	@Override
	public final void fetch(String url, FetchCallback callback) {

		if (!this.runDirectly) {
			final FetchTask task = new FetchTask(this, url, callback);
			new Thread(task).start();
		} else {
			this.fetchSync(url, callback);
		}
	}
}
