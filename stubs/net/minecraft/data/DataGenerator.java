// Stand-in for Minecraft's DataGenerator, with Forge's additions (no registry serves Minecraft).
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path out) { output = new PackOutput(out); }

    public PackOutput getPackOutput() { return output; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    /**
     * Runs providers in turn with no output hash cache, unlike Minecraft.
     */
    public void run() throws IOException {
        for (DataProvider p : providers) p.run();
    }
}
