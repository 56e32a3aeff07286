/*
 * Tests the token and credential classes of this package. Each holds a user's name and parts of an
 * identity, and refuses missing parts when built. Each can be destroyed, after which any use
 * throws IllegalStateException. The serializable ones must survive a round trip through Java
 * object serialization. The helpers at the end run calls that are expected to throw, and write or
 * read objects through in-memory streams.
 */
package com.pelvaro.authentication.tokens;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_16BE;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class TokensTest {
	/**
	 * Two group SIDs, used both as input and as the expected output of getGroupSids.
	 */
	private static final String[] GROUPS = { "S-1-5-32-544", "S-1-5-32-545" };

	@Test
	public void userIdentityTokenCarriesNameAndSids() {
		AGUserIdentityToken token = new AGUserIdentityToken("alice", "CORP");
		assertEquals("CORP\\alice", token.getUserIdentity());
		assertEquals("alice", token.getShortUserName());
		assertEquals("CORP\\alice", token.getAccountIdentity().toString());
		// The user SID stays null until setUserSid is called.
		assertNull(token.getUserSid());
		token.setUserSid("S-1-5-21-1");
		token.setGroupSids(GROUPS);
		assertEquals("S-1-5-21-1", token.getUserSid());
		assertArrayEquals(GROUPS, token.getGroupSids());

		token.destroy();
		// A second destroy must not throw; only later use of the token does.
		token.destroy();
		assertDestroyed(token::getUserIdentity, token::getShortUserName, token::getAccountIdentity,
				token::getUserSid, token::getGroupSids, () -> token.setUserSid("S-1-5-21-2"),
				() -> token.setGroupSids(GROUPS));
	}

	@Test
	public void constructorsRefuseMissingParts() {
		assertRefused(() -> new AGUserIdentityToken("", "CORP"));
		assertRefused(() -> new AGUserIdentityToken("alice", ""));
		assertRefused(() -> new SimpleSIDToken("", "CORP", "S-1-5-21-1", null));
		assertRefused(() -> new SimpleSIDToken("bob", null, "S-1-5-21-1", null));
		assertRefused(() -> new SimpleSIDToken("bob", "CORP", "", null));
		assertRefused(() -> new UserDomainPasswordCredentials("", "CORP", "pw"));
		assertRefused(() -> new UserDomainPasswordCredentials("alice", null, "pw"));
		assertRefused(() -> new UserDomainPasswordCredentials("alice", "CORP", null));
		assertRefused(() -> new UPNCredentials("", "pw"));
		// A UPN without an '@' is refused.
		assertRefused(() -> new UPNCredentials("alice", "pw"));
		// A null password is refused, though an empty one is accepted, as the serialization test
		// shows.
		assertRefused(() -> new UPNCredentials("alice@corp", null));
	}

	@Test
	public void simpleSidTokenKeepsWhatItIsGiven() {
		// An empty domain is accepted here, unlike null. It leaves the identity as the bare name,
		// the same rule AccountIdentity.toString keeps.
		SimpleSIDToken token = new SimpleSIDToken("bob", "", "S-1-5-21-2", null);
		assertEquals("bob", token.getUserIdentity());
		assertEquals("bob", token.getAccountIdentity().toString());
		assertEquals("S-1-5-21-2", token.getUserSid());
		// Null group SIDs come back as an empty array rather than null.
		assertEquals(0, token.getGroupSids().length);
		// After setDomain, both the identity and a freshly fetched account identity show the new
		// domain, so neither is fixed at construction.
		token.setDomain("CORP");
		assertEquals("CORP\\bob", token.getUserIdentity());
		assertEquals("CORP\\bob", token.getAccountIdentity().toString());
		assertArrayEquals(GROUPS, new SimpleSIDToken("bob", "CORP", "S-1-5-21-2", GROUPS).getGroupSids());

		token.destroy();
		assertDestroyed(token::getUserIdentity, token::getDomain, token::getAccountIdentity,
				() -> token.setDomain("CORP"));
	}

	@Test
	public void userDomainCredentialsChangeAndExpireThePassword() {
		UserDomainPasswordCredentials creds = new UserDomainPasswordCredentials("alice", "CORP", "old");
		assertEquals("CORP\\alice", creds.getUserIdentity());
		assertEquals("alice", creds.getShortUserName());
		assertEquals("CORP", creds.getDomain());
		assertEquals("CORP\\alice", creds.getAccountIdentity().toString());
		assertEquals("old", creds.getPassword());
		assertTrue(creds.getUseTicketing());
		// Expiring keeps the password readable; a new secret replaces it and clears the expired
		// flag.
		creds.expirePassword();
		assertTrue(creds.hasPasswordExpired());
		creds.setSecret("new");
		assertEquals("new", creds.getPassword());
		assertFalse(creds.hasPasswordExpired());
		assertRefused(() -> creds.setSecret(null));
		creds.setUserSid("S-1-5-21-1");
		creds.setGroupSids(GROUPS);
		assertEquals("S-1-5-21-1", creds.getUserSid());
		assertArrayEquals(GROUPS, creds.getGroupSids());
		// The two-argument constructor gives an identity with no domain part.
		assertEquals("alice", new UserDomainPasswordCredentials("alice", "pw").getUserIdentity());
	}

	@Test
	public void destroyedCredentialsLoseTheirPassword() {
		UserDomainPasswordCredentials creds = new UserDomainPasswordCredentials("alice", "CORP", "secret");
		// Reads the field directly to keep the array itself. After destroy the test can then check
		// that the array was zero-filled in place (six zero chars for "secret") and that the field
		// was set to null.
		char[] password = creds.password;
		creds.destroy();
		creds.destroy();
		assertNull(creds.password);
		assertArrayEquals(new char[6], password);
		// Serializing a destroyed credential must also throw IllegalStateException.
		assertDestroyed(creds::getPassword, creds::getUserIdentity, creds::getShortUserName,
				creds::getUserSid, () -> creds.setSecret("again"), () -> serialize(creds));
	}

	@Test
	public void upnCredentialsSplitTheName() {
		UPNCredentials creds = new UPNCredentials("alice@corp.example.com", "pw");
		assertEquals("alice@corp.example.com", creds.getUserIdentity());
		assertEquals("alice", creds.getShortUserName());
		assertEquals("corp.example.com", creds.getFullDomain());
		assertEquals("corp", creds.getShortDomain());
		assertEquals("alice@corp.example.com", creds.getAccountIdentity().toString());
		assertEquals("local", new UPNCredentials("bob@local", "pw").getShortDomain());
	}

	@Test
	public void credentialsSurviveSerializationWithoutPlainPassword() throws Exception {
		// Non-ASCII chars make the UTF-8 and UTF-16BE encodings differ, so both forms are searched
		// for.
		String password = "p\u00e4ssw\u00f6rd\u20ac";
		UserDomainPasswordCredentials creds = new UserDomainPasswordCredentials("alice", "CORP", password);
		creds.expirePassword();
		creds.setUserSid("S-1-5-21-1");
		creds.setGroupSids(GROUPS);
		byte[] bytes = serialize(creds);
		// ISO-8859-1 maps every byte to exactly one char, so contains on these strings searches
		// the serialized stream for a byte sequence.
		String written = new String(bytes, ISO_8859_1);
		assertFalse(written.contains(new String(password.getBytes(UTF_16BE), ISO_8859_1)));
		assertFalse(written.contains(new String(password.getBytes(UTF_8), ISO_8859_1)));

		UserDomainPasswordCredentials copy = deserialize(bytes);
		assertEquals("CORP\\alice", copy.getUserIdentity());
		assertEquals(password, copy.getPassword());
		assertTrue(copy.hasPasswordExpired());
		assertEquals("S-1-5-21-1", copy.getUserSid());
		assertArrayEquals(GROUPS, copy.getGroupSids());

		// An empty password survives the round trip, and the expired flag is false when never set.
		UPNCredentials upn = deserialize(serialize(new UPNCredentials("alice@corp", "")));
		assertEquals("alice@corp", upn.getUPN());
		assertEquals("", upn.getPassword());
		assertFalse(upn.hasPasswordExpired());
	}

	@Test
	public void guestAndAllUserTokensHaveFixedNames() throws Exception {
		GuestToken guest = deserialize(serialize(new GuestToken()));
		assertEquals("Guest", guest.getUserIdentity());
		assertEquals("Guest", guest.getShortUserName());
		// Guest and all-user tokens have fixed names and no account identity, even after
		// deserialization.
		assertNull(guest.getAccountIdentity());
		AllUserToken all = deserialize(serialize(new AllUserToken()));
		assertEquals("All-user", all.getUserIdentity());
		assertEquals("All-user", all.getShortUserName());
		assertNull(all.getAccountIdentity());
		assertTrue(all.getUseTicketing());

		guest.destroy();
		all.destroy();
		assertDestroyed(guest::getUserIdentity, guest::getShortUserName, guest::getAccountIdentity,
				() -> serialize(guest), all::getUserIdentity, all::getShortUserName,
				all::getAccountIdentity, () -> serialize(all));
	}

	@Test
	public void windowsTokenIsNotSupported() {
		assertThrows(UnsupportedOperationException.class, WindowsToken::new);
	}

	/**
	 * Kept package-visible so MPSAuthTicketTest can use it. Each call runs on its own and must
	 * throw IllegalStateException, so any call that returns normally fails the test.
	 */
	static void assertDestroyed(ThrowingRunnable... calls) {
		for (ThrowingRunnable call : calls) {
			assertThrows(IllegalStateException.class, call);
		}
	}

	private static void assertRefused(ThrowingRunnable call) {
		assertThrows(IllegalArgumentException.class, call);
	}

	private static byte[] serialize(Object token) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The try-with-resources closes the stream, flushing its buffer, before toByteArray reads
		// the bytes; reading earlier could miss buffered data.
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(token);
		}
		return bytes.toByteArray();
	}

	/**
	 * The cast is unchecked, so a wrong type only shows up as a ClassCastException where the
	 * caller assigns the result.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T deserialize(byte[] bytes) throws Exception {
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
			return (T) in.readObject();
		}
	}
}
