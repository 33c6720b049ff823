package com.norrotor.example.stringmaster.functions;

import com.norrotor.example.stringmaster.api.StringFunction;

/**
 * Calculates the length of the argument in characters.
 */
public class LengthFunction implements StringFunction {

	public String getName() {
		return "Length";
	}

	public String invoke(String arg) {
		// Counts UTF-16 code units, so a character outside the BMP counts as two.
		return String.valueOf(arg.length());
	}
}
