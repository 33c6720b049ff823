/*
 * Supplies the "Upper Case" string function, which returns its argument in upper case.
 */
package com.norrotor.example.stringmaster.functions;

import com.norrotor.example.stringmaster.api.StringFunction;

/**
 * Converts the argument to upper case.
 */
public class UpperCaseFunction implements StringFunction {

	public String getName() {
		return "Upper Case";
	}

	public String invoke(String arg) {
		// Uses the default locale's case rules.
		return arg.toUpperCase();
	}
}
