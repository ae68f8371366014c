package com.prototype.oneblock.side.server.onedrill;

import com.google.gson.Gson;
import com.prototype.oneblock.OneBlockMod;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nullable;

/**
 * Reads a roll table that ships with the mod, assets/oneblock/onedrill/&lt;file&gt;, with Gson.
 */
public final class OneDrillData {
    private static final Gson GSON = new Gson();

    private OneDrillData() {
    }

    /**
     * A missing or broken file is logged and gives null.
     */
    @Nullable
    public static <T> T read(String file, Class<T> type) {
        String path = "/assets/oneblock/onedrill/" + file;
        try (InputStream in = OneDrillData.class.getResourceAsStream(path)) {
            if (in == null) {
                OneBlockMod.logger.warn("{} not found, nothing will be rolled from it", path);
                return null;
            }
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
        } catch (Exception e) {
            OneBlockMod.logger.error("Failed to read " + path, e);
            return null;
        }
    }
}
