// Stand-in for Fabric Loader's entrypoint for code that runs on every side.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
