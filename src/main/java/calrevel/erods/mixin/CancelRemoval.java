package calrevel.erods.mixin;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.ints.IntIterator;

import net.minecraft.class_1297;
import net.minecraft.class_2716;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class CancelRemoval {
    @Shadow private class_638 field_3699;
    // Entity ids whose removal was held back while the local player was dead
    @Unique
    private final Int2ObjectMap<class_1297> erods$removalevent = new Int2ObjectOpenHashMap<>();
    @Unique
    private boolean erods$deadordying = false;

    @Inject(method = "handleRemoveEntities", at = @At("HEAD"), cancellable = true)
    private void erods$keeprendering(class_2716 crep, CallbackInfo ci){
        class_746 lp = class_310.method_1551().field_1724;
        // With no local player, the removal is left to run unchanged.
        if(lp == null){
            return;
        }
        // While method_29504 is true, the ids are stored and the packet is cancelled, so those
        // entities stay in field_3699; repeated ids collapse in the map.
        if(lp.method_29504()){
            crep.method_36548().forEach(id -> erods$removalevent.put(id, this.field_3699.method_8469(id)));
            ci.cancel();
        }
    }

    @Inject(method = "tick", at=@At("HEAD"))
    private void erods$cleanup(CallbackInfo ci){
        class_746 lp = class_310.method_1551().field_1724;
        if(lp == null){
            return;
        }
        boolean dead = lp.method_29504();
        // Once the player is alive again, apply the removals that were deferred
        if(erods$deadordying && !dead && !erods$removalevent.isEmpty()){
            IntIterator iterator = erods$removalevent.keySet().iterator();
            while(iterator.hasNext()){
                int id = iterator.next();
                class_1297 e = this.field_3699.method_8469(id);
                // Ids no longer in field_3699 are skipped, but clear still drops every stored id.
                if(e != null && e == erods$removalevent.get(id)){
                    this.field_3699.method_2945(id, class_1297.class_5529.field_26999);
                }
            }
            erods$removalevent.clear();
        }
        // Recorded after the flush, so it runs once per change from true to false.
        erods$deadordying = dead;

    }
}
