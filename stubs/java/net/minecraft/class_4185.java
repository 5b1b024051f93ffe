// Stand-in for the game's button and its builder.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 extends class_339 {
	private final Consumer<class_4185> onPress;

	private class_4185(int x, int y, class_2561 message, Consumer<class_4185> onPress) {
		super(x, y, message);
		this.onPress = onPress;
	}

	public static Builder method_46430(class_2561 message, Consumer<class_4185> onPress) {
		return new Builder(message, onPress);
	}

	@Override
	public void onClick() {
		this.onPress.accept(this);
	}

	public static class Builder {
		private final class_2561 message;
		private final Consumer<class_4185> onPress;
		private int x;
		private int y;

		private Builder(class_2561 message, Consumer<class_4185> onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		/**
		 * Width and height are dropped here, unlike the game's button builder, which keeps them as
		 * the button's size.
		 */
		public Builder method_46434(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			return this;
		}

		public class_4185 method_46431() {
			return new class_4185(this.x, this.y, this.message, this.onPress);
		}
	}
}
