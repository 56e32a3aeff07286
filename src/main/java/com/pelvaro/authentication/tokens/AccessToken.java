package com.pelvaro.authentication.tokens;

import com.pelvaro.authentication.AccountIdentity;

/**
 * Common contract for every token type. In most implementations here, methods called after
 * destroy() throw IllegalStateException, and getAccountIdentity may return null, as the guest and
 * all-user tokens do.
 */
public interface AccessToken {
	/** Returns a string which identifies this AccessToken; this can be an application specific
	 * format.
	 * 
	 * @return String represeting this object
	 */
	String getUserIdentity() ;

	/** Returns a shortened or otherwise 'storage-friendly' representation of the account
	 * represented by this AccessToken.
	 * 
	 * @return Shortened version of account representation
	 */
	String getShortUserName() ;

	/** Gets an AccountIdentity which represents the account associated with this AccessToken.
	 * It is use implementation defined behavior if this value is null
	 * 
	 * @return an AccountIdentity representing this token's account, or null
	 */
	AccountIdentity getAccountIdentity() ;
	
	/** Ensures all constructions of this AccessToken cease to exist. After this call
	 *  has completed, the object should be in a destroyed state.
	 */
	void destroy() ;
}
