/*
 * Drives the CancelRemoval mixin without a mod loader. Its @Inject handlers are called by
 * reflection, and its shadowed world field is pointed at a stub world. The stub network handler
 * runs only when the handler left the callback uncancelled. The main test expects removals that
 * arrive while the player is dead to wait for a tick when the player is alive.
 */
package calrevel.erods;

import static org.junit.Assert.*;

import calrevel.erods.mixin.CancelRemoval;
import it.unimi.dsi.fastutil.ints.IntList;
import java.lang.reflect.*;
import net.minecraft.*;
import org.junit.Test;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class CancelRemovalTest {
    final class_638 world = new class_638();
    final CancelRemoval mixin = new CancelRemoval();

    /** Plays the loader: runs the injections. */
    void inject(String method, Object... args) throws Exception {
        for (Method m : CancelRemoval.class.getDeclaredMethods()) {
            // Every non-synthetic declared method must carry @Inject, or this throws; each one
            // targeting the name gets the same arguments.
            if (!m.isSynthetic() && m.getAnnotation(Inject.class).method()[0].equals(method)) {
                m.setAccessible(true);
                m.invoke(mixin, args);
            }
        }
    }

    void remove(int... ids) throws Exception {
        class_2716 packet = new class_2716(IntList.of(ids));
        CallbackInfo ci = new CallbackInfo("", true);
        inject("handleRemoveEntities", packet, ci);
        // A cancelled callback skips the handler body, so the removal is left to the mixin.
        if (!ci.isCancelled()) new class_634(world).handleRemoveEntities(packet);
    }

    void tick() throws Exception {
        inject("tick", new CallbackInfo("", false));
    }

    @Test
    public void registeredWithTheLoader() throws Exception {
        String mod = new String(getClass().getResourceAsStream("/fabric.mod.json").readAllBytes());
        assertTrue(mod.contains(EntitiesRenderonDeathScreen.class.getName()) && mod.contains("erods.mixins.json"));
        assertTrue(new String(getClass().getResourceAsStream("/erods.mixins.json").readAllBytes()).contains("CancelRemoval"));
    }

    @Test
    public void removalsWaitWhilePlayerIsDead() throws Exception {
        // No loader merges the mixin here, so its shadow field is filled by hand.
        Field shadow = CancelRemoval.class.getDeclaredField("field_3699");
        shadow.setAccessible(true);
        shadow.set(mixin, world);
        class_746 player = class_310.method_1551().field_1724 = new class_746();
        for (int id = 1; id <= 3; id++) world.entities.put(id, new class_1297());
        remove(3);
        player.dead = true;
        remove(1, 2, 2);
        world.entities.put(2, new class_1297()); // spawned again
        tick();
        // Entity 3 went while the player was alive; 1 and 2 are still held.
        assertEquals(2, world.entities.size());
        player.dead = false;
        tick();
        // Alive again, the held removal of 1 applies while the respawned 2 stays.
        assertEquals(java.util.Set.of(2), world.entities.keySet());
    }
}
