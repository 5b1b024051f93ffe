/*
 * Edits the shared client config in place: one rule at a time, picked by selectedRuleIndex, is
 * shown in the match field, mode cycler and replacement field, and each edit is saved to disk at
 * once. updateWidgetState copies the selected rule into the widgets and enables or disables them,
 * setting refreshing so the fields' change listeners ignore the values it pushes in. Rendering
 * adds fixed-position labels, a rule counter and the first six rules beneath the widgets. The
 * reset confirmation returns to this same instance, so the selection survives it.
 */
package com.example.client;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_410;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5676;
import net.minecraft.class_6599;
import net.minecraft.class_7919;

public class ChatGuardianScreen extends class_437 {
	private final class_437 parent;
	private class_342 matchField;
	private class_342 replacementField;
	private class_5676<Boolean> enabledButton;
	private class_5676<Boolean> showSenderNameButton;
	private class_5676<ChatFilterRule.Mode> modeButton;
	private class_4185 previousButton;
	private class_4185 nextButton;
	private class_4185 deleteButton;
	/**
	 * May be -1 or equal to the rule count when no rule exists; hasSelectedRule treats both as no
	 * selection.
	 */
	private int selectedRuleIndex;
	/**
	 * True only while updateWidgetState writes into the fields, so their listeners do not copy
	 * those values back into the rule and save.
	 */
	private boolean refreshing;

	public ChatGuardianScreen(class_437 parent) {
		super(class_2561.method_43471("screen.chatguardian.title"));
		this.parent = parent;
	}

	@Override
	protected void method_25426() {
		super.method_25426();

		// The panel is 310 wide around the center: two 150 toggles with a 10 gap, or three 98
		// buttons with 8 gaps (3 × 98 + 2 × 8 = 310).
		int centerX = this.field_22789 / 2;
		int panelLeft = centerX - 155;
		int top = 42;

		// Starts from the current config value and saves on every toggle.
		this.enabledButton = this.method_37063(class_5676.method_32614(ChatGuardianClient.getConfig().enabled)
				.method_32617(panelLeft, top, 150, 20, class_2561.method_43471("button.chatguardian.filter_system"), (button, value) -> {
					ChatGuardianClient.getConfig().enabled = value;
					ChatGuardianClient.saveConfig();
				}));

		this.showSenderNameButton = this.method_37063(class_5676.method_32614(ChatGuardianClient.getConfig().showSenderName)
				.method_32617(panelLeft + 160, top, 150, 20, class_2561.method_43471("button.chatguardian.show_sender"), (button, value) -> {
					ChatGuardianClient.getConfig().showSenderName = value;
					ChatGuardianClient.saveConfig();
				}));

		this.previousButton = this.method_37063(class_4185.method_46430(class_2561.method_43471("button.chatguardian.previous"), button -> changeRule(-1))
				.method_46434(panelLeft, top + 28, 98, 20).method_46431());

		this.nextButton = this.method_37063(class_4185.method_46430(class_2561.method_43471("button.chatguardian.next"), button -> changeRule(1))
				.method_46434(panelLeft + 106, top + 28, 98, 20).method_46431());

		this.deleteButton = this.method_37063(class_4185.method_46430(class_2561.method_43471("button.chatguardian.delete_rule"), button -> deleteCurrentRule())
				.method_46434(panelLeft + 212, top + 28, 98, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43471("button.chatguardian.new_rule"), button -> addRule())
				.method_46434(panelLeft, top + 56, 98, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43471("button.chatguardian.keybinds"), button -> {
			if(this.field_22787 != null) this.field_22787.method_1507(new class_6599(this, this.field_22787.field_1690));
		}).method_46434(panelLeft + 106, top + 56, 98, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43471("button.chatguardian.reset"), button -> openResetConfirmation())
				.method_46434(panelLeft + 212, top + 56, 98, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button -> method_25419())
				.method_46434(panelLeft, top + 80, 310, 20).method_46431());

		this.matchField = this.method_37063(new class_342(this.field_22793, panelLeft, top + 104, 310, 20, class_2561.method_43471("field.chatguardian.match")));
		this.matchField.method_1880(120);
		this.matchField.method_47404(class_2561.method_43471("field.chatguardian.match.placeholder"));
		// Each keystroke updates the selected rule and rewrites the config file, unless refreshing
		// or nothing is selected.
		this.matchField.method_1863(value -> {
			if(this.refreshing || !hasSelectedRule()) return;
			getSelectedRule().match = value;
			ChatGuardianClient.saveConfig();
		});

		// Cycles through every Mode starting at HIDE; the callback refreshes widgets so the
		// replacement field's hint follows the new mode.
		this.modeButton = this.method_37063(class_5676.<ChatFilterRule.Mode>method_32606(ChatFilterRule.Mode::asText, ChatFilterRule.Mode.HIDE)
				.method_32624(ChatFilterRule.Mode.values())
				.method_32618(mode -> mode == ChatFilterRule.Mode.HIDE
						? class_7919.method_47407(class_2561.method_43471("tooltip.chatguardian.mode.hide"))
						: class_7919.method_47407(class_2561.method_43471("tooltip.chatguardian.mode.replace")))
				.method_32617(panelLeft, top + 144, 310, 20, class_2561.method_43471("field.chatguardian.mode"), (button, value) -> {
					if(!hasSelectedRule()) return;
					getSelectedRule().mode = value;
					updateWidgetState();
					ChatGuardianClient.saveConfig();
				}));

		this.replacementField = this.method_37063(new class_342(this.field_22793, panelLeft, top + 184, 310, 20, class_2561.method_43471("field.chatguardian.replacement")));
		this.replacementField.method_1880(240);
		this.replacementField.method_47404(class_2561.method_43471("field.chatguardian.replacement.placeholder"));
		this.replacementField.method_1863(value -> {
			if(this.refreshing || !hasSelectedRule()) return;
			getSelectedRule().replacement = value;
			ChatGuardianClient.saveConfig();
		});

		// Clamps a stale index, e.g. 5 with three rules becomes 2; with no rules it becomes -1,
		// meaning no selection.
		if(this.selectedRuleIndex >= ChatGuardianClient.getConfig().rules.size()) {
			this.selectedRuleIndex = ChatGuardianClient.getConfig().rules.size() - 1;
		}

		// Must come after every widget is created, because updateWidgetState uses each of them.
		updateWidgetState();
		method_48265(this.matchField);
	}

