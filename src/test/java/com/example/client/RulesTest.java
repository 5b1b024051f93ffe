/*
 * Checks ChatGuardianClient.applyFilter directly, without screens. The filter helper wraps a
 * string in a literal text and returns the replacement's string. Setup reuses JobsTest.startGame,
 * so the game starts once and the settings reset before each test.
 */
package com.example.client;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_2561;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rules that the chat filter rests on: which rule matches, and the sender prefix kept in front
 * of a replacement.
 */
class RulesTest {
	@BeforeEach
	void startGame() throws Exception {
		new JobsTest().startGame();
	}

	private static String filter(String message) {
		return ChatGuardianClient.applyFilter(class_2561.method_43470(message)).replacement().getString();
	}

	@Test
	void aBlankMatchNeverMatchesAndTheFirstTrimmedCaselessMatchWins() {
		// The blank rule must be skipped. The two spam rules differ only in case and spaces, so
		// the first one added wins.
		JobsTest.rule(" ", ChatFilterRule.Mode.HIDE, "");
		JobsTest.rule(" SPAM ", ChatFilterRule.Mode.REPLACE, "first");
		JobsTest.rule("spam", ChatFilterRule.Mode.REPLACE, "second");
		class_2561 plain = class_2561.method_43470("hello there");
		ChatFilterResult untouched = ChatGuardianClient.applyFilter(plain);
		// A message that matches no rule keeps the very same text object.
		assertSame(plain, untouched.replacement());
		assertFalse(untouched.hidden());
		assertEquals("<a> first", filter("<a> some Spam"));
		ChatGuardianClient.getConfig().enabled = false;
		assertEquals("<a> some Spam", filter("<a> some Spam"));
	}

	@Test
	void theSenderPrefixIsKeptInFrontOfAReplacement() {
		JobsTest.rule("x", ChatFilterRule.Mode.REPLACE, "R");
		assertEquals("<Bob> R", filter("<Bob> x"));
		// ": " is tried before "] ", wherever each stands.
		assertEquals("[VIP] Bob: R", filter("[VIP] Bob: x"));
		assertEquals("<Bob | R", filter("<Bob | x"));
		// A sender part of 48 characters before the colon is kept; at 49 it is dropped and only R
		// remains.
		assertEquals("a".repeat(48) + ": R", filter("a".repeat(48) + ": x"));
		assertEquals("R", filter("a".repeat(49) + ": x"));
		// An empty sender before the colon gives no prefix.
		assertEquals("R", filter(": x"));
		ChatGuardianClient.getConfig().showSenderName = false;
		assertEquals("R", filter("<Bob> x"));
	}
}
