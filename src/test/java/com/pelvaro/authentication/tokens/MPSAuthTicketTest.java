/*
 * Tests MPSAuthTicket, which is built from a ticket string and an AccountIdentity. It must split
 * the ticket into a password part and a domain part and take its user from the identity. It must
 * refuse null or wrong-length input with IllegalArgumentException, and throw IllegalStateException
 * from every getter after destroy.
 */
package com.pelvaro.authentication.tokens;

import static org.junit.Assert.*;

import com.pelvaro.authentication.AccountIdentity;

import org.junit.Test;

public class MPSAuthTicketTest {
	/**
	 * Thirty chars: the first fourteen are expected as the password, and the last sixteen, after a
	 * backslash, as the domain.
	 */
	private static final String TICKET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123";

	@Test
	public void ticketSplitsIntoUserPasswordAndDomain() {
		MPSAuthTicket ticket = new MPSAuthTicket(TICKET, new AccountIdentity("alice@corp", "CORP", "NT"));
		assertEquals("CTXS1", ticket.getTicketType());
		assertEquals(TICKET, ticket.getTicketValue());
		// The ticket user is the account up to the '@', while getShortUserName keeps the whole
		// account.
		assertEquals("alice", ticket.getTicketUser());
		assertEquals("ABCDEFGHIJKLMN", ticket.getTicketPassword());
		assertEquals("\\OPQRSTUVWXYZ0123", ticket.getTicketDomain());
		assertEquals("alice@corp", ticket.getShortUserName());
		assertEquals("[MPSAuthTicket for CORP\\alice@corp]", ticket.getUserIdentity());
	}

	@Test
	public void ticketUserComesFromTheCredentialsIdentity() {
		MPSAuthTicket upn = new MPSAuthTicket(TICKET, new UPNCredentials("alice@corp.example.com", "pw").getAccountIdentity());
		assertEquals("alice", upn.getTicketUser());
		assertEquals("[MPSAuthTicket for alice@corp.example.com]", upn.getUserIdentity());
		assertEquals("bob", new MPSAuthTicket(TICKET, new UserDomainPasswordCredentials("bob", "CORP", "pw").getAccountIdentity()).getTicketUser());
		// A null account gives an empty ticket user rather than null.
		assertEquals("", new MPSAuthTicket(TICKET, new AccountIdentity(null, "CORP", "NT")).getTicketUser());
	}

	@Test
	public void refusesBadTicketsAndUseAfterDestroy() {
		AccountIdentity identity = new AccountIdentity("alice", "CORP", "NT");
		assertThrows(IllegalArgumentException.class, () -> new MPSAuthTicket(null, identity));
		// A ticket one char short, at 29 chars, is refused.
		assertThrows(IllegalArgumentException.class, () -> new MPSAuthTicket(TICKET.substring(1), identity));
		assertThrows(IllegalArgumentException.class, () -> new MPSAuthTicket(TICKET, null));

		MPSAuthTicket ticket = new MPSAuthTicket(TICKET, identity);
		ticket.destroy();
		TokensTest.assertDestroyed(ticket::getTicketValue, ticket::getTicketUser, ticket::getTicketPassword,
				ticket::getTicketDomain, ticket::getUserIdentity, ticket::getShortUserName,
				ticket::getAccountIdentity);
	}
}
