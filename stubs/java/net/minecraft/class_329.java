// Stand-in for the game's in-game HUD: only its chat.
package net.minecraft;

public class class_329 {
	private final class_338 chatHud = new class_338();

	public class_338 method_1743() {
		return this.chatHud;
	}
}
