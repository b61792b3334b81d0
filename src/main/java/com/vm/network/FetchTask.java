/*
 * A Runnable carrying one fetch request, so that NetworkFetcher can run its blocking fetchSync on
 * a new thread.
 */
package com.vm.network;

final class FetchTask implements Runnable {

	final NetworkFetcher owner;
	final String url;
	final FetchCallback callback;

	FetchTask(NetworkFetcher owner, String url, FetchCallback callback) {
		this.owner = owner;
		this.url = url;
		this.callback = callback;
	}

	@Override
	public final void run() {
		this.owner.fetchSync(this.url, this.callback);
	}
}
