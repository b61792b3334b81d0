/*
 * Builds request URLs for a weather web service, fetches them and turns the JSON replies into
 * WeatherData records. processRequest picks one of four endpoints from the request's mirror and
 * past flags, appends locations and options, and fetches with a ResponseHandler. That handler
 * calls parseWeather once per location and then finishRequest. parseWeather fills the time zone,
 * the nearest-area name, climate averages, current conditions and per-day forecasts, mapping
 * numeric weather codes to Condition values through a static table. The showlocaltime and
 * includelocation options are requested only when a location lacks the fields parseWeather fills
 * from them.
 */
package com.vm.weather;

import com.vm.h.weather.Condition;
import com.vm.h.weather.DayPart;
import com.vm.h.weather.ForecastRequest;
import com.vm.h.weather.LocationForecast;
import com.vm.h.weather.Observation;
import com.vm.h.weather.Reading;
import com.vm.h.weather.WeatherData;
import com.vm.json.JsonValues;
import com.vm.json.JsonValuesProvider;
import com.vm.location.GeoPoint;
import com.vm.log.Logger;
import com.vm.network.Fetcher;
import com.vm.network.FetcherProvider;
import com.vm.time.DateTime;
import com.vm.util.NumberFormatter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * WorldWeatherOnline.com
 */
public final class WeatherProvider2 extends WeatherProvider {
	
	/*
	Get parameters:
		key (required)            - API key  
		q  	(required)            - location(s)
		date                      - date (yyyy-MM-dd)
		fx                        - forecast
		fx24                      - hourly
		cc                        - current conditions
		tp                        - time period (hours)
		show_comments
		num_of_days               - number of forecast days
		showlocaltime
		includelocation
		format=json               - json format
	*/
		
	// key required.
	private String forecastUrl = 
		"https://api.worldweatheronline.com/premium/v1/weather.ashx?key=JSONPKey&format=json&show_comments=no";
	
	/**
	 * Same query as forecastUrl on a second host, chosen when the request asks for the mirror.
	 */
	private String forecastMirrorUrl =
			"https://www.worldweatheronline.com/feed/mashery/premium/v1/weather.ashx?key=JSONPKey&format=json&show_comments=no";	
	
	//key required.
	private String pastUrl = 
		"https://api.worldweatheronline.com/premium/v1/past-weather.ashx?key=JSONPKey&format=json&show_comments=no";
	
	/**
	 * Mirror counterpart of pastUrl, used for historical requests.
	 */
	private String pastMirrorUrl =
			"https://www.worldweatheronline.com/feed/mashery/premium/v1/past-weather.ashx?key=JSONPKey&format=json&show_comments=no";	
		
