/*
 * Client-side proxy that adds rendering and GUI hooks on top of the shared Proxy setup. In
 * pre-init it runs the common setup, initializes GeckoLib, subscribes itself and a JEI client
 * handler to the Forge event bus, and binds the portal controller renderer. Subscribing itself is
 * what lets onTextureStitch add the portal animation sprite to the block atlas, where
 * PortalRenderer later looks it up. getClientGuiElement turns a GUI id and block position into a
 * screen for the matching tile entity, and postInit registers a renderer for EntityStaticItem.
 */
package com.prototype.oneblock.side.client.proxy;

import com.prototype.oneblock.common.block.portal.PortalControllerTileEntity;
import com.prototype.oneblock.common.block.tile.TileCursedCrafter;
import com.prototype.oneblock.common.block.tile.TileCursedUpgradeAssembler;
import com.prototype.oneblock.common.block.tile.TileHinekoraLock;
import com.prototype.oneblock.common.block.tile.TileOneBooster;
import com.prototype.oneblock.common.block.tile.TileOneDrill;
import com.prototype.oneblock.common.block.tile.generators.levels.TileEntityIslandLevelGenerator;
import com.prototype.oneblock.common.block.tile.generators.resources.TileEntityResourceGenerator;
import com.prototype.oneblock.common.entity.EntityStaticItem;
import com.prototype.oneblock.common.proxy.Proxy;
import com.prototype.oneblock.side.client.JeiClientEventHandler;
import com.prototype.oneblock.side.client.gui.GuiCursedCrafter;
import com.prototype.oneblock.side.client.gui.GuiCursedUpgradeAssembler;
import com.prototype.oneblock.side.client.gui.GuiHinekoraLock;
import com.prototype.oneblock.side.client.gui.GuiIslandLevelGenerator;
import com.prototype.oneblock.side.client.gui.GuiOneBooster;
import com.prototype.oneblock.side.client.gui.GuiOneDrill;
import com.prototype.oneblock.side.client.gui.GuiResourceGenerator;
import com.prototype.oneblock.side.client.render.portal.PortalRenderer;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderEntityItem;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import software.bernie.geckolib3.GeckoLib;

@SideOnly(Side.CLIENT)
public final class ClientProxy extends Proxy {

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // Runs the shared setup before any client-only registration.
        super.preInit(event);

        // GeckoLib is initialized before PortalRenderer, a GeckoLib renderer, is created below.
        GeckoLib.initialize();

        // Without this registration onTextureStitch would never fire, so the portal_ani sprite
        // would be missing from the atlas.
        MinecraftForge.EVENT_BUS.register(this);

        MinecraftForge.EVENT_BUS.register(new JeiClientEventHandler());
        // Every PortalControllerTileEntity is drawn by PortalRenderer, which does a frame pass and
        // a surface pass.
        ClientRegistry.bindTileEntitySpecialRenderer(PortalControllerTileEntity.class, new PortalRenderer());
    }

    /**
     * Before the atlas is stitched, adds the oneblock:block/portal_ani sprite to it, so
     * PortalRenderer.getAtlasSprite can find it by that name.
     */
    @SubscribeEvent
    public void onTextureStitch(TextureStitchEvent.Pre event) {
        final TextureMap map = event.getMap();
        map.func_174942_a(new ResourceLocation("oneblock", "block/portal_ani"));
    }

    /**
     * Each branch reads the tile at (x, y, z) and checks its type and that it is not invalidated,
     * then returns that tile's screen. An unmatched id, an empty position, a tile of the wrong
     * type or an invalidated tile falls through to null, and then no GUI opens.
     */
    @Override
    @Nullable
    public Object getClientGuiElement(final int ID, final EntityPlayer player, final World world,
                                      final int x, final int y, final int z) {
        if (ID == RESOURCE_GENERATOR_GUI_ID) {
            final TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
            if ((tileEntity instanceof TileEntityResourceGenerator && !tileEntity.func_145837_r())) {
                return (new GuiResourceGenerator(player, (TileEntityResourceGenerator) tileEntity));
            }
        }

        if (ID == ISLAND_LEVEL_GENERATOR_GUI_ID) {
            final TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
            if ((tileEntity instanceof TileEntityIslandLevelGenerator && !tileEntity.func_145837_r())) {
                return (new GuiIslandLevelGenerator(player, (TileEntityIslandLevelGenerator) tileEntity));
            }
        }

        // Both basic drill ids open the same screen. The boolean is true only for the NO_OFFWORLD
        // id, so ONE_DRILL_GUI_ID_NO_OFFWORLD gives (true, 72) and ONE_DRILL_GUI_ID gives (false,
        // 72).
        if (ID == ONE_DRILL_GUI_ID || ID == ONE_DRILL_GUI_ID_NO_OFFWORLD) {
            final TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
            if ((tileEntity instanceof TileOneDrill && !tileEntity.func_145837_r())) {
                return (new GuiOneDrill(player, (TileOneDrill) tileEntity, ID == ONE_DRILL_GUI_ID_NO_OFFWORLD, 72));
            }
        }

        // Same as the drill branch above, except the last argument is 108 instead of 72; the
        // boolean is true only for the NO_OFFWORLD_MORE_SLOTS id.
        if (ID == ONE_DRILL_GUI_ID_MORE_SLOTS || ID == ONE_DRILL_GUI_ID_NO_OFFWORLD_MORE_SLOTS) {
            final TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
            if ((tileEntity instanceof TileOneDrill && !tileEntity.func_145837_r())) {
                return (new GuiOneDrill(player, (TileOneDrill) tileEntity, ID == ONE_DRILL_GUI_ID_NO_OFFWORLD_MORE_SLOTS, 108));
            }
        }

        if (ID == CURSED_UPGRADE_ASSEMBLER) {
            final TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
            if ((tileEntity instanceof TileCursedUpgradeAssembler && !tileEntity.func_145837_r())) {
                return (new GuiCursedUpgradeAssembler(player, (TileCursedUpgradeAssembler) tileEntity));
            }
        }

        if (ID == ONE_BOOSTER) {
            final TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
            if ((tileEntity instanceof TileOneBooster && !tileEntity.func_145837_r())) {
                return new GuiOneBooster(player, (TileOneBooster) tileEntity);
            }
        }

        if (ID == CURSED_CRAFTER) {
            final TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
            if ((tileEntity instanceof TileCursedCrafter && !tileEntity.func_145837_r())) {
                return new GuiCursedCrafter(player, (TileCursedCrafter) tileEntity);
            }
        }

        if (ID == HINEKORA_LOCK) {
            final TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
            if ((tileEntity instanceof TileHinekoraLock && !tileEntity.func_145837_r())) {
                return new GuiHinekoraLock(player, (TileHinekoraLock) tileEntity);
            }
        }

        return null;
    }

    /**
     * Registers an anonymous RenderEntityItem subclass for EntityStaticItem, built from the game's
     * render manager and item renderer as they exist at post-init.
     */
    @Override
    public void postInit(FMLPostInitializationEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        RenderingRegistry.registerEntityRenderingHandler(EntityStaticItem.class, new RenderEntityItem(mc.func_175598_ae(), mc.func_175599_af()) {
            @Override
            public void func_76986_a(EntityItem item, double xPos, double yPos, double zPos, float yaw, float partial) {
                // Draws the item 0.1 lower than its position and changes nothing else; an entity
                // at y = 64.0 is drawn at 63.9.
                super.func_76986_a(item, xPos, yPos - 0.1f, zPos, yaw, partial);
            }
        });
    }
}
