/*
 * Describes one forecast fetch for a location and an optional date, built only through create, and
 * compares requests by value. equals and hashCode read the same fields, and the date enters both
 * as a calendar day: equals through daysBetween, and hashCode through the dateKey string fixed in
 * the constructor. Flags changed after creation, by markFailed and markUpdated, leave equality and
 * hash as they were.
 */
package com.vm.h.weather;

import com.vm.location.GeoPoint;
import com.vm.time.DateTime;
import com.vm.weather.WeatherConstants;
import java.io.Serializable;
import java.util.List;

/**
 * Parameters of a forecast fetch with value equality. equals and hashCode must cover the same
 * fields. failed, mirror and updatedAt take part in neither.
 */
public final class ForecastRequest implements WeatherConstants, Serializable {
	private GeoPoint location;
	private List entries;
	private boolean currentConditions = true;
	private DateTime date = null;
	private int days = 0;
	/**
	 * Starts at 24 hours, and create lowers it to 6.
	 */
	private int hours = 24;
	private boolean byDate = false;
	private String dateKey = null;
	private boolean climateAverages = false;
	private boolean failed = false;
	private boolean past = false;
	private boolean mirror = false;
	private long updatedAt;
	
	/**
	 * Leaves every field at its default: no location, no date, 0 days and 24 hours.
	 */
	private ForecastRequest() {
	}

	/**
	 * Sets the request to 3 days with current conditions and not by date; within this class only
	 * create calls it.
	 */
	private ForecastRequest(GeoPoint location, DateTime date) {
		this.location = location;
		this.currentConditions = true;
		this.date = date;
		
		if (date != null) {
			// The day key is computed once here. hashCode uses it in place of the date, so
			// requests on the same day hash alike.
			this.dateKey = date.format("yyyy-MM-dd");
		}
		
		this.days = 3;
		this.byDate = false;
	}		
	
	public static ForecastRequest create(GeoPoint location, DateTime date) {
		// Gives a 3-day request in 6-hour steps, so two calls with equal locations and any two
		// times on the same day give equal requests with equal hashes.
		ForecastRequest hourlyRequest = new ForecastRequest(location, date);
		hourlyRequest.hours = 6;
		
		return hourlyRequest;
	}
	
	public final GeoPoint getLocation() {
		return this.location;
	}
	
	public final List getEntries() {
		return this.entries;
	}
	
	public final boolean wantsCurrentConditions() {
		return this.currentConditions;
	}	
	
	public final boolean isByDate() {
		return this.byDate;
	}	
	
	public final DateTime getDate() {
		return this.date;
	}
	
	public final int getDays() {
		return this.days;
	}	
	
	public final int getHours() {
		return this.hours;
	}		
	
	public final boolean wantsClimateAverages() {
		return this.climateAverages;
	}
	
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (this.getClass() != obj.getClass()) {
			return false;
		}
		
		final ForecastRequest other = (ForecastRequest) obj;

		if (this.currentConditions != other.currentConditions) {
			return false;
		}		
		
		// Dates are equal when they fall on the same day (daysBetween is 0), not by identity.
		if (this.date == null) {
			if (other.date != null) {
				return false;
			}
		} else if (this.date.daysBetween(other.date) != 0) {
			return false;
		}		
		
		if (this.days != other.days) {
			return false;
		}			
		
		if (this.hours != other.hours) {
			return false;
		}				
		
		if (this.climateAverages != other.climateAverages) {
			return false;
		}		
		
		if (this.location == null) {
			if (other.location != null) {
				return false;
			}
		} else if (!this.location.equals(other.location)) {
			return false;
		}

		if (this.entries == null) {
			if (other.entries != null) {
				return false;
			}
		} else if (!this.entries.equals(other.entries)) {
			return false;
		}
		
		if (this.byDate != other.byDate) {
			return false;
		}		

		if (this.past != other.past) {
			return false;
		}		

		return true;
	}
	
	public final boolean hasFailed() {
		return this.failed;
	}
	
	/**
	 * failed is outside equals and hashCode, so marking a request already stored in a hash-based
	 * set or map keeps it findable.
	 */
	public final void markFailed() {
		this.failed = true;
	}	
	
	public final boolean isPast() {
		return this.past;
	}
	
	public final boolean hasEntries() {
		return (this.entries != null);
	}	
	
	public final boolean usesMirror() {
		return this.mirror;
	}	
	
	/**
	 * Stamps updatedAt with wall-clock milliseconds, and like failed it changes neither equality
	 * nor hash.
	 */
	public final void markUpdated() {
		this.updatedAt = System.currentTimeMillis();
	}	
	
	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + ((this.currentConditions) ? 1231 : 1237);
		// dateKey is set whenever date is non-null, so this branch has a key to hash.
		result = prime * result + ((this.date == null) ? 0 : this.dateKey.hashCode());
		result = prime * result + this.days;
		result = prime * result + this.hours;
		result = prime * result + ((this.climateAverages) ? 1231 : 1237);		
		result = prime * result + (this.location == null ? 0 : this.location.hashCode());
		result = prime * result + (this.entries == null ? 0 : this.entries.hashCode());
		result = prime * result + (this.byDate ? 1231 : 1237); 
		result = prime * result + (this.past ? 1231 : 1237); 
		
		return result;
	}	
}
