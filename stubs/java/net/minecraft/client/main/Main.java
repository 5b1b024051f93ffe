// Stand-in for the game's launcher: it loads the mod as Fabric Loader does, then relays a player's
// actions, one a line from standard input, and prints the open screen as text after each client
// tick.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_7919;

public class Main {
	private static final class_310 CLIENT = class_310.method_1551();
	private static class_339 lastClicked;

	public static void main(String[] args) throws Exception {
		start();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line = input.readLine(); line != null; line = input.readLine()) System.out.print(act(line));
	}

	/** Reads fabric.mod.json, loads the lang files, then runs every main and every client entrypoint. */
	public static void start() throws Exception {
		JsonObject mod = read("fabric.mod.json");
		// Only these two namespaces' en_us files are loaded, unlike the game, which merges the
		// lang files of every mod and resource pack.
		for(String namespace : new String[]{"minecraft", mod.get("id").getAsString()}) {
			read("assets/" + namespace + "/lang/en_us.json").entrySet().forEach(entry -> class_2561.LANG.put(entry.getKey(), entry.getValue().getAsString()));
		}
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		for(JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
		for(JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
	}

	private static JsonObject read(String resource) throws Exception {
		try(Reader reader = new InputStreamReader(Main.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	private static Object create(JsonElement className) throws Exception {
		return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
	}

	/** Runs one action and one client tick; returns what the open screen then shows. */
	public static String act(String line) {
		String[] parts = line.trim().split(" ", 2);
		String argument = parts.length > 1 ? parts[1] : "";
		class_437 screen = CLIENT.field_1755;
		StringBuilder out = new StringBuilder();
		switch(parts[0]) {
			case "key" -> CLIENT.field_1690.keys.stream().filter(key -> key.method_16007().getString().equalsIgnoreCase(argument)).forEach(class_304::press);
			case "click" -> {
				class_339 widget = screen == null ? null : screen.widgets.stream().filter(candidate -> candidate.field_22763 && candidate.label().startsWith(argument)).findFirst().orElse(null);
				if(widget == null) {
					out.append("nothing to click: ").append(argument).append('\n');
				} else {
					// A click takes the focus from every other widget.
					screen.widgets.forEach(other -> other.method_25365(false));
					widget.method_25365(true);
					lastClicked = widget;
					widget.onClick();
				}
			}
			case "type" -> {
				class_339 field = screen == null ? null : screen.widgets.stream().filter(candidate -> candidate instanceof class_342 && candidate.focused).findFirst().orElse(null);
				if(field == null) out.append("no text field has the focus\n");
				else ((class_342) field).type(argument);
			}
			case "esc" -> {
				if(screen != null) screen.method_25419();
			}
			case "chat", "game" -> {
				class_2561 message = class_2561.method_43470(argument);
				boolean allowed = parts[0].equals("chat")
						? ClientReceiveMessageEvents.ALLOW_CHAT.invoker().allowReceiveChatMessage(message, null, null, null, Instant.now())
						: ClientReceiveMessageEvents.ALLOW_GAME.invoker().allowReceiveGameMessage(message, false);
				// The game shows an allowed message; a listener may have shown another in its place.
				if(allowed) CLIENT.field_1705.method_1743().method_1812(message);
			}
			default -> out.append("unknown action: ").append(line).append('\n');
		}
		// One client tick runs per action here, while the game ticks about twenty times a second
		// whatever the player does.
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);

		if(CLIENT.field_1755 != null) {
			class_332 context = new class_332();
			CLIENT.field_1755.method_25394(context, 0, 0, 0);
			context.lines.forEach(drawn -> out.append(drawn).append('\n'));
			// The tooltip printed belongs to the last clicked widget still on screen, where the
			// game shows the tooltip of the widget under the mouse.
			class_7919 tooltip = CLIENT.field_1755.widgets.contains(lastClicked) ? lastClicked.tooltip() : null;
			if(tooltip != null) out.append("tooltip ").append(tooltip.text().getString()).append('\n');
			out.append('\n');
		}
		return out.toString();
	}
}
