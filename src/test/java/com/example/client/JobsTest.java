/*
 * Drives the mod end to end through Main: startGame boots the game once and resets the settings in
 * memory before every test. Each test then feeds actions to Main.act and checks one of three
 * things: the printed screen text, the screen open on the client singleton, or what
 * ChatGuardianConfig.load reads back from FILE. Actions include key, click, type, esc, chat and
 * game. The rule helper appends rules to the live config, so tests build state through it before
 * opening the menu. The client and the config outlive each test, so every test relies on startGame
 * resetting them first.
 */
package com.example.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_6599;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each job of the mod, driven through the stand-in launcher as a player would.
 */
class JobsTest {
	/**
	 * Resolves to config/chatdesigner.json under the working directory, since getConfigDir gives
	 * the relative path config; tests delete or overwrite it to check saving and loading.
	 */
	static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("chatdesigner.json");
	private final class_310 client = class_310.method_1551();

	// The game starts once; each test then begins in play with the default settings.
	@BeforeEach
	void startGame() throws Exception {
		// The open-menu key is null until the mod's client entrypoint has run, so Main.start runs
		// only before the first test; a second start would run every entrypoint again.
		if(ChatGuardianClient.getOpenMenuKey() == null) Main.start();
		// Clears any screen left by the last test, so each action starts from play.
		class_310.method_1551().method_1507(null);
		// Only the in-memory settings are reset; FILE keeps whatever the last test saved.
		ChatGuardianConfig config = ChatGuardianClient.getConfig();
		config.enabled = true;
		config.showSenderName = true;
		config.rules.clear();
	}

	/**
	 * Adds the rule without saving and returns it; rules keep the order they were added in, which
	 * first-match checks depend on.
	 */
	static ChatFilterRule rule(String match, ChatFilterRule.Mode mode, String replacement) {
		ChatFilterRule rule = new ChatFilterRule();
		rule.match = match;
		rule.mode = mode;
		rule.replacement = replacement;
		ChatGuardianClient.getConfig().rules.add(rule);
		return rule;
	}

	@Test
	void startRegistersTheOpenMenuKeyInTheModsCategory() {
		assertTrue(this.client.field_1690.keys.contains(ChatGuardianClient.getOpenMenuKey()));
		// The category id's namespace must be chatdesigner and must not be chatguardian.
		assertEquals("chatdesigner", ChatGuardianClient.getOpenMenuKey().category.id().namespace());
	}

	@Test
	void everyQueuedPressOpensTheScreenOverTheOneOpen() {
		// One press is queued here and a second through key Y, and the tick after act must take
		// both, leaving none. Each press opens a new screen over the one open, so Escape returns
		// to the first screen, a different ChatGuardianScreen, and a second Escape returns to
		// play.
		ChatGuardianClient.getOpenMenuKey().press();
		Main.act("key Y");
		assertFalse(ChatGuardianClient.getOpenMenuKey().method_1436());
		class_437 second = this.client.field_1755;
		Main.act("esc");
		assertInstanceOf(ChatGuardianScreen.class, this.client.field_1755);
		assertNotSame(second, this.client.field_1755);
		Main.act("esc");
		assertNull(this.client.field_1755);
	}

	@Test
	void theScreenShowsItsTextsAndTheFirstSixRules() {
		String empty = Main.act("key Y");
		// With no rules, the screen shows a centred title, a no-rules line, the bound key read
		// back as Y, and a locked field with a hint.
		assertTrue(empty.contains("centred Chat Designer") && empty.contains("No rules") && empty.contains("Open this menu with Y") && empty.contains("hint Add a rule first locked"));
		// A blank match and an empty replacement both show as (empty).
		rule("  ", ChatFilterRule.Mode.REPLACE, "");
		// r2 to r7 make seven rules in all, one more than the list shows.
		for(int i = 2; i <= 7; i++) rule("r" + i, ChatFilterRule.Mode.HIDE, "");
		// Closing and reopening builds the screen afresh with the seven rules; the output of both
		// actions is joined.
		String shown = Main.act("esc") + Main.act("key Y");
		// The first rule is selected, marked with >, and r6, the sixth rule, is the last one
		// listed.
		assertTrue(shown.contains("Rule 1 of 7") && shown.contains("> Replace \"(empty)\" with \"(empty)\"") && shown.contains("  Hide \"r6\""));
		assertFalse(shown.contains("r7") || empty.contains("chatguardian") || shown.contains("chatguardian"));
	}

