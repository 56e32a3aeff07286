/*
 * Stands for anyone using the system without authentication. Both name getters return the fixed
 * "All-user" string, there is no account identity, and ticketing is always preferred. A single
 * destroyed flag blocks the getters and serialization.
 */
package com.pelvaro.authentication.tokens;

import com.pelvaro.authentication.AccountIdentity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Access Token which represents no authentication, but includes anyone who
 *  might attempt to use this system.
 */
public final class AllUserToken implements AccessToken, SupportsTicketing, Serializable {
	private boolean destroyed = false;
	private static final String USER_NAME = "All-user";
	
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
	
	public void destroy() {
		this.destroyed = true;
	}

	/**
	 * This still answers after destroy, because it skips checkState.
	 */
	public boolean getUseTicketing() {
		return true;
	}
	
	/**
	 * A destroyed token cannot be serialized; defaultWriteObject writes the destroyed flag itself.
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
			throw new IllegalStateException("Attempting to use destroyed Access Token");
		}
	}
}
