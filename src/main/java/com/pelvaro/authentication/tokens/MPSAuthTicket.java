/*
 * Holds a 30-character ticket bound to an account identity, always typed CTXS1, and splits the
 * ticket into the parts that callers read. The ticket field doubles as the destroyed marker:
 * destroy nulls it, and checkStatus then rejects the getters.
 */
package com.pelvaro.authentication.tokens;

import com.pelvaro.authentication.AccountIdentity;

/** Access Token used with MPS Services.
 */
public class MPSAuthTicket implements AccessToken
{
	
	private String ticket;
	private MPSAuthTicketType ticketType;	
	private AccountIdentity userIdentity;
	
	/** 
	 * Constructor to create new MPSAuthTicket object based on the ticket 
	 * and userIdentity passed
	 * @param ticket : ticket received for authentication
	 * @param userIdentity : userIdentity for which ticket is generated
	 */
	public MPSAuthTicket(String ticket, AccountIdentity userIdentity)
	{
		if(ticket == null)
			throw new IllegalArgumentException("Ticket must be non-null & non-empty");
		// The split in getTicketDomain and getTicketPassword relies on this fixed length.
		if(ticket.length() != 30)
			throw new IllegalArgumentException("Ticket must be 30 characters");
		if(userIdentity == null)
			throw new IllegalArgumentException("UserIdentity cannot be null");
				
		this.ticket = ticket;
		this.ticketType = MPSAuthTicketType.CTXS1;
		this.userIdentity = userIdentity;		
	}

	/**
	 * Returns the Ticket type
	 */
	public String getTicketType(){
		// There is no state check, so this still answers after destroy; the type field is never
		// cleared.
		return ticketType.getName();
	}
	
	public String getUserIdentity() {
		checkStatus();
		return new StringBuffer().append("[MPSAuthTicket for ").append(userIdentity).append("]").toString();
	}
	
	public String getShortUserName() {
		checkStatus();
		return userIdentity.getAccount();
	}
	
	public String getTicketValue() {
		checkStatus();
		return ticket;
	}
	
	public String getTicketUser(){
		checkStatus();
		// Everything from the last '@' is stripped, so "jo@corp" gives "jo"; a name without '@'
		// comes back unchanged.
		String tmpUserName = userIdentity.getAccount("");
		if(tmpUserName.lastIndexOf("@") != -1)
			tmpUserName = tmpUserName.substring(0, tmpUserName.lastIndexOf("@"));
		
		return tmpUserName;
	}
	
	public String getTicketDomain(){
		checkStatus();
		// For a 30-character ticket the cut falls at 30/2 - 1 = 14, so this returns a backslash
		// followed by the last 16 characters.
		return new StringBuffer().append("\\").append(ticket.substring((ticket.length() / 2 ) - 1)).toString(); 
	}
	
	public String getTicketPassword(){
		checkStatus();
		// This returns the first 14 characters, the part that getTicketDomain leaves out.
		return ticket.substring(0, (ticket.length() / 2 ) - 1);
	}
	

	@Override
	public AccountIdentity getAccountIdentity() {
		checkStatus();
		return userIdentity;
	}

	@Override
	public void destroy() {
		this.ticket = null;
	}
	
	private void checkStatus() 
	{
		if(this.ticket == null)
			throw new IllegalStateException("Attempting to use a destroyed Access Token");
	}
}
