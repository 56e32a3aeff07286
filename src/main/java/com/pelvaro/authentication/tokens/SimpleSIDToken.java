package com.pelvaro.authentication.tokens;

import com.pelvaro.authentication.AccountIdentity;

/** Access Token and SID cache which does not perform any SID lookups
 * of its own, but instead acts as a simple cache for data
 * which it is provided.
 */
public final class SimpleSIDToken implements SIDBasedToken, SupportsSidEnumeration {
	private String username;
	private String domain;
	
	private String userSid;
	private String[] groupSids;
	
	private boolean destroyed = false;
	
	/** Construct a new SimpleSIDToken initialized with the provided data
	 * 
	 * @param username Username to use in this token
	 * @param domain NT Domain to use in this token
	 * @param userSid Sid of the user
	 * @param groupSids SIDs of the groups
	 */
	public SimpleSIDToken(String username, String domain, String userSid, String[] groupSids) {
		if ((username == null) || username.equals("")) {
			throw new IllegalArgumentException("Username must be present and non-empty");
		}
		
		// Domain may be empty, unlike username and user SID; an empty domain makes getUserIdentity
		// return the bare username.
		if (domain == null) {
			throw new IllegalArgumentException("Domain must be specified");
		}
		
		if ((userSid == null) || userSid.equals("")) {
			throw new IllegalArgumentException("User SID must be present and non-empty");
		}
		
		this.username = username;
		this.domain = domain;
		this.userSid = userSid;
		// A null group list becomes an empty array, so getGroupSids returns non-null until
		// setGroupSids is passed null.
		this.groupSids = (groupSids == null) ? new String[0] : groupSids;
	}
	
	public String getUserIdentity() {
		checkState();
		
		if (domain.length() > 0) {
			return domain + "\\" + username;
		} else {
			return username;
		}
	}
	
	public String getShortUserName() {
		checkState();
		
		return username;
	}
	
	/** Returns the domain name of this token
	 * 
	 * @return NT domain name of this token
	 */
	public String getDomain() {
		checkState();
		
		return domain;
	}

	public String getUserSid() {
		checkState();
		
		return userSid;
	}

	public String[] getGroupSids() {
		checkState();
		
		return groupSids;
	}

	public AccountIdentity getAccountIdentity() {
		checkState();
		
		// Built through the getters, so it reflects any later setDomain call.
		return new AccountIdentity(getShortUserName(), getDomain(), "NT");
	}

	/** Sets the NT domain name which this Access Token represents
	 * 
	 * @param domain Domain name to use
	 */
	public void setDomain(String domain) {
		checkState();
		
		// Unlike the constructor, no null check is made here; getUserIdentity calls
		// domain.length(), so it needs a non-null domain.
		this.domain = domain;
	}

	public void setUserSid(String userSid) {
		checkState();
		
		this.userSid = userSid;
	}

	public void setGroupSids(String[] groupSids) {
		checkState();
		
		this.groupSids = groupSids;
	}

	public void destroy() {
		this.username = null;
		this.domain = null;

		this.userSid = null;
		this.groupSids = null;
		
		this.destroyed = true;
	}

	private void checkState() {
		if (destroyed) {
			throw new IllegalStateException("Attempting to use destroyed SimpleSIDToken");
		}
	}
}
