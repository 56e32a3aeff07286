/*
 * Extends an access token with a settable user SID and group SIDs.
 */
package com.pelvaro.authentication.tokens;

public interface SIDBasedToken extends AccessToken {
	String getUserSid();
	String[] getGroupSids();

	void setUserSid(String userSid);
	void setGroupSids(String[] groupSids);
}
