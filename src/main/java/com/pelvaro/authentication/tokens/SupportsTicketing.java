package com.pelvaro.authentication.tokens;

/** Represents an Access Token which can be represented using
 * a ticket instead of keeping a direct reference to the Credentials
 * object.
 */
public interface SupportsTicketing {
	/** Returns true if this Access Token would prefer to be
	 * represented by a ticket than as an Access Token.
	 * 
	 * @return true if the ticket system is prefered to be used to represent this Access Token
	 */
	public boolean getUseTicketing();
}
