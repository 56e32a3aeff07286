/*
 * Holds an account name with its optional domain and type as an immutable value, since every field
 * is final and set once by the constructor. toString joins domain and account with a backslash, so
 * "CORP" and "alice" give CORP\alice, while a null or empty domain gives the bare name.
 */
package com.pelvaro.authentication;

/** Identifies an account by its name, the domain it belongs to and
 * the type of account (such as "NT").
 */
public class AccountIdentity {
	private final String account;
	private final String domain;
	private final String type;

	/** Construct a new AccountIdentity
	 * 
	 * @param account Account name, as given
	 * @param domain Domain of the account, or null
	 * @param type Type of the account, or null
	 */
	public AccountIdentity(String account, String domain, String type) {
		this.account = account;
		this.domain = domain;
		this.type = type;
	}

	/** Returns the account name as given
	 * 
	 * @return account name
	 */
	public String getAccount() {
		return account;
	}

	/** Returns the account name, or the given value where this identity holds no account
	 * 
	 * @param defaultAccount Value to return where the account is null
	 * @return account name, or defaultAccount
	 */
	public String getAccount(String defaultAccount) {
		return (account == null) ? defaultAccount : account;
	}

	/** Returns domain\account, or the bare account where the domain is null or empty
	 */
	public String toString() {
		if ((domain == null) || (domain.length() == 0)) {
			// A null account with no domain makes this return null; with a domain, string
			// concatenation gives CORP\null instead.
			return account;
		}
		return domain + "\\" + account;
	}
}
