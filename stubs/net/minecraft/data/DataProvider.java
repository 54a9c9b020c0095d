// Stand-in for Minecraft's DataProvider (no registry serves Minecraft).
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    void run() throws IOException;
}
