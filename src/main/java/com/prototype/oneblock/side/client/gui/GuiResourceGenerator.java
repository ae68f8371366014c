/*
 * Runs the client screen for a resource generator tile over a ContainerResourceGenerator. Init
 * adds a help button linked to a recipe category chosen by the generator's tier, but only when
 * that integration is available. The background pass draws the texture, and the foreground pass
 * draws the two titles and a progress bar scaled by the tile's client-side maximum.
 */
package com.prototype.oneblock.side.client.gui;

import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGenerator;
import com.prototype.oneblock.common.container.ContainerResourceGenerator;
import com.prototype.oneblock.side.client.GuiJeiHandler;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public final class GuiResourceGenerator extends GuiContainer
{
    private static final ResourceLocation GENERATOR_GUI_TEXTURES = new ResourceLocation("oneblock", "textures/gui/container/resourcegenerator.png");
    private final EntityPlayer player;
    private final TileEntityResourceGenerator tile;

    public GuiResourceGenerator(EntityPlayer player, TileEntityResourceGenerator tile)
    {
        super(new ContainerResourceGenerator(player, tile));
        this.player = player;
        this.tile = tile;
        // Height 171 is set before init so the screen is centred on it.
        field_147000_g = 171;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        if (GuiJeiHandler.isAvailable()) {
            int tier;
            switch (tile.getType()) {
                case RESOURCE_GENERATOR_TIER_1: tier = 0; break;
                case RESOURCE_GENERATOR_TIER_2: tier = 1; break;
                case RESOURCE_GENERATOR_TIER_3: tier = 2; break;
                case RESOURCE_GENERATOR_TIER_4: tier = 3; break;
                case RESOURCE_GENERATOR_TIER_5: tier = 4; break;
                // Any type outside the five tiers maps to -1, which selects the general blocks
                // category.
                default: tier = -1;
            }
            String category = tier == -1 ? "oneblock:jei_category_oneblock_blocks" : "oneblock:jei_category_oneblock_tiered_" + tier;
            this.func_189646_b(new GuiJeiHandler.JeiCategoryButton(category, this.field_147003_i + 150, this.field_147009_r + 3, 13, 13, "?"));
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        func_191948_b(mouseX, mouseY);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        field_146297_k.func_110434_K().func_110577_a(GENERATOR_GUI_TEXTURES);
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);    
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        String tileName = this.tile.func_145748_c_().func_150260_c();
        field_146289_q.func_78276_b(tileName, 8, 6, 0x404040);
        // The inventory title sits at height - 96 + 3 = 78.
        field_146289_q.func_78276_b(player.field_71071_by.func_145748_c_().func_150260_c(), 8, field_147000_g - 96 + 3, 0x404040);

        // Skips progress 0 and 1 and avoids division by zero. For example, progress 50 of 100
        // fills 50*122/100 = 61 px.
        if (tile.getProgress() > 1 && tile.getClientMaxProgress() > 0) {
            // Text drawing changes the current colour, so it is reset to white before the texture
            // is drawn.
            GlStateManager.func_179131_c(1f, 1f, 1f, 1.0F);
            field_146297_k.func_110434_K().func_110577_a(GENERATOR_GUI_TEXTURES);
            func_73729_b(27, 74, 0, 171, tile.getProgress() * 122 / tile.getClientMaxProgress(), 5);
        }
    }
}
