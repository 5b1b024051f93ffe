/*
 * Carries one filter decision: hidden drops the message, otherwise replacement is shown instead.
 * untouched and replaced build the same shape, and the client tells them apart only by object
 * identity.
 */
package com.example.client;

import net.minecraft.class_2561;

public record ChatFilterResult(boolean hidden, class_2561 replacement) {
	public static ChatFilterResult untouched(class_2561 text) {
		return new ChatFilterResult(false, text);
	}

	public static ChatFilterResult hideMessage() {
		return new ChatFilterResult(true, class_2561.method_43473());
	}

	public static ChatFilterResult replaced(class_2561 text) {
		return new ChatFilterResult(false, text);
	}
}