	// WWO weather codes mapped to conditions
	  private static final Map weatherCodes =
		new TreeMap();
	  static {
		// Keys are autoboxed Integers looked up with the int code from the reply, and several
		// codes share one Condition. A code missing from the table makes get return null.
		weatherCodes.put(113, Condition.Clear);
		weatherCodes.put(116, Condition.PartlyCloudy);
		weatherCodes.put(119, Condition.Cloudy);
		weatherCodes.put(122, Condition.Overcast);
		weatherCodes.put(143, Condition.Mist);
		weatherCodes.put(176, Condition.ModeratePatchyRain);
		weatherCodes.put(179, Condition.ModeratePatchySnow);
		weatherCodes.put(182, Condition.PatchySleet);
		weatherCodes.put(185, Condition.PatchySleet);
		weatherCodes.put(200, Condition.PatchyStorm);
		weatherCodes.put(227, Condition.Blizzard);
		weatherCodes.put(230, Condition.Blizzard);
		weatherCodes.put(248, Condition.Fog);
		weatherCodes.put(260, Condition.FreezingFog);
		
		weatherCodes.put(263, Condition.LightPatchyRain);
		weatherCodes.put(266, Condition.LightRain);
		weatherCodes.put(281, Condition.LightSleet);
		weatherCodes.put(284, Condition.HeavySleet);
		
		weatherCodes.put(293, Condition.LightPatchyRain);
		weatherCodes.put(296, Condition.LightRain);
		weatherCodes.put(299, Condition.ModeratePatchyRain);
		weatherCodes.put(302, Condition.ModerateRain);
		weatherCodes.put(305, Condition.HeavyPatchyRain);
		weatherCodes.put(308, Condition.HeavyRain);
		weatherCodes.put(311, Condition.FreezingRain);
		weatherCodes.put(314, Condition.HeavyFreezingRain);
		weatherCodes.put(317, Condition.LightSleet);
		weatherCodes.put(320, Condition.HeavySleet);
		
		weatherCodes.put(323,  Condition.LightPatchySnow);
		weatherCodes.put(326,  Condition.LightSnow);
		weatherCodes.put(329,  Condition.ModeratePatchySnow);
		weatherCodes.put(332,  Condition.ModerateSnow);
		weatherCodes.put(335,  Condition.HeavyPatchySnow);
		weatherCodes.put(338,  Condition.HeavySnow);
		weatherCodes.put(350,  Condition.IcePellets);
		weatherCodes.put(353,  Condition.LightRain);
		weatherCodes.put(356,  Condition.RainShower);
		weatherCodes.put(359,  Condition.RainShower);
		weatherCodes.put(362,  Condition.PatchySleet);
		weatherCodes.put(365,  Condition.PatchySleet);
		weatherCodes.put(368,  Condition.LightPatchySnow);
		weatherCodes.put(371,  Condition.ModeratePatchySnow);
		weatherCodes.put(374,  Condition.IcePelletsShowers);
		weatherCodes.put(377,  Condition.HeavyIcePelletsShowers);
		weatherCodes.put(386,  Condition.PatchyStorm);
		weatherCodes.put(389,  Condition.HeavyStorm);
		weatherCodes.put(392,  Condition.LightSnowStorm);
		weatherCodes.put(395,  Condition.HeavySnowStorm);
	  }
	  
	  /**
	   * Also read by ResponseHandler: when true, reply bodies and outgoing query strings are
	   * logged.
	   */
	  boolean	logging = true;
	  /**
	   * Used by ResponseHandler to turn the reply text into JsonValues.
	   */
	  JsonValuesProvider jsonProvider;
	  /**
	   * Every URL built in processRequest, mirror or not, is fetched through this one.
	   */
	  private Fetcher httpClient;
	  private Fetcher mirrorClient;
	  
	/**
	 * The key placeholder is replaced before any host override, so an override keeps the key and
	 * the query intact.
	 */
	public WeatherProvider2(JsonValuesProvider jsonProvider, FetcherProvider fetcherProvider) {	
		this.forecastUrl = this.forecastUrl.replace("JSONPKey", "YOUR_WWO_API_KEY");
		this.pastUrl = this.pastUrl.replace("JSONPKey",  "YOUR_WWO_API_KEY");
		this.forecastMirrorUrl = this.forecastMirrorUrl.replace("JSONPKey",  "YOUR_WWO_API_KEY");
		this.pastMirrorUrl = this.pastMirrorUrl.replace("JSONPKey",  "YOUR_WWO_API_KEY");
		// The system property wwo.url (scheme://host:port) points all four endpoints at another server.
		String host = System.getProperty("wwo.url");
		if (host != null) {
			this.forecastUrl = this.forecastUrl.replaceFirst("https://[^/]+", host);
			this.pastUrl = this.pastUrl.replaceFirst("https://[^/]+", host);
			this.forecastMirrorUrl = this.forecastMirrorUrl.replaceFirst("https://[^/]+", host);
			this.pastMirrorUrl = this.pastMirrorUrl.replaceFirst("https://[^/]+", host);
		}
		this.jsonProvider = jsonProvider;
		this.httpClient = fetcherProvider.createFetcher();
		this.mirrorClient = fetcherProvider.createFetcher();
	}
	  
