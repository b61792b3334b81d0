package com.vm.h.weather;

/**
 * Weather conditions of the provider's code table, each with the sky it falls under. The
 * predicates are exclusive: a storm with snow counts as a storm only.
 */
public enum Condition {
	Clear(SkyCondition.Clear),
	PartlyCloudy(SkyCondition.Cloudy),
	Cloudy(SkyCondition.Cloudy),
	Overcast(SkyCondition.Overcast),
	Mist(SkyCondition.Cloudy),
	Fog(SkyCondition.Cloudy),
	FreezingFog(SkyCondition.Cloudy),
	LightPatchyRain(SkyCondition.Rain),
	ModeratePatchyRain(SkyCondition.Rain),
	HeavyPatchyRain(SkyCondition.Rain),
	LightRain(SkyCondition.Rain),
	ModerateRain(SkyCondition.Rain),
	HeavyRain(SkyCondition.Rain),
	RainShower(SkyCondition.Rain),
	FreezingRain(SkyCondition.Rain),
	HeavyFreezingRain(SkyCondition.Rain),
	PatchySleet(SkyCondition.Sleet),
	LightSleet(SkyCondition.Sleet),
	HeavySleet(SkyCondition.Sleet),
	IcePellets(SkyCondition.Sleet),
	IcePelletsShowers(SkyCondition.Sleet),
	HeavyIcePelletsShowers(SkyCondition.Sleet),
	LightPatchySnow(SkyCondition.Snow),
	ModeratePatchySnow(SkyCondition.Snow),
	HeavyPatchySnow(SkyCondition.Snow),
	LightSnow(SkyCondition.Snow),
	ModerateSnow(SkyCondition.Snow),
	HeavySnow(SkyCondition.Snow),
	Blizzard(SkyCondition.Snow),
	PatchyStorm(SkyCondition.Storm),
	HeavyStorm(SkyCondition.Storm),
	LightSnowStorm(SkyCondition.Storm),
	HeavySnowStorm(SkyCondition.Storm);

	private final SkyCondition sky;

	private Condition(SkyCondition sky) {
		this.sky = sky;
	}

	/**
	 * Every condition but a clear sky has clouds.
	 */
	public final boolean isCloudy() {
		return this.sky != SkyCondition.Clear;
	}

	public final boolean isRain() {
		return this.sky == SkyCondition.Rain;
	}

	public final boolean isSleet() {
		return this.sky == SkyCondition.Sleet;
	}

	public final boolean isSnow() {
		return this.sky == SkyCondition.Snow;
	}

	public final boolean isStorm() {
		return this.sky == SkyCondition.Storm;
	}
}
