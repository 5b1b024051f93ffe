// Stand-in for Fabric API's incoming message events: a message is shown only when every listener
// allows it. The signed message, sender and message type are left as plain objects.
package net.fabricmc.fabric.api.client.message.v1;

import java.time.Instant;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2561;

public final class ClientReceiveMessageEvents {
	public static final Event<AllowChat> ALLOW_CHAT = new Event<>(listeners -> (message, signedMessage, sender, params, receptionTimestamp) ->
			listeners.stream().allMatch(listener -> listener.allowReceiveChatMessage(message, signedMessage, sender, params, receptionTimestamp)));
	public static final Event<AllowGame> ALLOW_GAME = new Event<>(listeners -> (message, overlay) ->
			listeners.stream().allMatch(listener -> listener.allowReceiveGameMessage(message, overlay)));

	public interface AllowChat {
		boolean allowReceiveChatMessage(class_2561 message, Object signedMessage, Object sender, Object params, Instant receptionTimestamp);
	}

	public interface AllowGame {
		boolean allowReceiveGameMessage(class_2561 message, boolean overlay);
	}
}
