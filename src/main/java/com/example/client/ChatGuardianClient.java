/*
 * Client entry point that loads the config, registers the menu key and filters incoming chat and
 * game messages. Each received message goes through applyFilter, which checks rules in list order
 * and stops at the first match. allowMessage then cancels hidden messages and, for replaced ones,
 * cancels the original and adds the new text to the chat HUD. The config lives in a static field
 * shared with the screen, and getConfig loads it on first use if initialization has not run yet.
 */
package com.example.client;

import com.example.ChatGuardian;

import java.util.Locale;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class ChatGuardianClient implements ClientModInitializer {
	private static final class_304.class_11900 KEY_CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655(ChatGuardian.MOD_ID, "controls"));
	private static class_304 openMenuKey;
	private static ChatGuardianConfig config;

	@Override
	public void onInitializeClient() {
		config = ChatGuardianConfig.load();
		openMenuKey = KeyBindingHelper.registerKeyBinding(
				new class_304("key.chatdesigner.open_menu", class_3675.class_307.field_1668, GLFW.GLFW_KEY_Y, KEY_CATEGORY)
		);

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Opens a fresh screen on each pass while the key check stays true, passing the
			// currently open screen as the parent to return to.
			while(openMenuKey.method_1436()) {
				client.method_1507(new ChatGuardianScreen(client.field_1755));
			}
		});

		// Returning false from these ALLOW callbacks stops the message from being shown.
		ClientReceiveMessageEvents.ALLOW_CHAT.register((message, signedMessage, sender, params, receptionTimestamp) -> allowMessage(message));
		// Action-bar overlay messages are not chat and pass untouched.
		ClientReceiveMessageEvents.ALLOW_GAME.register((message, overlay) -> overlay || allowMessage(message));
	}

	// applyFilter hands back the message itself when no rule matched; a replaced message is
	// cancelled and its replacement added to the chat in its place.
	private static boolean allowMessage(class_2561 message) {
		ChatFilterResult result = applyFilter(message);
		if(result.hidden()) return false;
		// Identity, not equals: replaced always builds a new text, so a replacement with the same
		// content as the original still counts as replaced.
		if(result.replacement() == message) return true;
		// The events can only allow or cancel, so the replacement has to be added to the chat HUD
		// here.
		class_310.method_1551().field_1705.method_1743().method_1812(result.replacement());
		return false;
	}

	public static ChatGuardianConfig getConfig() {
		if(config == null) config = ChatGuardianConfig.load();
		return config;
	}

	public static void saveConfig() {
		getConfig().save();
	}

	public static ChatFilterResult applyFilter(class_2561 originalText) {
		// sanitize runs on every message and repairs null fields in place on the shared config
		// object.
		ChatGuardianConfig currentConfig = getConfig().sanitize();
		if(!currentConfig.enabled) return ChatFilterResult.untouched(originalText);

		String originalString = originalText.getString();
		// Lower-cased once for all rules, while the original string is kept so a preserved sender
		// prefix keeps its casing.
		String flattened = originalString.toLowerCase(Locale.ROOT);

		for(ChatFilterRule rule : currentConfig.rules) {
			if(rule.matches(flattened)) {
				// Example: REPLACE rule "spam" with "[removed]" and showSenderName on, "<Alex> buy
				// spam" becomes "<Alex> [removed]"; with showSenderName off it becomes just
				// "[removed]".
				return rule.mode == ChatFilterRule.Mode.HIDE
						? ChatFilterResult.hideMessage()
						: ChatFilterResult.replaced(class_2561.method_43470(
						currentConfig.showSenderName
								? preserveSenderPrefix(originalString, rule.replacement)
								: rule.replacement
				));
			}
		}

		return ChatFilterResult.untouched(originalText);
	}

	private static String preserveSenderPrefix(String originalMessage, String replacement) {
		String senderPrefix = extractSenderPrefix(originalMessage);
		// With no recognised prefix the bare replacement is used.
		return senderPrefix == null ? replacement : (senderPrefix + replacement);
	}

	// Finds a leading sender part such as "<name> " or "name: " near the start of the message
	private static String extractSenderPrefix(String originalMessage) {
		if(originalMessage == null || originalMessage.isBlank()) return null;

		// "<Steve> hi" gives closingIndex 6 and prefix "<Steve> "; without a "> " the delimiter
		// list below is tried.
		if(originalMessage.startsWith("<")) {
			int closingIndex = originalMessage.indexOf("> ");
			if(closingIndex > 0) return originalMessage.substring(0, closingIndex + 2);
		}

		// Delimiters are tried in array order, not by position, so "[VIP] Bob: hi" uses ": " at
		// index 9 and keeps "[VIP] Bob: " even though "] " appears earlier.
		String[] delimiters = new String[]{": ", " » ", " > ", " | ", " -> ", "] "};
		for(String delimiter : delimiters) {
			int index = originalMessage.indexOf(delimiter);
			// index > 0 rejects a delimiter at the very start, and the 48 limit keeps one found
			// deep in the message body from being taken as a sender.
			if(index > 0 && index <= 48) {
				return originalMessage.substring(0, index + delimiter.length());
			}
		}

		return null;
	}

	public static void openMenu(class_310 client) {
		client.method_1507(new ChatGuardianScreen(client.field_1755));
	}

	public static class_304 getOpenMenuKey() {
		return openMenuKey;
	}
}
