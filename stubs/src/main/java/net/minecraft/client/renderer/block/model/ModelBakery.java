// Stand-in for Minecraft 1.12.2 (not the game): only what the oneblock mod uses.
package net.minecraft.client.renderer.block.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/** Records the item variants registered (no models exist in the stand-in). */
public class ModelBakery {
    public static final Map<Item, List<ResourceLocation>> itemVariants = new HashMap<Item, List<ResourceLocation>>();

    public static void registerItemVariants(Item item, ResourceLocation... names) {
        List<ResourceLocation> list = itemVariants.get(item);
        if (list == null) {
            itemVariants.put(item, list = new ArrayList<ResourceLocation>());
        }
        list.addAll(Arrays.asList(names));
    }
}