	@Override
	public void method_25419() {
		if(this.field_22787 != null) this.field_22787.method_1507(this.parent);
	}

	@Override
	public boolean method_25421() {
		return false;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		// Filled first so the widgets and text drawn afterwards sit on top.
		context.method_25294(0, 0, this.field_22789, this.field_22790, 0xB0101720);
		super.method_25394(context, mouseX, mouseY, deltaTicks);

		int centerX = this.field_22789 / 2;
		int panelLeft = centerX - 155;

		context.method_27534(this.field_22793, this.field_22785, centerX, 15, 0xFFFFFFFF);
		// Label heights are absolute, not derived from top: with top = 42 the match field sits at
		// 146 and its label at 120, so moving top in init means moving these too.
		context.method_27535(this.field_22793, class_2561.method_43471("label.chatguardian.match"), panelLeft, 120, 0xFFE0E0E0);
		context.method_27535(this.field_22793, class_2561.method_43471("label.chatguardian.mode"), panelLeft, 160, 0xFFE0E0E0);
		context.method_27535(this.field_22793, class_2561.method_43471("label.chatguardian.replacement"), panelLeft, 200, 0xFFE0E0E0);
		context.method_27535(this.field_22793, class_2561.method_43469("label.chatguardian.keybind", ChatGuardianClient.getOpenMenuKey().method_16007()), panelLeft, 248, 0xFF9FD3FF);
		context.method_27535(this.field_22793, class_2561.method_43471("label.chatguardian.sender_hint"), panelLeft, 262, 0xFF9FD3FF);

		// Shows a 1-based position, e.g. index 0 of three rules reads as 1 of 3.
		class_2561 summary = hasSelectedRule()
				? class_2561.method_43469("label.chatguardian.rule_count", this.selectedRuleIndex + 1, ChatGuardianClient.getConfig().rules.size())
				: class_2561.method_43471("label.chatguardian.no_rules");
		context.method_27535(this.field_22793, summary, panelLeft, 286, 0xFFFFFFA0);

		context.method_27535(this.field_22793, class_2561.method_43471("label.chatguardian.partial_match"), panelLeft, 300, 0xFFB8C0CC);
		context.method_27535(this.field_22793, class_2561.method_43471("label.chatguardian.client_only"), panelLeft, 312, 0xFFB8C0CC);

		List<ChatFilterRule> rules = ChatGuardianClient.getConfig().rules;
		int listTop = 328;
		// Only the first six rules are listed, 12 pixels apart from y 328; the counter above still
		// gives the position of a later selected rule.
		int maxShown = Math.min(rules.size(), 6);
		for(int i = 0; i < maxShown; i++) {
			ChatFilterRule rule = rules.get(i);
			String prefix = i == this.selectedRuleIndex ? "> " : "  ";
			int color = i == this.selectedRuleIndex ? 0xFFFFFFFF : 0xFFA0AAB5;
			context.method_27535(this.field_22793, class_2561.method_43470(prefix).method_10852(rule.summaryText()), panelLeft, listTop + i * 12, color);
		}
	}

