/* Stand-in for Google's analytics library, which no registry here serves: builds an exception hit as a map. */
package com.google.analytics.tracking.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapBuilder {
	private final Map<String, String> hit = new LinkedHashMap<String, String>();

	public static MapBuilder createException(String description, Boolean fatal) {
		MapBuilder builder = new MapBuilder();
		builder.hit.put("type", "exception");
		builder.hit.put("description", description);
		builder.hit.put("fatal", String.valueOf(fatal));
		return builder;
	}

	public Map<String, String> build() {
		return new LinkedHashMap<String, String>(hit);
	}
}
