// Stand-in for the game client: the open screen, the options and the in-game HUD.
package net.minecraft;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public final class_315 field_1690 = new class_315();
	public final class_329 field_1705 = new class_329();
	public class_437 field_1755;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	// A screen is laid out anew for the scaled window each time it is set; null returns to play.
	public void method_1507(class_437 screen) {
		this.field_1755 = screen;
		// The game lays a screen out for the real scaled window; this stub always uses 960 by 540.
		if(screen != null) screen.init(this, 960, 540);
	}
}
