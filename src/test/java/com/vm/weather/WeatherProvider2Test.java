package com.vm.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vm.h.weather.Condition;
import com.vm.h.weather.DayPart;
import com.vm.h.weather.ForecastRequest;
import com.vm.h.weather.LocationForecast;
import com.vm.h.weather.Reading;
import com.vm.h.weather.WeatherData;
import com.vm.json.JsonParserFactory;
import com.vm.location.GeoPoint;
import com.vm.log.LogSink;
import com.vm.log.Logger;
import com.vm.network.DefaultFetcherProvider;
import com.vm.time.CalendarFactory;
import com.vm.time.DateTime;
import com.vm.wwo.WwoServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * WeatherProvider2 joined as the wallpaper service joins it, against the WWO server stand-in
 * answering from src/test/resources/wwo/sample.json.
 */
public class WeatherProvider2Test {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final WwoServer server = new WwoServer();
	private final List<String> log = new CopyOnWriteArrayList<>();
	private final BlockingQueue<WeatherData> answers = new LinkedBlockingQueue<>();
	private File data;
	private WeatherProvider2 provider;

	@Before
	public void setUp() throws Exception {
		data = new File(getClass().getResource("/wwo/sample.json").toURI());
		Logger.setSink(new LogSink() {
			public void info(String tag, String message) { log.add(message); }
			public void warn(String tag, String message, Throwable t) { log.add(message); }
			public void debug(String tag, String message) { log.add(message); }
			public void error(String tag, String message, Throwable t) { log.add(message); }
			public void severe(String tag, String message) { log.add(message); }
		});
	}

	@After
	public void tearDown() {
		server.stop();
		provider.detach();
		Logger.setSink(null);
	}

	private void start() throws Exception {
		System.setProperty("wwo.url", server.start(data, 0));
		provider = new WeatherProvider2(JsonParserFactory.getInstance(), DefaultFetcherProvider.getInstance());
		provider.setCallback(answers::add);
	}

	private void awaitLog(String text) throws InterruptedException {
		for (int i = 0; i < 100 && log.stream().noneMatch(m -> m.contains(text)); i++) {
			Thread.sleep(100);
		}
		assertTrue(text, log.stream().anyMatch(m -> m.contains(text)));
	}

	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/** ForecastRequest has no setters for its other kinds of request: set the flag as its fields hold it. */
	private static ForecastRequest request(GeoPoint point, DateTime date, String name, Object value) throws Exception {
		ForecastRequest request = ForecastRequest.create(point, date);
		Field field = ForecastRequest.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(request, value);
		return request;
	}

	@Test
	public void forecastForUnnamedPoint() throws Exception {
		start();
		GeoPoint point = new GeoPoint(10.0, 20.0);
		DateTime now = CalendarFactory.create(point.getTimeZoneOffset());
		LocalDateTime local = LocalDateTime.now(ZoneOffset.ofHoursMinutes(5, 30));
		provider.request(ForecastRequest.create(point, now));
		WeatherData weather = answers.poll(10, TimeUnit.SECONDS);

		Condition[] byPart = { Condition.Clear, Condition.Cloudy, Condition.LightRain, Condition.Overcast };
		assertEquals(byPart[local.getHour() / 6], weather.getCurrent().getSource());
		assertEquals(330, point.getTimeZoneOffset());
		assertNull(point.getName());
		assertEquals("Testville", ((GeoPoint) field(weather, "location")).getName());

		LocationForecast today = weather.getForecast(local.toLocalDate().toString());
		assertEquals(Condition.Cloudy, today.findEntry(DayPart.Morning).getSource());
		// no cloud cover given for a cloudy sky counts as 50
		assertEquals(50, today.findEntry(DayPart.Morning).getTemperature());
		assertEquals(Condition.LightRain, today.findEntry(DayPart.Midday).getSource());
		assertEquals(today.findEntry(WeatherConstants.PERIODS[(int) now.timeOfDay() / 360]), today.getCurrent());
		assertEquals(22, field(today, "slot"));
		assertEquals(10, field(today, "index"));
	}

