/*
 * Reads onedrill.json from the config folder as UTF-8, parses it with Gson and publishes the built
 * table in OneDrillConfig.config. A missing file or any failure is logged and reported as false,
 * leaving the previous table in place.
 */
package com.prototype.oneblock.common.onedrill;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prototype.oneblock.common.config.gson.adapter.ItemStackAdapter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.item.ItemStack;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Loader for the file {@code onedrill.json}, which is read with Gson.
 */
public final class OneDrillConfigLoader
{
    public static final String FILE_NAME = "onedrill.json";

    private static final Logger LOGGER = LogManager.getLogger("oneblock");

    /**
     * Registered so that ItemStack fields such as OneDrillLevel.requiredItem are read through
     * ItemStackAdapter.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(ItemStack.class, new ItemStackAdapter())
            .create();

    private OneDrillConfigLoader() {}

    /**
     * Load the config from the config folder.
     * @param configFolder folder containing the config file
     * @return whether loading was successful
     */
    public static boolean load(File configFolder)
    {
        File file = new File(configFolder, FILE_NAME);
        // A missing path, or a directory with that name, counts as a warning rather than an error.
        if (!file.isFile())
        {
            LOGGER.warn("{} not found in {}, OneDrill levels will not be shown", FILE_NAME, configFolder);
            return false;
        }
        try
        {
            String data = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            // The catch below covers read errors, malformed JSON and exceptions thrown inside the
            // OneDrillConfig constructor, such as fields left null.
            OneDrillJsonConfig json = GSON.fromJson(data, OneDrillJsonConfig.class);
            // Assigned only after construction succeeds, so a failed parse never replaces the
            // earlier table.
            OneDrillConfig.config = new OneDrillConfig(json);
            return true;
        }
        catch (Exception e)
        {
            LOGGER.error("Failed to read " + file, e);
            return false;
        }
    }
}
