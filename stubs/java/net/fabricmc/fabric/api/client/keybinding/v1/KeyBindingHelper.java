// Stand-in for Fabric API's key binding helper: it adds a binding to the game's options.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;

public final class KeyBindingHelper {
	/**
	 * Fabric API throws for a binding, or a name, already registered; this stub adds it again.
	 */
	public static class_304 registerKeyBinding(class_304 keyBinding) {
		class_310.method_1551().field_1690.keys.add(keyBinding);
		return keyBinding;
	}
}
