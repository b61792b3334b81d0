/*
 * Runs WeatherProvider2 against a local WwoServer that answers from a JSON file. Every log message
 * goes into a list through a LogSink, and every delivered WeatherData goes into a queue through
 * the callback. Each test must call start(), which publishes the server URL and then builds the
 * provider; tearDown detaches that provider. Answers arrive asynchronously, so tests wait with
 * awaitLog or a timed poll. Failed fetches stay with the provider until checkFaults sends them
 * again.
 */
package com.vm.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vm.h.weather.Condition;
import com.vm.h.weather.DayPart;
import com.vm.h.weather.ForecastRequest;
import com.vm.h.weather.LocationForecast;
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
	/**
	 * The sink may add to this list while the test thread streams it in awaitLog, hence the
	 * copy-on-write list.
	 */
	private final List<String> log = new CopyOnWriteArrayList<>();
	private final BlockingQueue<WeatherData> answers = new LinkedBlockingQueue<>();
	/**
	 * The file the server answers from; a test may point it at another file, but only before
	 * calling start().
	 */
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
		// provider is assigned only in start(), so every test must call start() before it ends.
		provider.detach();
		Logger.setSink(null);
	}

	private void start() throws Exception {
		// The URL is published before the provider is constructed. Port 0 is passed here, and a
		// test that must restart the server reads the real port back from this URL.
		System.setProperty("wwo.url", server.start(data, 0));
		provider = new WeatherProvider2(JsonParserFactory.getInstance(), DefaultFetcherProvider.getInstance());
		provider.setCallback(answers::add);
	}

	private void awaitLog(String text) throws InterruptedException {
		// Polls up to 100 times at 100 ms, about ten seconds, then asserts with the awaited text
		// as the failure message.
		for (int i = 0; i < 100 && log.stream().noneMatch(m -> m.contains(text)); i++) {
			Thread.sleep(100);
		}
		assertTrue(text, log.stream().anyMatch(m -> m.contains(text)));
	}

	private static Object field(Object owner, String name) throws Exception {
		// getDeclaredField sees only fields declared on the owner's runtime class, not inherited
		// ones.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void forecastForUnnamedPoint() throws Exception {
		start();
		GeoPoint point = new GeoPoint(10.0, 20.0);
		DateTime now = CalendarFactory.create(point.getTimeZoneOffset());
		// Taken at +05:30, the 330-minute offset the point is expected to carry after the request,
		// so that hours and dates match the forecast's local time.
		LocalDateTime local = LocalDateTime.now(ZoneOffset.ofHoursMinutes(5, 30));
		provider.request(ForecastRequest.create(point, now));
		WeatherData weather = answers.poll(10, TimeUnit.SECONDS);

		Condition[] byPart = { Condition.Clear, Condition.Cloudy, Condition.LightRain, Condition.Overcast };
		// hour / 6 picks a quarter of the day: at 14:00 the index is 2, so LightRain is expected.
		assertEquals(byPart[local.getHour() / 6], weather.getCurrent().getCondition());
		assertEquals(330, point.getTimeZoneOffset());
		assertNull(point.getName());
		assertEquals("Testville", ((GeoPoint) field(weather, "location")).getName());

		LocationForecast today = weather.getForecast(local.toLocalDate().toString());
		assertEquals(Condition.Cloudy, today.findEntry(DayPart.Morning).getCondition());
		// no cloud cover given for a cloudy sky counts as 50
		assertEquals(50, today.findEntry(DayPart.Morning).getCloudCover());
		assertEquals(Condition.LightRain, today.findEntry(DayPart.Midday).getCondition());
		// The current entry must be the forecast entry for the period that now's time of day falls
		// in.
		assertEquals(today.findEntry(WeatherConstants.PERIODS[(int) now.timeOfDay() / 360]), today.getCurrent());
		// The expected values are boxed as Integer, so these fields must hold int values to
		// compare equal.
		assertEquals(22, field(today, "maxTemperature"));
		assertEquals(10, field(today, "minTemperature"));
	}

	@Test
	public void errorAndUnreadableAnswersAreQueuedAndSentAgain() throws Exception {
		File changing = folder.newFile("data.json");
		// With an empty locations list the provider logs that no location matches and delivers
		// nothing.
		Files.write(changing.toPath(), "{\"locations\": []}".getBytes("UTF-8"));
		File sample = data;
		data = changing;
		start();
		provider.request(ForecastRequest.create(new GeoPoint(10.0, 20.0), CalendarFactory.create(0)));
		awaitLog("Weather not retrieved");
		assertTrue(log.stream().anyMatch(m -> m.contains("Unable to find any matching weather location")));
		assertNull(answers.poll());

		// a weather code the table lacks: the answer cannot be read
		Files.write(changing.toPath(), ("{\"locations\": [{\"lat\": 10, \"lon\": 20, \"utcOffset\": 0, "
				+ "\"days\": [[{\"hour\": 0, \"weatherCode\": 999}]]}]}").getBytes("UTF-8"));
		// Cleared so that awaitLog waits for the resent request's failure instead of finding the
		// first one.
		log.clear();
		provider.checkFaults();
		awaitLog("Weather not retrieved");
		assertNull(answers.poll());

		// Restoring the sample content lets the next resend succeed and deliver weather.
		Files.copy(sample.toPath(), changing.toPath(), StandardCopyOption.REPLACE_EXISTING);
		provider.checkFaults();
		assertNotNull(answers.poll(10, TimeUnit.SECONDS).getCurrent());
	}

	@Test
	public void stoppedServerRequestIsQueuedAndSentAgain() throws Exception {
		start();
		// The port is read before stopping, so the server restarts on the URL the provider already
		// uses.
		int port = URI.create(System.getProperty("wwo.url")).getPort();
		server.stop();
		// Sent while nothing listens, so the fetch fails and the request is kept for checkFaults.
		provider.request(ForecastRequest.create(new GeoPoint(10.0, 20.0), CalendarFactory.create(0)));
		awaitLog("Weather not retrieved");

		server.start(data, port);
		provider.checkFaults();
		assertNotNull(answers.poll(10, TimeUnit.SECONDS).getCurrent());
	}
}