	/**
	 * 
	 * @param json response data for one location
	 * @param location requested location
	 * @param request the weather request
	 * @return location weather
	 * @throws org.json.JSONException
	 */
	final WeatherData parseWeather(JsonValues json, GeoPoint location, ForecastRequest request) {
		// Called by ResponseHandler with one JSON object per location. JSON errors thrown here
		// reach the handler, which finishes the request as failed.
		if (json.hasKey("time_zone")) {
			// UTC offset is given in hours, stored in minutes.
			JsonValues tz = json.getFirstNested("time_zone");
			double hours = tz.getDouble("utcOffset");
			// For example, an offset of 5.5 becomes 330, and fractions are cut off by the int
			// cast. The offset is written onto the caller's GeoPoint before obtainWeather runs.
			location.setTimeZoneOffset((int) (hours * 60d));
		}
		WeatherData weather = obtainWeather(location);
		
		// Only an unnamed location takes the nearest area, which processRequest asked for via
		// includelocation. Area name, region and country become the new point's name, short name
		// and region, and that point replaces the record's location.
		if (location.getName() == null && json.hasKey("nearest_area")) {
			JsonValues nearest = json.getFirstNested("nearest_area");
			GeoPoint near = new GeoPoint(nearest.getDouble("latitude"), nearest.getDouble("longitude"));
			near.setName(nearest.getFirstNested("areaName").getString("value",  null));
			near.setShortName(nearest.getFirstNested("region").getString("value",  null));
			near.setRegion(nearest.getFirstNested("country").getString("value",  null));
			weather.setLocation(near);
		}
		if (request.wantsClimateAverages() && json.hasKey("ClimateAverages")) {
			// monthly climate averages
			JsonValues climate = json.getFirstNested("ClimateAverages");
			// Each month is stored under its array index, so the order of the reply's array
			// decides which month an average belongs to.
			climate = climate.getNested("month", true);
			for (int i = 0; i< climate.length(); i++) {
				weather.setMonthlyAverage(i, parseClimate(climate.getJsonObject(i)));
			}
			if (request.getDate() != null) {
				DateTime dayTime = request.getDate();					
				
				// interpolate the average for the requested day between neighbouring months
		        int month = dayTime.month();
		        int day = dayTime.dayOfMonth();
		        
				Reading monthAverage = parseClimate(climate.getJsonObject(month));
				Reading dayAverage = new Reading();
	      		float currentAverage = monthAverage.getValue();
				// Example for day 5 with a previous average of 10 and a current one of 16: the
				// weight 5/15*0.5+0.5 is about 0.667, giving 14. On day 1 the weight is about
				// 0.53, close to the midpoint of the two months. Modulo 12 wraps the month before
				// index 0 to 11.
				if (day<15) {
					// take value from the previous month
					float previousAverage = parseClimate(climate.getJsonObject((month - 1 + 12) % 12)).getValue();
					float interpolated = previousAverage + (currentAverage - previousAverage) * (day / 15f * 0.5f + 0.5f);
					dayAverage.setValue(interpolated);
				} else if (day > 15) {
					// Example for day 20 with a current average of 16 and a next one of 22: the
					// weight 0.5*5/15 is about 0.167, giving 17. Day 30 reaches a weight of 0.5,
					// the midpoint. Index 11 wraps to 0.
					float nextAverage = parseClimate(climate.getJsonObject((month + 1) % 12)).getValue();
					float interpolated = currentAverage + (nextAverage - currentAverage) * (0.5f * ((day - 15) / 15f));
					dayAverage.setValue(interpolated);
				} else {					
					dayAverage.setValue(monthAverage.getValue());
				}
				weather.setDayAverage(dayAverage);
			}
		}
			
		if (json.hasKey("current_condition")) {
			JsonValues cc = json.getFirstNested("current_condition");
			int code = cc.getInt("weatherCode");
			// Current conditions read temp_C rather than the tempC key used for hourly entries,
			// and they set no gust or precipitation chance.
			Observation entry = new Observation((Condition)weatherCodes.get(code));
			entry.refreshTimestamp();
			
			entry.setCloudCover((int) cc.getDouble("cloudcover"));	
			entry.setTemperature((int) cc.getDouble("temp_C"));
			entry.setApparentTemperature((int) cc.getDouble("FeelsLikeC"));
			entry.setPressure((int) cc.getDouble("pressure"));
			entry.setHumidity((int) cc.getDouble("humidity"));
			entry.setPrecipitation((float) cc.getDouble("precipMM"));
			entry.setWindSpeed(cc.getInt("windspeedKmph"));
			entry.setWindDirection(cc.getInt("winddirDegree"));
			entry.setVisibility(cc.getInt("visibility"));
			adjustObservation(entry);

			weather.setCurrent(entry);
		}		
		
		if (json.hasKey("weather")) {
			JsonValues days = json.getNested("weather", true);
			int count = days.length();
			for (int i = 0; i< count; i++) {
				JsonValues day = days.getJsonObject(i); 				
				String date = day.getString("date", null);
				// A day without a date or hourly data is skipped entirely, so it gets no entries
				// and no temperature extremes.
				if (date == null || !day.hasKey("hourly")) {
					continue;
				}
				JsonValues hourly = day.getNested("hourly", true);
				int size = hourly.length();
				boolean hasDailyEntry = false;
				for (int z = 0; z < size; z++) {
					JsonValues entry = hourly.getJsonObject(z);
					// A missing time defaults to 24, so an entry without a time is handled as the
					// whole-day summary.
					String time = entry.getString("time", "24");
					if ("24".equals(time)) {
						//current day forecast
						Observation observation = parseObservation(entry);
						weather.setCurrentFor(date, observation);
						hasDailyEntry = true;
					} else {
						// drop the last two digits (minutes), keeping the hour
						int hour = time.length() > 2 ? Integer.valueOf(time.substring(0, time.length() - 2)) : 0;
						Observation observation = parseObservation(entry);
						weather.addEntry(date, hour, observation);
					}
				}
				// When getForecast returns null for this date, the fallback, extremes and UV index
				// are all skipped.
				LocationForecast forecast = weather.getForecast(date);
				if (forecast != null) {
					if (!hasDailyEntry) {
						// no daily entry for this day, take one of the hourly entries
						// the part of day of the request's time, by six-hour blocks
						DayPart dayPart = PERIODS[(int) (request.getDate().timeOfDay() / 360)];
						Observation observation = forecast.findEntry(dayPart);
						if (observation != null) {
							forecast.setCurrent(observation);
						}
					}
					// Extremes and UV come from the day object, not from its hourly entries.
					forecast.setMaxTemperature(day.getInt("maxtempC"));
					forecast.setMinTemperature(day.getInt("mintempC"));
					forecast.setUvIndex(day.getInt("uvIndex"));
				}
			}	
		}
			
		return weather;
	}

