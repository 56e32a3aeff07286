/*
 * Fixed guest identity: both name getters return "Guest" and no account identity exists. Unlike
 * the all-user token, it declares no ticketing preference. A destroyed flag blocks the getters and
 * serialization.
 */
package com.pelvaro.authentication.tokens;

import com.pelvaro.authentication.AccountIdentity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class GuestToken implements AccessToken, Serializable {
	private boolean destroyed = false;
	private static final String USER_NAME = "Guest";
	
	public String getUserIdentity() {
		checkState();
		
		return USER_NAME;
	}

	public String getShortUserName() {
		checkState();
		
		return USER_NAME;
	}

	public AccountIdentity getAccountIdentity() {
		checkState();
		
		return null;
	}

	/**
	 * This only sets the flag; there are no other fields to clear.
	 */
	public void destroy() {
		this.destroyed = true;
	}

	/**
	 * Serialization fails once the token is destroyed.
	 */
	private void writeObject(ObjectOutputStream stream) throws IOException {
		checkState();
		
		stream.defaultWriteObject();
	}
	
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException  {		
		stream.defaultReadObject();
	}

	private void checkState() {
		if (destroyed) {
			throw new IllegalStateException("Attempting to use a destroyed Access Token");
		}
	}
}