	@Test
	void togglesSaveAtOnce() {
		Main.act("key Y");
		Main.act("click Filter");
		Main.act("click Show sender");
		// Nothing here calls saveConfig, so each toggle click must write FILE itself for load to
		// see both values off.
		ChatGuardianConfig saved = ChatGuardianConfig.load();
		assertFalse(saved.enabled || saved.showSenderName);
	}

	@Test
	void aNewRuleIsSelectedAndEveryEditSavesAtOnce() {
		Main.act("key Y");
		// New rule selects the new rule, whose replacement field starts with the text [filtered]
		// and shows a hint while the mode is Hide.
		assertTrue(Main.act("click New rule").contains("field [[filtered]] hint Only used in Replace mode"));
		Main.act("type Spam");
		// Mode cycles from Hide to Replace. Its tooltip prints because Mode was the last widget
		// clicked, and the replacement hint is gone.
		String replacing = Main.act("click Mode");
		assertTrue(replacing.contains("tooltip Matching messages show the replacement instead.") && !replacing.contains("hint Only used"));
		// Clicking the field focuses it, so typing appends to the existing text, giving
		// [filtered]!.
		Main.act("click Replacement");
		Main.act("type !");
		ChatFilterRule saved = ChatGuardianConfig.load().rules.get(0);
		assertEquals(List.of("Spam", ChatFilterRule.Mode.REPLACE, "[filtered]!"), List.of(saved.match, saved.mode, saved.replacement));
	}

	@Test
	void previousAndNextWrapAndDeleteKeepsTheSelectionInRange() {
		Main.act("key Y");
		// With one rule, Next is inactive, and click skips inactive widgets.
		assertTrue(Main.act("click New rule").contains("[Next] inactive"));
		Main.act("click New rule");
		Main.act("click New rule");
		// The third New rule leaves rule 3 of 3 selected; Next wraps to 1 and Previous wraps back
		// to 3.
		assertTrue(Main.act("click Next").contains("Rule 1 of 3"));
		assertTrue(Main.act("click Previous").contains("Rule 3 of 3"));
		// Deleting the last rule moves the selection to the new last rule, 2 of 2.
		assertTrue(Main.act("click Delete").contains("Rule 2 of 2"));
	}

	@Test
	void refreshingTheFieldsWritesNothingBack() throws Exception {
		rule("a", ChatFilterRule.Mode.HIDE, "");
		rule("b", ChatFilterRule.Mode.HIDE, "");
		Main.act("key Y");
		// The file is removed after the screen opens. Moving to another rule sets the fields by
		// code, and a field's setter also calls its change listener, so a missing file shows that
		// those calls save nothing.
		Files.deleteIfExists(FILE);
		Main.act("click Next");
		assertFalse(Files.exists(FILE));
	}

	@Test
	void resetAsksThenClearsOnlyTheRules() {
		Main.act("key Y");
		class_437 settings = this.client.field_1755;
		Main.act("click New rule");
		Main.act("click Filter");
		Main.act("click Reset");
		// Reset asks for confirmation. No keeps the rule, and both answers return to the same
		// settings screen object.
		Main.act("click No");
		assertSame(settings, this.client.field_1755);
		assertEquals(1, ChatGuardianClient.getConfig().rules.size());
		Main.act("click Reset");
		Main.act("click Yes");
		assertSame(settings, this.client.field_1755);
		ChatGuardianConfig saved = ChatGuardianConfig.load();
		// Yes clears the rules only: Filter stays off as toggled, and Show sender keeps its
		// default.
		assertTrue(saved.rules.isEmpty() && !saved.enabled && saved.showSenderName);
	}

