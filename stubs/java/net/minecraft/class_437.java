// Stand-in for the game's screen: its title, size and widgets, laid out anew each time it is set.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
	public final List<class_339> widgets = new ArrayList<>();
	protected final class_2561 field_22785;
	protected final class_327 field_22793 = new class_327();
	protected class_310 field_22787;
	protected int field_22789;
	protected int field_22790;

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	public void init(class_310 client, int width, int height) {
		this.field_22787 = client;
		this.field_22789 = width;
		this.field_22790 = height;
		this.widgets.clear();
		method_25426();
	}

	protected void method_25426() {
	}

	protected <T extends class_339> T method_37063(T widget) {
		this.widgets.add(widget);
		return widget;
	}

	protected void method_48265(class_339 widget) {
		// Only the widget's flag is set here; the game's screen also makes the widget its focused
		// child.
		widget.method_25365(true);
	}

	public void method_25419() {
		this.field_22787.method_1507(null);
	}

	public boolean method_25421() {
		return true;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		for(class_339 widget : this.widgets) widget.render(context);
	}
}
