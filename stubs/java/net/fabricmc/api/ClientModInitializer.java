// Stand-in for Fabric Loader's entrypoint for code that runs on the client.
package net.fabricmc.api;

public interface ClientModInitializer {
	void onInitializeClient();
}
