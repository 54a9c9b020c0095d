// Stand-in for Minecraft's PackOutput (no registry serves Minecraft).
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class PackOutput {
    private final Path root;

    public PackOutput(Path root) { this.root = root; }

    public void write(String path, JsonElement json) throws IOException {
        Path file = root.resolve(path);
        Files.createDirectories(file.getParent());
        // Keeps insertion key order, unlike Minecraft's saveStable, which sorts keys.
        Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json));
    }
}
