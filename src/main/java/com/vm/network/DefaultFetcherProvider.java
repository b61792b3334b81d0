/*
 * A shared provider created on the first getInstance call. Each createFetcher call builds a fresh
 * NetworkFetcher, so the fetchers share no state.
 */
package com.vm.network;

/**
 * Default {@link FetcherProvider}
 */
public final class DefaultFetcherProvider implements FetcherProvider {

	private static DefaultFetcherProvider instance;

	private DefaultFetcherProvider() {
	}

	/**
	 * @return DefaultFetcherProvider instance
	 */
	public static DefaultFetcherProvider getInstance() {

		if (instance == null) {
			instance = new DefaultFetcherProvider();
		}

		return instance;
	}

	@Override
	public final Fetcher createFetcher() {
		return new NetworkFetcher();
	}
}