	private void addRule() {
		// A new rule has an empty match, so it matches nothing until edited; its mode is HIDE and
		// its replacement is preset to the translated default text.
		ChatFilterRule rule = new ChatFilterRule();
		rule.replacement = class_2561.method_43471("field.chatguardian.replacement.default").getString();
		ChatGuardianClient.getConfig().rules.add(rule);
		this.selectedRuleIndex = ChatGuardianClient.getConfig().rules.size() - 1;
		ChatGuardianClient.saveConfig();
		updateWidgetState();
	}

	private void deleteCurrentRule() {
		if(!hasSelectedRule()) return;
		// Removes by index; the selection stays put so the next rule moves into view, or steps
		// back when the last one went: deleting index 2 of three selects 1. An empty list leaves
		// 0, which counts as no selection.
		ChatGuardianClient.getConfig().rules.remove(this.selectedRuleIndex);
		if(ChatGuardianClient.getConfig().rules.isEmpty()) {
			this.selectedRuleIndex = 0;
		} else {
			this.selectedRuleIndex = Math.min(this.selectedRuleIndex, ChatGuardianClient.getConfig().rules.size() - 1);
		}
		ChatGuardianClient.saveConfig();
		updateWidgetState();
	}

	private void changeRule(int offset) {
		if(!hasSelectedRule()) return;
		int size = ChatGuardianClient.getConfig().rules.size();
		// floorMod wraps both ways: with four rules, index 0 minus 1 gives 3 and index 3 plus 1
		// gives 0. The selection is not stored in the config, so nothing is saved here.
		this.selectedRuleIndex = Math.floorMod(this.selectedRuleIndex + offset, size);
		updateWidgetState();
	}

	private void updateWidgetState() {
		// Must be cleared on both return paths below, or the text fields would stop saving edits.
		this.refreshing = true;
		boolean hasRule = hasSelectedRule();

		// Previous and next only make sense with more than one rule.
		this.previousButton.field_22763 = hasRule && ChatGuardianClient.getConfig().rules.size() > 1;
		this.nextButton.field_22763 = hasRule && ChatGuardianClient.getConfig().rules.size() > 1;
		this.deleteButton.field_22763 = hasRule;
		this.matchField.method_1888(hasRule);
		this.matchField.method_25365(hasRule);
		this.modeButton.field_22763 = hasRule;
		this.replacementField.method_1888(hasRule);
		// The match field gets a hint only when no rule exists.
		this.matchField.method_1887(hasRule ? "" : class_2561.method_43471("field.chatguardian.match.suggestion_no_rules").getString());

		// Clears the widgets and resets the mode so values from a deleted or cleared rule do not
		// stay on screen.
		if(!hasRule) {
			this.matchField.method_1852("");
			this.replacementField.method_1852("");
			this.modeButton.method_32605(ChatFilterRule.Mode.HIDE);
			this.replacementField.method_1887("");
			this.refreshing = false;
			return;
		}

		ChatFilterRule rule = getSelectedRule();
		this.matchField.method_1852(rule.match);
		this.modeButton.method_32605(rule.mode);
		this.replacementField.method_1852(rule.replacement);
		// The hint appears unless the mode is REPLACE, since HIDE rules never use the replacement
		// text.
		this.replacementField.method_1887(rule.mode == ChatFilterRule.Mode.REPLACE ? "" : class_2561.method_43471("field.chatguardian.replacement.suggestion_hidden").getString());
		this.refreshing = false;
	}

	private boolean hasSelectedRule() {
		// Covers both the -1 left by the clamp in init and the 0 left on an empty list.
		return this.selectedRuleIndex >= 0 && this.selectedRuleIndex < ChatGuardianClient.getConfig().rules.size();
	}

	private ChatFilterRule getSelectedRule() {
		// Callers check hasSelectedRule first; an out-of-range index would make get throw.
		return ChatGuardianClient.getConfig().rules.get(this.selectedRuleIndex);
	}

	private void openResetConfirmation() {
		if(this.field_22787 == null) return;

		// Either answer returns to this same screen, so a cancelled reset keeps the current
		// selection.
		this.field_22787.method_1507(new class_410(confirmed -> {
			if(confirmed) {
				resetRules();
			}
			if(this.field_22787 != null) this.field_22787.method_1507(this);
		}, class_2561.method_43471("confirm.chatguardian.reset.title"), class_2561.method_43471("confirm.chatguardian.reset.message")));
	}

	private void resetRules() {
		// Clears the existing list in place and leaves the enabled and sender-name settings as
		// they are.
		ChatGuardianClient.getConfig().rules.clear();
		this.selectedRuleIndex = 0;
		ChatGuardianClient.saveConfig();
		updateWidgetState();
	}
}
