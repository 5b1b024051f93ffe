// Stand-in for the game's chat HUD: it keeps and prints each line that reaches the chat.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
	public final List<String> messages = new ArrayList<>();

	public void method_1812(class_2561 message) {
		this.messages.add(message.getString());
		System.out.println("[CHAT] " + message.getString());
	}
}
