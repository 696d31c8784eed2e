package com.quavedex.framework.http.client;

/**
 * Create the instance of RestClientImpl by using the class loader of this class.
 * */

public class RestClientFactory {

	/**
	 * Loaded by name, so RestClientImpl needs a public no-argument constructor.
	 */
	private static final String REST_CLIENT_IMPL = "com.quavedex.framework.http.client.RestClientImpl";

	/**
	 * Create the instance of RestClientImpl.class
	 * */

	public static RestClient getRestClient() {

		ClassLoader classLoader = RestClientFactory.class.getClassLoader();

		try {
			Class<?> restService = classLoader.loadClass(REST_CLIENT_IMPL);

			// Each call returns a new instance.
			return (RestClient) restService.newInstance();
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {

			// Loading or instantiation errors come back unchecked.
			throw new RuntimeException(e);
		}
	}

}