	/**
	 * Used for hourly and daily entries. Unlike current conditions, it reads tempC, the wind gust
	 * and both precipitation chances.
	 */
	private static Observation parseObservation(JsonValues entry) {
		int code = entry.getInt("weatherCode");

		Observation observation = new Observation((Condition)weatherCodes.get(code));
		observation.refreshTimestamp();

		observation.setCloudCover((int) entry.getDouble("cloudcover"));	
		observation.setTemperature((int) entry.getDouble("tempC"));
		observation.setApparentTemperature((int) entry.getDouble("FeelsLikeC"));
		observation.setPressure((int) entry.getDouble("pressure"));
		observation.setHumidity((int) entry.getDouble("humidity"));
		observation.setPrecipitation((float) entry.getDouble("precipMM"));
		observation.setWindSpeed(entry.getInt("windspeedKmph"));
		observation.setWindDirection(entry.getInt("winddirDegree"));
		observation.setWindGust(entry.getInt("WindGustKmph"));
		observation.setVisibility(entry.getInt("visibility"));
		// The larger of the two chances is kept; rain 30 and snow 70 give 70.
		observation.setPrecipitationChance(Math.max(entry.getInt("chanceofrain"), entry.getInt("chanceofsnow")));
		
		adjustObservation(observation);
		
		return observation;
	}
	
	/**
	 * This is applied to every parsed observation after all setters have run. The second check
	 * ensures the wind gust value is never below the wind speed value.
	 */
	private static void adjustObservation(Observation observation) {
		// A zero cover is raised to 50 when the mapped condition counts as cloudy, so cover and
		// condition agree.
		if (observation.getCloudCover() == 0 && observation.getCondition().isCloudy()) {
			observation.setCloudCover(50);
		}
		if (observation.getWindGust() < observation.getWindSpeed()) {
			observation.setWindGust(observation.getWindSpeed());
		}
	}
	
	/**
	 * Writes latitude,longitude with two decimals each, the form each location takes inside q.
	 */
	private static void appendLocation(StringBuilder sb, GeoPoint location) {
		sb.append(NumberFormatter.formatTwoDecimals(location.getLatitude()));
		sb.append(",");
		sb.append(NumberFormatter.formatTwoDecimals(location.getLongitude()));
	}

