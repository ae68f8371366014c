// Stand-in for Forge/FML 1.12.2 (not Forge): only what the oneblock mod uses.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader extends ModelBakery {
    /**
     * This and the next method ignore their arguments, unlike Forge, which records the item's
     * model.
     */
    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
    }

    public static void setCustomMeshDefinition(Item item, ItemMeshDefinition meshDefinition) {
    }
}
