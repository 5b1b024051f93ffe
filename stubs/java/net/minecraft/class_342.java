// Stand-in for the game's text field: its text, length limit, placeholder, hint, change listener
// and whether it can be edited.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
	private String text = "";
	private int maxLength = 32;
	private class_2561 placeholder;
	private String suggestion = "";
	private Consumer<String> listener = value -> {};
	private boolean editable = true;

	public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
		super(x, y, message);
	}

	/**
	 * The game also cuts a longer current text to the new limit and reports it; this stub only
	 * stores the limit.
	 */
	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
	}

	public void method_47404(class_2561 placeholder) {
		this.placeholder = placeholder;
	}

	public void method_1863(Consumer<String> listener) {
		this.listener = listener;
	}

	public void method_1888(boolean editable) {
		this.editable = editable;
	}

	public void method_1887(String suggestion) {
		this.suggestion = suggestion;
	}

	// Setting the text tells the listener, as typing does.
	public void method_1852(String text) {
		this.text = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
		this.listener.accept(this.text);
	}

	/** Types at the end of the text, while the field has the focus and can be edited. */
	public void type(String typed) {
		if(this.focused && this.editable) method_1852(this.text + typed);
	}

	@Override
	public void render(class_332 context) {
		String shown = this.text.isEmpty() && this.placeholder != null ? "placeholder " + this.placeholder.getString() : "[" + this.text + "]";
		context.line(this.x, this.y, "field " + shown + (this.suggestion.isEmpty() ? "" : " hint " + this.suggestion)
				+ (this.editable ? "" : " locked") + (this.focused ? " focused" : ""));
	}
}