	/**
	 * The average maximum becomes the reading's value, which is the figure the day interpolation
	 * in parseWeather blends.
	 */
	private static Reading parseClimate(JsonValues data) {
		Reading entry = new Reading();
		entry.setValue((float)data.getDouble("avgMaxTemp"));
		entry.setMinimum((float)data.getDouble("avgMinTemp"));
		entry.setRainfall((float)data.getDouble("avgMonthlyRainfall"));
		return entry;
	}

	/**
	 * Any exception while building the URL is logged and the request finishes as an error. Once
	 * the fetch has started, ResponseHandler owns completion.
	 */
	@Override
	protected final void processRequest(ForecastRequest request, WeatherCallback callback) {
		try {
			String baseUrl;
			// usesMirror selects the mirror host and isPast selects the past-weather endpoint.
			// All four combinations go through httpClient.
			if (!request.usesMirror()) {
				if (!request.isPast()) {
					baseUrl = forecastUrl;
				} else {
					baseUrl = pastUrl;
				}
			} else {
				if (!request.isPast()) {
					baseUrl = forecastMirrorUrl;
				} else {
					baseUrl = pastMirrorUrl;
				}
			}
			
			StringBuilder sb = new StringBuilder(baseUrl);
			// see the parameter list above for the complete set
			
			sb.append("&q=");
			// Several points are joined with semicolons, e.g. 51.51,-0.13;48.86,2.35. This order
			// is the one the handler relies on when pairing area elements.
			if (!request.hasEntries()) {
				appendLocation(sb, request.getLocation());
			} else {
				List locations = request.getEntries();
				int count = locations.size();
				for (int i = 0 ; i < count; i++) {
					GeoPoint point = (GeoPoint)locations.get(i);
					appendLocation(sb, point);
					if (i < count - 1) {
						sb.append(";");
					}
				}
			}

			if (!request.isPast()) {
			
				//if current conditions required
				sb.append(request.wantsCurrentConditions() ? "&cc=yes" : "&cc=no");
				
				// A by-date forecast sends the date and tp, but no num_of_days.
				if (request.isByDate()) {
					sb.append("&fx=yes&fx24=yes");				
					sb.append("&date=");
					sb.append(request.getDate().format("yyyy-MM-dd"));
					sb.append("&tp=");
					sb.append(request.getHours());
				} else {
					int days = request.getDays();
					// Zero or negative days turns the forecast off, and tp is then not sent
					// either.
					if (days <= 0) {
						sb.append("&fx=no");
					} else {
						sb.append("&fx=yes&fx24=yes");
						sb.append("&num_of_days=");
						sb.append(days);
						sb.append("&tp=");
						sb.append(request.getHours());
					}
				}
				
				// Local time is requested if any location lacks a time-zone offset, and the
				// nearest area if any location lacks a name. These are the two fields parseWeather
				// fills from those reply sections.
				boolean doTimezones = false;
				boolean showLocation = false;
				
				if (!request.hasEntries()) {
					GeoPoint point = request.getLocation();					
					doTimezones = !point.hasTimeZoneOffset(); 
					showLocation = point.getName() == null;
				} else {
					Iterator iter = request.getEntries().iterator();
					while (iter.hasNext()) {
						GeoPoint point = (GeoPoint) iter.next();
						if (!point.hasTimeZoneOffset()) {
							doTimezones = true;
						}
						if (point.getName() == null) {
							showLocation = true;
						}
					}
				}
				
				sb.append(doTimezones ? "&showlocaltime=yes" : "&showlocaltime=no");
				if (showLocation) {
					sb.append("&includelocation=yes");
				}
			
			} else {
				//historical forecast.
				sb.append("&date=");
				// The historical branch requires a date. If it is null, the exception
				// reaches the catch below and the request is finished as an error.
				sb.append(request.getDate().format("yyyy-MM-dd"));
				sb.append("&tp=");
				sb.append(request.getHours());
			}
									
			String url = sb.toString();
			if (logging) {
				// Cutting off the base URL and one more character drops the leading ampersand and
				// keeps the key out of the log, so only the parameters appended here are logged.
				Logger.info("Weather", "Retrieving weather: " + url.substring(baseUrl.length() + 1));
			}
			// The handler keeps the request and callback, and completion happens later when the
			// fetcher calls onResult or onError.
			this.httpClient.fetch(url, new ResponseHandler(this, request, callback));
		} catch (Exception x) {
			Logger.error("Weather", "error processing request", x);
			finishRequest(request, true);
		}
	}

}
