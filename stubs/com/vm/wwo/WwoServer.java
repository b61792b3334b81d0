package com.vm.wwo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the WorldWeatherOnline weather API (weather.ashx) on 127.0.0.1.
 * Answers are built from the request's parameters and a data file, read again on each request:
 * <pre>
 * {"locations": [{"lat": 10, "lon": 20, "areaName": "A", "region": "R", "country": "C",
 *   "utcOffset": 5.5,
 *   "days": [[{"hour": 0, "weatherCode": 113, "tempC": 10, ...any hourly field}, {"hour": 6, ...}]]}]}
 * </pre>
 * The point "lat,lon" of q is answered by the nearest location within one degree; no key, no such
 * location or a bad parameter gives the error form data.error[0].msg. The day pattern of a date
 * is days[epoch day % days.length]; the value at an hour is the pattern's last entry at or before
 * it.
 */
public final class WwoServer {

	private HttpServer server;
	private File data;

	/**
	 * @param port 0 for a free port
	 * @return the base URL, e.g. http://127.0.0.1:8080, for the wwo.url system property
	 */
	public String start(File data, int port) throws IOException {
		this.data = data;
		this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		this.server.createContext("/", this::handle);
		this.server.start();
		return "http://127.0.0.1:" + this.server.getAddress().getPort();
	}

	public void stop() {
		this.server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		String body;
		int status = 200;
		try {
			Map<String, String> params = new HashMap<>();
			for (String pair : (query == null ? "" : query).split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
			if (!path.endsWith("/weather.ashx")) {
				status = 404;
				throw new IllegalArgumentException("Unknown API method: " + path);
			}
			body = new JSONObject().put("data", answer(params)).toString();
		} catch (Exception e) {
			body = "{\"data\":{\"error\":[{\"msg\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}]}}";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private JSONObject answer(Map<String, String> params) throws Exception {
		if (params.get("key") == null || params.get("key").isEmpty()) {
			throw new IllegalArgumentException("There is no API key in the query");
		}
		if (params.get("q") == null) {
			throw new IllegalArgumentException("There is no location in the query");
		}
		JSONArray locations = new JSONObject(new String(Files.readAllBytes(this.data.toPath()), StandardCharsets.UTF_8))
				.getJSONArray("locations");
		String[] latLon = params.get("q").split(",");
		return answer(find(locations, Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1])), params);
	}

	private static JSONObject find(JSONArray locations, double lat, double lon) throws JSONException {
		JSONObject nearest = null;
		double best = 1;
		for (int i = 0; i < locations.length(); i++) {
			JSONObject location = locations.getJSONObject(i);
			double distance = Math.hypot(location.getDouble("lat") - lat, location.getDouble("lon") - lon);
			if (distance <= best) {
				best = distance;
				nearest = location;
			}
		}
		if (nearest == null) {
			throw new IllegalArgumentException("Unable to find any matching weather location to the query submitted!");
		}
		return nearest;
	}

	private static JSONObject answer(JSONObject location, Map<String, String> params) throws JSONException {
		JSONObject result = new JSONObject();
		double utcOffset = location.getDouble("utcOffset");
		LocalDateTime now = LocalDateTime.now(ZoneOffset.ofTotalSeconds((int) (utcOffset * 3600)));

		if ("yes".equals(params.get("cc"))) {
			JSONObject current = entryAt(location, now.toLocalDate(), now.getHour());
			current.put("temp_C", current.remove("tempC"));
			current.put("observation_time", now.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US)));
			result.put("current_condition", new JSONArray().put(current));
		}
		if (!"no".equals(params.get("fx"))) {
			String date = params.get("date");
			LocalDate day = date == null ? now.toLocalDate() : LocalDate.parse(date);
			int days = params.get("num_of_days") == null ? 1 : Integer.parseInt(params.get("num_of_days"));
			int tp = params.get("tp") == null ? 3 : Integer.parseInt(params.get("tp"));
			if (tp < 1 || 24 % tp != 0) {
				throw new IllegalArgumentException("Invalid tp: " + tp);
			}
			JSONArray weather = new JSONArray();
			for (int i = 0; i < days; i++, day = day.plusDays(1)) {
				JSONArray hourly = new JSONArray();
				int max = Integer.MIN_VALUE, min = Integer.MAX_VALUE, uv = 0;
				// tp 24 gives one whole-day entry, taken at midday
				for (int hour = 0; hour < 24; hour += tp) {
					JSONObject entry = entryAt(location, day, tp >= 24 ? 12 : hour);
					entry.put("time", tp >= 24 ? "24" : String.valueOf(hour * 100));
					max = Math.max(max, entry.optInt("tempC"));
					min = Math.min(min, entry.optInt("tempC"));
					uv = Math.max(uv, entry.optInt("uvIndex"));
					hourly.put(entry);
				}
				weather.put(new JSONObject().put("date", day.toString()).put("maxtempC", max).put("mintempC", min)
						.put("uvIndex", uv).put("hourly", hourly));
			}
			result.put("weather", weather);
		}
		if ("yes".equals(params.get("showlocaltime"))) {
			result.put("time_zone", new JSONArray().put(new JSONObject().put("utcOffset", utcOffset)
					.put("localtime", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))));
		}
		if ("yes".equals(params.get("includelocation"))) {
			result.put("nearest_area", new JSONArray().put(new JSONObject()
					.put("areaName", named(location.optString("areaName")))
					.put("region", named(location.optString("region")))
					.put("country", named(location.optString("country")))
					.put("latitude", location.getDouble("lat")).put("longitude", location.getDouble("lon"))));
		}
		return result;
	}

	/**
	 * A copy of the day pattern's last entry at or before the hour (its first entry before that).
	 */
	private static JSONObject entryAt(JSONObject location, LocalDate day, int hour) throws JSONException {
		JSONArray days = location.getJSONArray("days");
		JSONArray pattern = days.getJSONArray((int) Math.floorMod(day.toEpochDay(), (long) days.length()));
		JSONObject found = pattern.getJSONObject(0);
		for (int i = 0; i < pattern.length(); i++) {
			if (pattern.getJSONObject(i).getInt("hour") <= hour) {
				found = pattern.getJSONObject(i);
			}
		}
		JSONObject entry = new JSONObject(found.toString());
		entry.remove("hour");
		return entry;
	}

	private static JSONArray named(String value) throws JSONException {
		return new JSONArray().put(new JSONObject().put("value", value));
	}
}
