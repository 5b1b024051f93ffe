// Stand-in for the game's yes/no confirmation screen: it shows its title and message and reports
// the answer; Escape answers no.
package net.minecraft;

import java.util.function.Consumer;

public class class_410 extends class_437 {
	private final Consumer<Boolean> callback;
	private final class_2561 message;

	public class_410(Consumer<Boolean> callback, class_2561 title, class_2561 message) {
		super(title);
		this.callback = callback;
		this.message = message;
	}

	@Override
	protected void method_25426() {
		method_37063(class_4185.method_46430(class_2561.method_43471("gui.yes"), button -> this.callback.accept(true))
				.method_46434(this.field_22789 / 2 - 155, this.field_22790 / 6 + 96, 150, 20).method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43471("gui.no"), button -> this.callback.accept(false))
				.method_46434(this.field_22789 / 2 + 5, this.field_22790 / 6 + 96, 150, 20).method_46431());
	}

	@Override
	public void method_25419() {
		this.callback.accept(false);
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		super.method_25394(context, mouseX, mouseY, deltaTicks);
		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 70, 0xFFFFFFFF);
		context.method_27534(this.field_22793, this.message, this.field_22789 / 2, 90, 0xFFFFFFFF);
	}
}
