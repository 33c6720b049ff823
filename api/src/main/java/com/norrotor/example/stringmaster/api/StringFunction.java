package com.norrotor.example.stringmaster.api;

/**
 * {@link StringFunction} defines a single operation on a {@link String}, for instance converting
 * the value to upper case or calculating its length.
 * 
 */
public interface StringFunction {

	/**
	 * @return The display name of the function.
	 */
	String getName();
	
	/**
	 * Invokes the {@link StringFunction} operation with the given argument.
	 * @param arg The operation argument.
	 * @return The result of the operation.
	 */
	String invoke(String arg);
}
