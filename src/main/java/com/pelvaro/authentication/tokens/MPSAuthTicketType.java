/*
 * Lists the ticket types, with CTXS1 the only one; getName returns the constant's declared name.
 */
package com.pelvaro.authentication.tokens;

/** Types of ticket an MPSAuthTicket can hold.
 */
public enum MPSAuthTicketType {
	CTXS1;

	/** Returns the name of this ticket type
	 * 
	 * @return name of the ticket type
	 */
	public String getName() {
		return name();
	}
}
