// Stand-in for the game's draw context: it records each drawn text and widget as a line with its
// position instead of pixels. As in the game, text colours are ARGB and text with alpha 0 is not drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final List<String> lines = new ArrayList<>();

	// A fill has nothing to show as text.
	public void method_25294(int x1, int y1, int x2, int y2, int color) {
	}

	public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
		if(color >>> 24 == 0) return;
		line(centerX, y, "centred " + text.getString());
	}

	public void method_27535(class_327 font, class_2561 text, int x, int y, int color) {
		if(color >>> 24 == 0) return;
		line(x, y, text.getString());
	}

	public void line(int x, int y, String text) {
		this.lines.add(x + "," + y + " " + text);
	}
}
