// Stand-in for the game's key binding: its name, key, category and the presses not yet taken.
package net.minecraft;

public class class_304 {
	public final String translationKey;
	public final int code;
	public final class_11900 category;
	private int timesPressed;

	/**
	 * The key type is ignored here; the game builds the bound key from type and code.
	 */
	public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
		this.translationKey = translationKey;
		this.code = code;
		this.category = category;
	}

	/** Queues one press of the bound key; the launcher calls it. */
	public void press() {
		this.timesPressed++;
	}

	public boolean method_1436() {
		if(this.timesPressed == 0) return false;
		this.timesPressed--;
		return true;
	}

	// Letter and digit keys have their character as their key code.
	public class_2561 method_16007() {
		return class_2561.method_43470(String.valueOf((char) this.code));
	}

	public record class_11900(class_2960 id) {
		public static class_11900 method_74698(class_2960 id) {
			return new class_11900(id);
		}
	}
}
