// Stand-in for the game's cycling button and its builder: a click moves to the next value and
// reports it; the label shows the option and its value.
package net.minecraft;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class class_5676<T> extends class_339 {
	private final Builder<T> builder;
	private final BiConsumer<class_5676<T>, T> callback;
	private T value;

	private class_5676(int x, int y, class_2561 optionText, Builder<T> builder, BiConsumer<class_5676<T>, T> callback) {
		super(x, y, optionText);
		this.builder = builder;
		this.callback = callback;
		this.value = builder.initial;
	}

	public static Builder<Boolean> method_32614(boolean initial) {
		return new Builder<Boolean>(value -> class_2561.method_43471(value ? "options.on" : "options.off"), initial).method_32624(new Boolean[]{true, false});
	}

	public static <T> Builder<T> method_32606(Function<T, class_2561> valueText, T initial) {
		return new Builder<>(valueText, initial);
	}

	// Unlike a click, setting the value does not report it.
	public void method_32605(T value) {
		this.value = value;
	}

	@Override
	public void onClick() {
		// A click always steps forward here, unlike the game's cycling button, which steps back
		// while Shift is held.
		this.value = this.builder.values.get((this.builder.values.indexOf(this.value) + 1) % this.builder.values.size());
		this.callback.accept(this, this.value);
	}

	@Override
	public String label() {
		return super.label() + ": " + this.builder.valueText.apply(this.value).getString();
	}

	@Override
	public class_7919 tooltip() {
		return this.builder.tooltip.apply(this.value);
	}

	public static class Builder<T> {
		private final Function<T, class_2561> valueText;
		private final T initial;
		private List<T> values;
		private Function<T, class_7919> tooltip = value -> null;

		private Builder(Function<T, class_2561> valueText, T initial) {
			this.valueText = valueText;
			this.initial = initial;
		}

		public Builder<T> method_32624(T[] values) {
			this.values = Arrays.asList(values);
			return this;
		}

		public Builder<T> method_32618(Function<T, class_7919> tooltip) {
			this.tooltip = tooltip;
			return this;
		}

		/**
		 * This builds even when no values were set, unlike the game's builder, which throws there.
		 */
		public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 optionText, BiConsumer<class_5676<T>, T> callback) {
			return new class_5676<>(x, y, optionText, this, callback);
		}
	}
}
