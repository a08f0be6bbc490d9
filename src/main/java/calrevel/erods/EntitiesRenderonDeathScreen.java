/*
 * Client-side Fabric initializer whose startup hook performs no work.
 */
package calrevel.erods;

import net.fabricmc.api.ClientModInitializer;

public class EntitiesRenderonDeathScreen implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}
