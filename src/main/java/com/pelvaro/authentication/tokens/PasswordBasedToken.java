package com.pelvaro.authentication.tokens;

/**
 * Expiry is a flag kept apart from the password value; setSecret in
 * ChangeablePasswordBasedAccessToken clears it.
 */
public interface PasswordBasedToken extends AccessToken, SupportsTicketing {
	/** Returns the password which was provided with this token
	 * 
	 * @return password provided with token
	 */
	public String getPassword();
	/** Returns true if password has expired
	 * 
	 * @return true if the password has expired
	 */
	public boolean hasPasswordExpired();
	/** Sets password state to expired 
	 */
	public void expirePassword();
}
