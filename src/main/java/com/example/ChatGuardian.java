/*
 * Common Fabric entry point whose only work is logging a startup line; its MOD_ID also names the
 * shared logger, the config file and the key category.
 */
package com.example;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatGuardian implements ModInitializer {
	public static final String MOD_ID = "chatdesigner";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Chat Designer initialized.");
	}
}
