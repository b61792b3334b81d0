package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.WeatherScene;
import com.vm.android.liveweather.WeatherWallpaperServiceLite;
import com.vm.android.liveweather.entity.WeatherEntity;
import com.vm.android.liveweather.weather.WeatherBackground;
import com.vm.wwo.WwoServer;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part for a live wallpaper: starts the WWO stand-in, creates the service and its engine,
 * gives it a surface, makes it visible, gives the device a location, runs frames, and prints the scene.
 * -Dwallpaper=lite|full -Dlocation=lat,lon -Ddata=WWO data file -Dseconds=frames to run -Dpopup=true (a second
 * surface change within 200 ms) -Dtz=the device's time zone -Dsize=WIDTHxHEIGHT
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class WallpaperStart {

	/** Starts the WWO stand-in on 127.0.0.1 and points the app's weather URLs at it. */
	public static WwoServer serve(File data) throws Exception {
		WwoServer server = new WwoServer();
		System.setProperty("wwo.url", server.start(data, 0));
		return server;
	}

	/** Creates the service's engine, gives it a surface of the size and makes it visible. */
	public static WallpaperService.Engine show(WallpaperService service, int width, int height) {
		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onCreate(null);
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, 0, width, height);
		engine.onVisibilityChanged(true);
		shadowOf(Looper.getMainLooper()).idle();
		return engine;
	}

	/** Runs the action, then waits (the looper standing still) until the weather fetches it started have delivered. */
	public static void awaitFetches(Runnable action) throws InterruptedException {
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		action.run();
		for (Thread fetch : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(fetch) && fetch.getName().startsWith("Thread-")) {
				fetch.join(10000);
			}
		}
	}

	/** The device's location fix. */
	public static void locate(double latitude, double longitude) throws InterruptedException {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		awaitFetches(() -> {
			shadowOf(manager).simulateLocation(location);
			shadowOf(Looper.getMainLooper()).idle();
		});
	}

	/** Two surface changes within 200 ms, the last one at least 200 ms (the app's real clock) before. */
	public static void popup(WallpaperService.Engine engine, int width, int height) throws InterruptedException {
		Thread.sleep(250);
		engine.onSurfaceChanged(null, 0, width, height);
		engine.onSurfaceChanged(null, 0, width, height);
	}

	public static void frames(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	static Object field(Object owner, Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	public static org.andengine.c.d.e scene(WallpaperService service) {
		return ((org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService) service).v().getScene();
	}

	/** The scene's layers (WeatherEntity), in the order the scene updates them. */
	public static List<WeatherEntity> layers(WallpaperService service) throws Exception {
		return (List<WeatherEntity>) field(scene(service), WeatherScene.class, "objects");
	}

	/** What the scene shows: its entities (named by the scene's layers) and the popup's visible texts. */
	public static String describe(WallpaperService service) throws Exception {
		Map<Object, String> names = new HashMap<>();
		for (WeatherEntity layer : layers(service)) {
			names.put(layer.getSprite(), layer.getName());
		}
		Object background = field(scene(service), WeatherScene.class, "background");
		names.put(field(background, WeatherBackground.class, "backgroundSprite"),
				"background " + field(background, WeatherBackground.class, "backgroundName"));
		StringBuilder out = new StringBuilder("scene:");
		describe(scene(service), names, "\n", out);
		org.andengine.c.d.e popup = scene(service).getChildScene();
		out.append("\npopup: ").append(popup == null ? "none" : popup.getClass().getSimpleName() + (popup.m() ? " shown" : " hidden"));
		describe(popup, null, "\n", out);
		return out.toString();
	}

	private static void describe(org.andengine.c.a_2 parent, Map<Object, String> names, String indent, StringBuilder out) {
		for (int i = 0; parent != null && (names != null || parent.m()) && i < parent.w(); i++) {
			org.andengine.c.a_2 e = (org.andengine.c.a_2) parent.d(i);
			if (names != null) {
				out.append(indent).append("  ").append(names.getOrDefault(e, e instanceof org.andengine.c.c.a_2 ? "rectangle z " + e.p()
						: e instanceof org.andengine.c.f.a_2 ? "animated" : e instanceof org.andengine.c.f.f ? "tiled" : "sprite"))
						.append(e.m() ? " visible" : " hidden");
				if (e instanceof org.andengine.c.f.f) {
					out.append(" tile ").append(((org.andengine.c.f.f) e).getCurrentTileIndex());
				}
				if (e instanceof org.andengine.c.b.c_2) {
					out.append(((org.andengine.c.b.c_2) e).isParticlesSpawnEnabled() ? " particles on" : " particles off");
				}
			} else if (e.m() && e instanceof org.andengine.c.g.b_2) {
				out.append(indent).append("  ").append(((org.andengine.c.g.b_2) e).getText());
			}
			describe(e, names, indent + "  ", out);
		}
	}

	@Test
	public void run() throws Exception {
		if (System.getProperty("tz") != null) {
			TimeZone.setDefault(TimeZone.getTimeZone(System.getProperty("tz")));
		}
		String[] at = System.getProperty("location", "10,20").split(",");
		String[] size = System.getProperty("size", "1080x1920").split("x");
		int width = Integer.parseInt(size[0]), height = Integer.parseInt(size[1]);
		WwoServer server = serve(new File(System.getProperty("data", "src/test/resources/wwo/sample.json")));
		Class<? extends WeatherWallpaperService> type = "full".equals(System.getProperty("wallpaper"))
				? WeatherWallpaperService.class : WeatherWallpaperServiceLite.class;
		WallpaperService service = Robolectric.buildService(type).create().get();
		WallpaperService.Engine engine = show(service, width, height);
		locate(Double.parseDouble(at[0]), Double.parseDouble(at[1]));
		frames(Double.parseDouble(System.getProperty("seconds", "3")));
		if (Boolean.getBoolean("popup")) {
			popup(engine, width, height);
			frames(0.1);
		}
		System.out.println(type.getSimpleName() + " at " + String.join(",", at) + ", device clock "
				+ new SimpleDateFormat("yyyy-MM-dd HH:mm zzz").format(new Date()) + ":");
		System.out.println(describe(service));
		server.stop();
	}
}
