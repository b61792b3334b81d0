/*
 * Turns a response string into JsonValues for keyed reading.
 */
package com.vm.json;

public interface JsonValuesProvider {

	JsonValues getValues(String response);
}