	@Test
	void keybindsListTheBindingAndReturn() {
		Main.act("key Y");
		class_437 settings = this.client.field_1755;
		String shown = Main.act("click Keybinds");
		// The category heading comes from the key.category.chatdesigner lang entry, and the
		// binding line reads its name and key Y.
		assertTrue(shown.contains("centred Key Binds") && shown.contains("centred Chat Designer") && shown.contains("Open Chat Designer: Y"));
		Main.act("click Done");
		assertSame(settings, this.client.field_1755);
	}

	@Test
	void doneReturnsToTheScreenThatWasOpen() {
		// Any screen open before the menu must come back on Done, so openMenu is expected to
		// remember it.
		class_437 before = new class_6599(null, this.client.field_1690);
		this.client.method_1507(before);
		ChatGuardianClient.openMenu(this.client);
		Main.act("click Done");
		assertSame(before, this.client.field_1755);
	}

	@Test
	void settingsAreKeptAndBadFilesGiveDefaults() throws Exception {
		Files.deleteIfExists(FILE);
		// deleteIfExists on the folder throws while the folder holds files, so the file goes
		// first; load must then give defaults even with no folder.
		Files.deleteIfExists(FILE.getParent());
		assertTrue(ChatGuardianConfig.load().enabled);
		ChatGuardianClient.getConfig().enabled = false;
		rule("x", ChatFilterRule.Mode.REPLACE, "y");
		// saveConfig must create the folder again, since the load that follows reads the saved
		// values back.
		ChatGuardianClient.saveConfig();
		ChatGuardianConfig saved = ChatGuardianConfig.load();
		assertEquals(List.of(false, "x", ChatFilterRule.Mode.REPLACE, "y"), List.of(saved.enabled, saved.rules.get(0).match, saved.rules.get(0).mode, saved.rules.get(0).replacement));
		// An empty file and malformed JSON each give defaults, seen as enabled being true.
		for(String broken : new String[]{"", "{broken"}) {
			Files.writeString(FILE, broken);
			assertTrue(ChatGuardianConfig.load().enabled);
		}
		// A rule object with no fields must load with empty strings and Hide, not nulls.
		Files.writeString(FILE, "{\"rules\": [{}]}");
		ChatFilterRule filled = ChatGuardianConfig.load().rules.get(0);
		assertEquals(List.of("", ChatFilterRule.Mode.HIDE, ""), List.of(filled.match, filled.mode, filled.replacement));
	}

	@Test
	void incomingMessagesAreHiddenReplacedOrShown() {
		rule("spam", ChatFilterRule.Mode.HIDE, "");
		rule("buy", ChatFilterRule.Mode.REPLACE, "[ad]");
		// chat holds every line the chat HUD received, so only lines added after before count.
		List<String> chat = this.client.field_1705.method_1743().messages;
		int before = chat.size();
		Main.act("chat <Steve> spam here");
		Main.act("chat <Steve> buy now");
		Main.act("game Server: buy now");
		Main.act("chat <Alex> hello");
		// A game message with overlay true is allowed even when it matches spam, and adds nothing
		// to chat.
		assertTrue(ClientReceiveMessageEvents.ALLOW_GAME.invoker().allowReceiveGameMessage(class_2561.method_43470("spam"), true));
		// Each replaced message appears once, so the listener must show the replacement and block
		// the original. Sender prefixes are kept, the spam line adds nothing, and hello passes
		// unchanged.
		assertEquals(List.of("<Steve> [ad]", "Server: [ad]", "<Alex> hello"), chat.subList(before, chat.size()));
	}
}
