/*
 * Holds one user-editable filter rule: the text to look for, whether matching messages are hidden
 * or replaced, and the replacement text. Its fields are written directly by Gson when the config
 * loads and by the screen while editing. matches does the case-insensitive substring test used by
 * the client filter, and summaryText builds the line shown in the screen's rule list.
 */
package com.example.client;

import java.util.Locale;

import net.minecraft.class_2561;

public class ChatFilterRule {
	public String match = "";
	public Mode mode = Mode.HIDE;
	public String replacement = "";

	public enum Mode {
		HIDE("text.chatguardian.mode.hide"),
		REPLACE("text.chatguardian.mode.replace");

		private final String translationKey;

		Mode(String translationKey) {
			this.translationKey = translationKey;
		}

		public class_2561 asText() {
			return class_2561.method_43471(this.translationKey);
		}
	}

	/**
	 * Expects content already lower-cased with Locale.ROOT, as applyFilter passes it; the rule
	 * text is trimmed and lowered the same way, so "  Spam " matches "no spam here". A null or
	 * blank match never matches, where an empty contains would match every message.
	 */
	public boolean matches(String lowerCaseContent) {
		String needle = this.match == null ? "" : this.match.trim().toLowerCase(Locale.ROOT);
		return !needle.isEmpty() && lowerCaseContent.contains(needle);
	}

	public class_2561 summaryText() {
		// A blank match or replacement is shown as the translated empty placeholder rather than as
		// nothing.
		String cleanedMatch = this.match == null || this.match.isBlank()
				? class_2561.method_43471("text.chatguardian.empty").getString()
				: this.match;

		if (this.mode == Mode.HIDE) {
			return class_2561.method_43469("text.chatguardian.rule_summary.hide", cleanedMatch);
		}

		String cleanedReplacement = this.replacement == null || this.replacement.isBlank()
				? class_2561.method_43471("text.chatguardian.empty").getString()
				: this.replacement;
		return class_2561.method_43469("text.chatguardian.rule_summary.replace", cleanedMatch, cleanedReplacement);
	}
}
