package com.vm.h.weather;

import com.vm.location.GeoPoint;
import com.vm.time.DateTime;
import com.vm.weather.WeatherConstants;
import java.io.Serializable;
import java.util.List;

/**
 * Parameters of a forecast fetch with value equality. equals and hashCode must cover the same
 * fields. refreshed, precise and updatedAt take part in neither.
 */
public final class ForecastRequest implements WeatherConstants, Serializable {
	private GeoPoint location;
	private List entries;
	private boolean enabled = true;
	private DateTime dateFormatter = null;
	private int days = 0;
	private int hours = 24;
	private boolean loaded = false;
	private String dateKey = null;
	private boolean cached = false;
	private boolean refreshed = false;
	private boolean expired = false;
	private boolean precise = false;
	private long updatedAt;
	
	private ForecastRequest() {
	}

	private ForecastRequest(GeoPoint location, DateTime dateFormatter) {
		this.location = location;
		this.enabled = true;
		this.dateFormatter = dateFormatter;
		
		if (dateFormatter != null) {
			// The day key is computed once here. hashCode uses it in place of the formatter, so
			// requests on the same day hash alike.
			this.dateKey = dateFormatter.format("yyyy-MM-dd");
		}
		
		// Default span is 3 days. The field default of 24 hours stays unless create changes it.
		this.days = 3;
		this.loaded = false;
	}		
	
	public static ForecastRequest create(GeoPoint location, DateTime dateFormatter) {
		ForecastRequest hourlyRequest = new ForecastRequest(location, dateFormatter);
		// Requests made through create cover 6 hours instead of 24.
		hourlyRequest.hours = 6;
		
		return hourlyRequest;
	}
	
	public final GeoPoint getLocation() {
		return this.location;
	}
	
	public final List getEntries() {
		return this.entries;
	}
	
	public final boolean isEnabled() {
		return this.enabled;
	}	
	
	public final boolean isLoaded() {
		return this.loaded;
	}	
	
	public final DateTime getDateFormatter() {
		return this.dateFormatter;
	}
	
	public final int getDays() {
		return this.days;
	}	
	
	public final int getHours() {
		return this.hours;
	}		
	
	public final boolean isCached() {
		return this.cached;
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

		if (this.enabled != other.enabled) {
			return false;
		}		
		
		// Formatters are equal when they fall on the same day (daysBetween is 0), not by identity.
		if (this.dateFormatter == null) {
			if (other.dateFormatter != null) {
				return false;
			}
		} else if (this.dateFormatter.daysBetween(other.dateFormatter) != 0) {
			return false;
		}		
		
		if (this.days != other.days) {
			return false;
		}			
		
		if (this.hours != other.hours) {
			return false;
		}				
		
		if (this.cached != other.cached) {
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
		
		if (this.loaded != other.loaded) {
			return false;
		}		

		if (this.expired != other.expired) {
			return false;
		}		

		return true;
	}
	
	public final boolean isRefreshed() {
		return this.refreshed;
	}
	
	public final void markRefreshed() {
		this.refreshed = true;
	}	
	
	public final boolean isExpired() {
		return this.expired;
	}
	
	public final boolean hasEntries() {
		return (this.entries != null);
	}	
	
	public final boolean isPrecise() {
		return this.precise;
	}	
	
	public final void markUpdated() {
		this.updatedAt = System.currentTimeMillis();
	}	
	
	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		result = prime * result + ((this.enabled) ? 1231 : 1237);
		// dateKey is set whenever dateFormatter is non-null, so this branch has a key to hash.
		result = prime * result + ((this.dateFormatter == null) ? 0 : this.dateKey.hashCode());
		result = prime * result + this.days;
		result = prime * result + this.hours;
		result = prime * result + ((this.cached) ? 1231 : 1237);		
		result = prime * result + (this.location == null ? 0 : this.location.hashCode());
		result = prime * result + (this.entries == null ? 0 : this.entries.hashCode());
		result = prime * result + (this.loaded ? 1231 : 1237); 
		result = prime * result + (this.expired ? 1231 : 1237); 
		
		return result;
	}	
}