	@Test
	public void multiLocationRequestIsAnsweredInOrder() throws Exception {
		start();
		GeoPoint first = new GeoPoint(10.0, 20.0);
		GeoPoint second = new GeoPoint(-30.0, -50.0);
		provider.request(request(first, CalendarFactory.create(0), "entries", Arrays.asList(first, second)));
		awaitLog("multi locations");

		assertEquals(330, first.getTimeZoneOffset());
		assertEquals(-180, second.getTimeZoneOffset());
		assertEquals(Condition.HeavySnow, provider.obtainRequest(second).getCurrent().getSource());
		assertEquals("Otherton", ((GeoPoint) field(provider.obtainRequest(second), "location")).getName());
	}

	@Test
	public void pastWeatherGivesThatDayOnly() throws Exception {
		start();
		DateTime date = CalendarFactory.create(0);
		date.addDays(-40);
		provider.request(request(new GeoPoint(10.0, 20.0), date, "expired", true));
		WeatherData weather = answers.poll(10, TimeUnit.SECONDS);

		assertNull(weather.getCurrent());
		assertEquals(Condition.LightRain, weather.getForecast(date.format("yyyy-MM-dd")).findEntry(DayPart.Midday).getSource());
		date.addDays(1);
		assertNull(weather.getForecast(date.format("yyyy-MM-dd")));
	}

	private float nowcast(DateTime date) throws Exception {
		provider.request(request(new GeoPoint(10.0, 20.0), date, "cached", true));
		return ((Reading) field(answers.poll(10, TimeUnit.SECONDS), "nowcast")).getValue();
	}

	@Test
	public void climateAveragesInterpolateAroundMidMonth() throws Exception {
		start();
		DateTime date = CalendarFactory.create(0);
		date.addDays(20 - date.dayOfMonth());
		int month = date.month();
		// sample.json: average maximum of month m (0 = January) is 20 + m
		float current = 20 + month;
		float next = 20 + (month + 1) % 12;
		float previous = 20 + (month + 11) % 12;

		assertEquals(current + (next - current) * 0.5f * 5 / 15, nowcast(date), 0.01f);
		DateTime early = CalendarFactory.create(0);
		early.addDays(5 - early.dayOfMonth());
		assertEquals(previous + (current - previous) * (5 / 15f * 0.5f + 0.5f), nowcast(early), 0.01f);
	}

	@Test
	public void errorAnswerIsQueuedAndSentAgain() throws Exception {
		File changing = folder.newFile("data.json");
		Files.write(changing.toPath(), "{\"locations\": []}".getBytes("UTF-8"));
		File sample = data;
		data = changing;
		start();
		provider.request(ForecastRequest.create(new GeoPoint(10.0, 20.0), CalendarFactory.create(0)));
		awaitLog("Weather not retrieved");
		assertTrue(log.stream().anyMatch(m -> m.contains("Unable to find any matching weather location")));
		assertNull(answers.poll());

		Files.copy(sample.toPath(), changing.toPath(), StandardCopyOption.REPLACE_EXISTING);
		provider.checkFaults();
		assertNotNull(answers.poll(10, TimeUnit.SECONDS).getCurrent());
	}

	@Test
	public void stoppedServerRequestIsQueuedAndSentAgain() throws Exception {
		start();
		int port = URI.create(System.getProperty("wwo.url")).getPort();
		server.stop();
		provider.request(ForecastRequest.create(new GeoPoint(10.0, 20.0), CalendarFactory.create(0)));
		awaitLog("Weather not retrieved");

		server.start(data, port);
		provider.checkFaults();
		assertNotNull(answers.poll(10, TimeUnit.SECONDS).getCurrent());
	}
}
