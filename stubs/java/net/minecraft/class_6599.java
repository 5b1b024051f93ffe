// Stand-in for the game's key binds screen: it lists the registered bindings under their
// categories and returns to its parent.
package net.minecraft;

public class class_6599 extends class_437 {
	private final class_437 parent;
	private final class_315 options;

	public class_6599(class_437 parent, class_315 options) {
		super(class_2561.method_43471("controls.keybinds.title"));
		this.parent = parent;
		this.options = options;
	}

	@Override
	protected void method_25426() {
		// Only Done is added here; the game's key binds screen also has a rebind button for each
		// binding and a button to reset all.
		method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> method_25419())
				.method_46434(this.field_22789 / 2 - 100, this.field_22790 - 29, 200, 20).method_46431());
	}

	@Override
	public void method_25419() {
		this.field_22787.method_1507(this.parent);
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		super.method_25394(context, mouseX, mouseY, deltaTicks);
		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 8, 0xFFFFFFFF);
		int y = 20;
		class_304.class_11900 category = null;
		for(class_304 key : this.options.keys) {
			if(!key.category.equals(category)) {
				category = key.category;
				class_2561 name = class_2561.method_43471("key.category." + category.id().namespace() + "." + category.id().path());
				context.method_27534(this.field_22793, name, this.field_22789 / 2, y += 20, 0xFFFFFFFF);
			}
			class_2561 line = class_2561.method_43471(key.translationKey).method_10852(class_2561.method_43470(": ")).method_10852(key.method_16007());
			context.method_27535(this.field_22793, line, this.field_22789 / 2 - 150, y += 20, 0xFFFFFFFF);
		}
	}
}
