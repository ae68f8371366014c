// Stand-in for Forge/FML 1.12.2 (not Forge): only what the oneblock mod uses.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

/** Records the item models asked for (no models exist in the stand-in). */
public class ModelLoader extends ModelBakery {
    public static final Map<Item, Map<Integer, ModelResourceLocation>> customModels = new HashMap<Item, Map<Integer, ModelResourceLocation>>();
    public static final Map<Item, ItemMeshDefinition> meshDefinitions = new HashMap<Item, ItemMeshDefinition>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        Map<Integer, ModelResourceLocation> byMeta = customModels.get(item);
        if (byMeta == null) {
            customModels.put(item, byMeta = new HashMap<Integer, ModelResourceLocation>());
        }
        byMeta.put(metadata, model);
    }

    public static void setCustomMeshDefinition(Item item, ItemMeshDefinition meshDefinition) {
        meshDefinitions.put(item, meshDefinition);
    }
}
