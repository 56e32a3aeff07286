package com.pelvaro.authentication.tokens;

/** Represents an AccessToken whose 'secret' value
 * can be changed.
 */
public interface ChangeableSecretToken extends AccessToken {
	/** Set the secret which this AccessToken represents.
	 * 
	 * @param secret Secret to set
	 */
	public void setSecret(String secret);
}
