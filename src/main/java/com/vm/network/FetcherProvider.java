package com.vm.network;

/**
 * Provides instance of {@link Fetcher}
 */
public interface FetcherProvider {

	/**
	 * @return Instance of {@link Fetcher}
	 */
	Fetcher createFetcher();
}
