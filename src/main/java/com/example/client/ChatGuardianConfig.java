/*
 * Persists the enabled flag, the sender-name option and the rule list as pretty-printed JSON in
 * the loader's config directory, in a file named after MOD_ID. load falls back to defaults when
 * the file is missing, empty or unreadable. sanitize fills in null fields that Gson leaves when
 * keys are absent or null, so callers can read rules without null checks.
 */
package com.example.client;

import com.example.ChatGuardian;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class ChatGuardianConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve(ChatGuardian.MOD_ID + ".json");

	public boolean enabled = true;
	public boolean showSenderName = true;
	public List<ChatFilterRule> rules = new ArrayList<>();

	public static ChatGuardianConfig load() {
		if(!Files.exists(CONFIG_PATH)) {
			return new ChatGuardianConfig();
		}

		try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
			ChatGuardianConfig config = GSON.fromJson(reader, ChatGuardianConfig.class);
			// Gson yields null for an empty file, which also gives defaults.
			return config == null ? new ChatGuardianConfig() : config.sanitize();
		} catch (Exception exception) {
			ChatGuardian.LOGGER.error("Failed to load ChatGuardian config", exception);
			return new ChatGuardianConfig();
		}
	}

	public void save() {
		try {
			Files.createDirectories(CONFIG_PATH.getParent());
			try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
				// Sanitized before writing, so a saved rule has no null fields.
				GSON.toJson(sanitize(), writer);
			}
		} catch (IOException exception) {
			ChatGuardian.LOGGER.error("Failed to save ChatGuardian config", exception);
		}
	}

	/**
	 * Mutates in place and returns this so calls can be chained; rules are repaired, never
	 * removed.
	 */
	public ChatGuardianConfig sanitize() {
		if(this.rules == null) this.rules = new ArrayList<>();

		for(ChatFilterRule rule : this.rules) {
			if(rule.match == null) rule.match = "";
			if(rule.replacement == null) rule.replacement = "";
			if(rule.mode == null) rule.mode = ChatFilterRule.Mode.HIDE;
		}

		return this;
	}
}
