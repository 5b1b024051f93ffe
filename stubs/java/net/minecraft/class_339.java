// Stand-in for the game's clickable widget: its position, label, focus and whether it is active.
package net.minecraft;

public class class_339 {
	protected final int x;
	protected final int y;
	protected final class_2561 message;
	public boolean field_22763 = true;
	public boolean focused;

	protected class_339(int x, int y, class_2561 message) {
		this.x = x;
		this.y = y;
		this.message = message;
	}

	public void method_25365(boolean focused) {
		this.focused = focused;
	}

	public String label() {
		return this.message.getString();
	}

	public class_7919 tooltip() {
		return null;
	}

	/** What a click on the active widget does; the launcher calls it. */
	public void onClick() {
	}

	public void render(class_332 context) {
		context.line(this.x, this.y, "button [" + label() + "]" + (this.field_22763 ? "" : " inactive"));
	}
}
