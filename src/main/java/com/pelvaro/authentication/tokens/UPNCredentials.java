package com.pelvaro.authentication.tokens;

import com.pelvaro.authentication.AccountIdentity;

/** Represents an Access Token which represents a client, as 
 * identified by a UPN-style username. This token also represents
 * a password that the client provided for authentication.
 */
public class UPNCredentials extends ChangeablePasswordBasedAccessToken implements SIDBasedToken {
	private String upn;
	/**
	 * SIDs stay null until a caller sets them.
	 */
	private String[] groupSids = null;
	private String userSid = null;
		
	/** Construct a new credential initialized with the UPN
	 * and password provided. 
	 * 
	 * @param upn User principal name which to associate with these credentials
	 * @param password Password to associate with these credentials
	 */
	public UPNCredentials(String upn, String password) {
        if ((upn == null) || (upn.length() == 0)) {
            throw new IllegalArgumentException("UPN must be non-null and non-empty");
        }

        if (password == null) {
        	throw new IllegalArgumentException("Password must be non-null");
        }
		
        // Because an '@' is guaranteed, the short-name and domain getters can split at the last
        // '@' without a not-found case.
        if (upn.indexOf('@') < 0) {
            throw new IllegalArgumentException("UPNs must contain an '@' character");
        }

        this.upn = upn;
        this.password = password.toCharArray();
	}	
	
	public String getUserIdentity() {
		checkState();
		return upn;
	}
	
	public String getShortUserName() {
		checkState();
		
		int idx = upn.lastIndexOf('@');
		return upn.substring(0,idx);
	}
	
	public String getFullDomain() {
		checkState();
		
		int idx = upn.lastIndexOf('@');
		return upn.substring(idx+1);
	}
	
	public String getShortDomain() {
		checkState();
		
        String domain = getFullDomain();

        int idx = domain.indexOf('.');
        if (idx < 0) {
            // A domain without a dot is returned whole.
            return domain;
        } else {
            return domain.substring(0, idx);
        }
	}
	
	public AccountIdentity getAccountIdentity() {
		return new AccountIdentity(upn, null, "NT");
	}
	
	public String getUPN() {
		checkState();
		return upn;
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
}
