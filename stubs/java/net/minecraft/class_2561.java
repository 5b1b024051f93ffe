// Stand-in for the game's text: a literal or a translated key with arguments, and the texts
// appended to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2561 {
	/** Every loaded lang file's entries; the launcher fills it. */
	public static final Map<String, String> LANG = new HashMap<>();
	private final String content;
	private final Object[] args;
	private final List<class_2561> siblings = new ArrayList<>();

	private class_2561(String content, Object[] args) {
		this.content = content;
		this.args = args;
	}

	public static class_2561 method_43473() {
		return method_43470("");
	}

	public static class_2561 method_43470(String text) {
		return new class_2561(text, null);
	}

	public static class_2561 method_43471(String key) {
		return method_43469(key);
	}

	public static class_2561 method_43469(String key, Object... args) {
		return new class_2561(key, args);
	}

	public class_2561 method_10852(class_2561 sibling) {
		this.siblings.add(sibling);
		return this;
	}

	// A key that no lang file holds shows as itself; arguments that are texts are resolved too.
	public String getString() {
		StringBuilder builder = new StringBuilder(this.args == null ? this.content
				: String.format(LANG.getOrDefault(this.content, this.content), Arrays.stream(this.args).map(arg -> arg instanceof class_2561 text ? text.getString() : arg).toArray()));
		for(class_2561 sibling : this.siblings) builder.append(sibling.getString());
		return builder.toString();
	}
}
