package com.pelvaro.authentication.tokens;

import com.pelvaro.authentication.AccountIdentity;

/** Access Token which contains user username and
 * SIDs but no actual credentials.
 */
public class AGUserIdentityToken implements SIDBasedToken, SupportsSidEnumeration {
	private String username;
	private String domain;
	
	/**
	 * SIDs stay null until a caller sets them, so both SID getters return null on a fresh token.
	 */
	private String userSid = null;
	private String[] groupSids = null;	
	
	private boolean destroyed = false;
		
	/** Construct a new AGUserIdentityToken with the specified username & domain
	 * 
	 * @param username Username associated with the Access Token
	 * @param domain NT domain associated with the Access Token
	 */
	public AGUserIdentityToken(String username, String domain) {
		// Username and domain must both be non-empty, so getUserIdentity never starts or ends with
		// a bare backslash.
		if ((username == null) || username.equals("")) {
			throw new IllegalArgumentException("Username must be present and non-empty.");
		}
		
		if ((domain == null) || domain.equals("")) {
			throw new IllegalArgumentException("Domain must be present and non-empty.");
		}
		
		this.username = username;
		this.domain = domain;
	}
	
	public String[] getGroupSids() {
		checkState();
		
		return groupSids;
	}

	public String getUserSid() {
		checkState();
		
		return userSid;
	}

	public void setGroupSids(String[] groupSids) {
		checkState();
		
		this.groupSids = groupSids;
	}

	public void setUserSid(String userSid) {
		checkState();
		
		this.userSid = userSid;
	}

	/**
	 * destroy() skips checkState, so calling it twice is allowed; every other method then throws
	 * IllegalStateException.
	 */
	public void destroy() {
		this.username = null;
		this.domain = null;

		this.userSid = null;
		this.groupSids = null;
		
		this.destroyed = true;
	}

	public AccountIdentity getAccountIdentity() {
		checkState();
		
		return new AccountIdentity(username, domain, "NT");
	}

	public String getShortUserName() {
		checkState();
		
		return username;
	}

	public String getUserIdentity() {
		checkState();
		
		return domain + "\\" + username;
	}

	private void checkState() {
		if (destroyed) {
			throw new IllegalStateException("Attempting to use destroyed UserIdentityToken");
		}
	}
}
