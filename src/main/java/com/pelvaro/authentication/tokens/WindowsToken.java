/*
 * Declares a Windows account token under the SID, SID enumeration and ticketing interfaces. On
 * Java the constructor and every method throw UnsupportedOperationException, so no instance can be
 * created. Code can still name the type or test against it, but any attempt to construct it fails
 * at once.
 */
package com.pelvaro.authentication.tokens;

import com.pelvaro.authentication.AccountIdentity;

/** Windows Token is not supported in Java.
 */
public final class WindowsToken implements SIDBasedToken, SupportsSidEnumeration, SupportsTicketing {
	
	/** Create a WindowsToken; always fails since this token is not supported in Java.
	 */
	public WindowsToken() {
		// Because construction throws here, none of the methods below can ever be reached on an
		// instance.
		throw new UnsupportedOperationException("WindowsToken not supported on Java Platform");
	}
	
	/**
	 * SupportsTicketing does not declare this setter; it and getShortDomain are extra members that
	 * also throw.
	 */
	public void setUseTicketing(boolean useTicketing) {
		throw new UnsupportedOperationException("WindowsToken not supported on Java Platform");
	}
	
	public boolean getUseTicketing() {
		throw new UnsupportedOperationException("WindowsToken not supported on Java Platform");
	}
	

	public String getUserIdentity() {
		throw new UnsupportedOperationException("WindowsToken not supported on Java Platform");		
	}

	public String getShortDomain() {
		throw new UnsupportedOperationException("WindowsToken not supported on Java Platform");		
	}

	public String getShortUserName() {
		throw new UnsupportedOperationException("WindowsToken not supported on Java Platform");		
	}

	public void setUserSid(String userSid) {
		throw new UnsupportedOperationException("WindowsToken not supported on Java Platform");			
	}

	public void setGroupSids(String[] groupSids) {
		throw new UnsupportedOperationException("WindowsToken not supported on Java Platform");
	}

	public String getUserSid() {
		throw new UnsupportedOperationException("WindowsToken not supported on Java Platform");
	}
	
	public String[] getGroupSids() {
		throw new UnsupportedOperationException("WindowsToken not supported on Java Platform");
	}

	
	public AccountIdentity getAccountIdentity() {
		throw new UnsupportedOperationException("WindowsToken not supported on Java Platform");
	}

	/**
	 * Even destroy throws here, while the other tokens' destroy methods only clear state.
	 */
	public void destroy() {
		throw new UnsupportedOperationException("WindowsToken not supported on Java Platform");		
	}
}
