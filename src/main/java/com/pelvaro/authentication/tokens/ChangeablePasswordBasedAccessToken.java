/*
 * Base for tokens that carry a changeable password, with subclasses supplying the identity
 * getters. The password char array doubles as the destroyed marker: destroy zeroes and drops it,
 * and every method that calls checkState then throws. The field is transient, so custom
 * serialization writes it as a separate object after the default fields.
 */
package com.pelvaro.authentication.tokens;

import com.pelvaro.authentication.AccountIdentity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class ChangeablePasswordBasedAccessToken implements ChangeableSecretToken, PasswordBasedToken, Serializable {
	protected transient char[] password;
	private boolean passwordExpired = false;
	
	public abstract String getUserIdentity();
	public abstract String getShortUserName();
	public abstract AccountIdentity getAccountIdentity();
	
	/**
	 * Zeroing each character before dropping the array clears the buffer in place. A second call
	 * returns early because the array is already null.
	 */
	public void destroy() {
		if (password == null)
			return;
		for (int i = 0; i < password.length; i++)
			password[i] = 0;
		password = null;
	}

	public void setSecret(String secret) {
		checkState();
		
		if (secret == null) {
			throw new IllegalArgumentException("Password must be non-null");
		}
		
		// Setting a new secret clears any earlier expiry.
		passwordExpired = false;
		this.password = secret.toCharArray();
	}
	
	public String getPassword() {
		checkState();
		return new String(password);
	}
	
	public boolean hasPasswordExpired() {
		return passwordExpired;
	}

	public void expirePassword() {
		passwordExpired = true;
	}

	public boolean getUseTicketing() {
		return true;
	}
	
	protected void checkState() {
		if (password == null)
			throw new IllegalStateException("Method called on destroyed credentials");
	}

	private void writeObject(ObjectOutputStream stream) throws IOException {
		checkState();

		stream.defaultWriteObject();
		
		stream.writeObject(PasswordUtilities.obfuscate(password));
	}
	
	/**
	 * This must read in the order writeObject wrote: default fields first, then the password as a
	 * short array.
	 */
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {		
		stream.defaultReadObject();

		password = PasswordUtilities.unobfuscate((short[]) stream.readObject());
	}
}
