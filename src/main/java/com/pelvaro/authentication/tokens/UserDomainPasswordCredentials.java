package com.pelvaro.authentication.tokens;

import com.pelvaro.authentication.AccountIdentity;

/** Represents an Access Token which represents a client, as 
 * identified by usernames and domain names. This token also 
 * represents a password that the client provided for authentication.
 */
public class UserDomainPasswordCredentials extends ChangeablePasswordBasedAccessToken implements SIDBasedToken {
	private String user;
	private String domain;

	/**
	 * SIDs stay null until a caller sets them.
	 */
	private String[] groupSids = null;
	private String userSid = null;
		
	/** Construct a new credential initialized with the username, domain, 
	 * and password provided. 
	 * 
	 * @param user User to associate with these credentials
	 * @param domain Domain to associate with these credentials
	 * @param password Password to associate with these credentials
	 */
	public UserDomainPasswordCredentials(String user, String domain, String password) {
        if ((user == null) || (user.length() == 0)) {
            throw new IllegalArgumentException("User must be non-null and non-empty");
        }

        // Domain may be empty but not null; an empty domain makes getUserIdentity return the bare
        // user.
        if (domain == null) {
            throw new IllegalArgumentException("Domain must be non-null");
        }
        
        if (password == null) {
        	throw new IllegalArgumentException("Password must be non-null");
        }
        
        this.user = user;
        this.domain = domain;
        // Stored as a char array so destroy() can zero it in place.
        this.password = password.toCharArray();
	}	
	
	/** Construct a UserDomainPasswordCredentials with the provided username,
	 * password and an empty domain
	 * 
	 * @param user Username to associate with this token
	 * @param password Password to associate with this Token
	 */
	public UserDomainPasswordCredentials(String user, String password) {
		// Delegates with an empty domain, so getUserIdentity returns just the username.
		this(user, "", password);
	}
	
	public String getUserIdentity() {
		checkState();
		
		if (domain.length() > 0) {
			return domain + "\\" + user;
		} else {
			return user;
		}
	}
	
	public String getShortUserName() {
		// Goes through getUser, so it still gets the destroyed-state check.
		return getUser();
	}
	
	public String getUser() {
		checkState();
		
		return user;
	}
	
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
	
	public void setUserSid(String sid) {
		checkState();
		
		userSid = sid;
	}

	public void setGroupSids(String[] sids) {
		checkState();
		
		groupSids = sids;
	}
	
	public AccountIdentity getAccountIdentity() {
		return new AccountIdentity(user, domain, null);
	}
}
