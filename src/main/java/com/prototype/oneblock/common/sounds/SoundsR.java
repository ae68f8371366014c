/*
 * Creates the mod's sound events in the oneblock namespace and registers all of them with Forge's
 * SoundEvent registry when the register event fires.
 */
package com.prototype.oneblock.common.sounds;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber(modid = "oneblock")
public class SoundsR {
    /**
     * This must stay above the sound fields: static initialisers run in source order, and
     * makeSoundEvent adds each new event to this set.
     */
    public static final Set<SoundEvent> ALL_SOUNDS = new HashSet<>();

    public static final SoundEvent t6UpgradeDrop = makeSoundEvent("t6_upgrade_drop");
    public static final SoundEvent t6UpgradeDropUnique = makeSoundEvent("t6_upgrade_drop.unique");


    private static SoundEvent makeSoundEvent(String name) {
        ResourceLocation loc = new ResourceLocation("oneblock", name);
        // The registry name is the same location the event was created with.
        SoundEvent soundEvent = new SoundEvent(loc).setRegistryName(loc);
        ALL_SOUNDS.add(soundEvent);
        return soundEvent;
    }

    @SubscribeEvent
    public static void registerSounds(RegistryEvent.Register<SoundEvent> evt) {
        IForgeRegistry<SoundEvent> r = evt.getRegistry();
        // Registers every event made by makeSoundEvent in a single call.
        r.registerAll(ALL_SOUNDS.toArray(new SoundEvent[0]));
    }
}
