package com.vm.json;

/**
 * Default {@link JsonValuesProvider}: reads responses into {@link JsonValuesHolder}.
 */
public final class JsonParserFactory implements JsonValuesProvider {

	private static JsonParserFactory instance;

	private JsonParserFactory() {
	}

	/**
	 * @return JsonParserFactory instance
	 */
	public static JsonParserFactory getInstance() {

		if (instance == null) {
			instance = new JsonParserFactory();
		}

		return instance;
	}

	@Override
	public final JsonValues getValues(String response) {
		return new JsonValuesHolder(response);
	}
}
