package com.vm.location;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Latitude/longitude point
 */
public final class GeoPoint implements Serializable {

	private String timeZoneId;

	/**
	 * Always true after construction, since every constructor calls setLocation.
	 */
	private boolean valid = false;

	private BigDecimal latitude;

	private BigDecimal longitude;

	private String name;

	private String shortName;

	private String region;

	private int accuracy = -1;

	private int timeZoneOffset = 0;

	/**
	 * Tells an explicit offset of 0 apart from no offset.
	 */
	private boolean offsetSet = false;

	/**
	 * Constructor
	 */
	public GeoPoint() {
		this(0, 0);
	}

	/**
	 * Constructor
	 * 
	 * @param lat
	 *            Latitude
	 * @param lon
	 *            Longitude
	 */
	public GeoPoint(double lat, double lon) {
		this.setLocation(lat, lon);
	}

	/**
	 * Sets location
	 * 
	 * @param lat
	 *            Latitude
	 * @param lon
	 *            Longitude
	 */
	private void setLocation(double lat, double lon) {
		// valueOf goes through the double's shortest decimal form, so 0.1 is stored as 0.1, not
		// its long binary expansion.
		this.latitude = BigDecimal.valueOf(lat);
		this.longitude = BigDecimal.valueOf(lon);
		this.valid = true;
		// Clears the labels, so name, short name and region must be set after the coordinates.
		this.name = null;
		this.shortName = null;
		this.region = null;
	}

	/**
	 * Returns latitude
	 * 
	 * @return Latitude
	 */
	public final double getLatitude() {
		return this.latitude.doubleValue();
	}

	/**
	 * Sets time zone offset
	 * 
	 * @param timeZoneOffset
	 *            Time zone offset
	 */
	public final GeoPoint setTimeZoneOffset(int timeZoneOffset) {
		this.timeZoneOffset = timeZoneOffset;
		this.offsetSet = true;
		return this;
	}

	/**
	 * Sets name
	 * 
	 * @param name
	 *            Name
	 */
	public final void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns longitude
	 * 
	 * @return Longitude
	 */
	public final double getLongitude() {
		return this.longitude.doubleValue();
	}

	/**
	 * Sets short name
	 * 
	 * @param shortName
	 *            Short name
	 */
	public final void setShortName(String shortName) {
		this.shortName = shortName;
	}

	/**
	 * Returns name
	 * 
	 * @return Name
	 */
	public final String getName() {
		return this.name;
	}

	/**
	 * Sets region
	 * 
	 * @param region
	 *            Region
	 */
	public final void setRegion(String region) {
		this.region = region;
	}

	/**
	 * Returns time zone offset
	 * 
	 * @return Time zone offset
	 */
	public final int getTimeZoneOffset() {
		return this.timeZoneOffset;
	}

	/**
	 * Returns {@code true} if offset is set
	 * 
	 * @return {@code true} if offset is set, {@code false} otherwise
	 */
	public final boolean hasTimeZoneOffset() {
		return this.offsetSet;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (this.getClass() != obj.getClass()) {
			return false;
		}

		GeoPoint other = (GeoPoint) obj;
		if (this.valid != other.valid) {
			return false;
		}

		if (this.latitude == null) {
			if (other.latitude != null) {
				return false;
			}
		} else if (!this.latitude.equals(other.latitude)) {
			return false;
		}

		if (this.longitude == null) {
			if (other.longitude != null) {
				return false;
			}
		} else if (!this.longitude.equals(other.longitude)) {
			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;

		result = prime * result + (this.valid ? 1231 : 1237);
		result = prime
				* result
				+ (this.latitude == null ? 0 : this.latitude
						.hashCode());
		result = prime
				* result
				+ (this.longitude == null ? 0 : this.longitude
						.hashCode());
		return result;
	}

	@Override
	public final String toString() {

		StringBuilder result = new StringBuilder(name != null ? name
				: "(unknown)");

		if (this.shortName != null && !shortName.equals(name)) {
			result.append(", ").append(shortName);
		}

		if (this.region != null) {
			result.append(", ").append(region);
		}

		result.append(" (").append(this.latitude).append(",")
				.append(this.longitude).append(")");
		if (this.timeZoneId != null) {
			result.append(", tz:").append(timeZoneId);

		} else if (this.offsetSet) {
			result.append(", tz:").append(this.timeZoneOffset);
		}

		return result.toString();
	}
}
