/*
 * Builds the block loot table provider for data generation. No table is required to exist, and a
 * single sub-provider entry creates ModBlockLootTables through its constructor and runs under the
 * context parameter set f_81421_.
 */
package net.bralevo.kstorage.datagen;

import java.util.List;
import java.util.Set;

import net.bralevo.kstorage.datagen.loot.ModBlockLootTables;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public class ModLootTableProvider {
    public static LootTableProvider create(PackOutput output) {
        return new LootTableProvider(output, Set.of(), List.of(
                new LootTableProvider.SubProviderEntry(ModBlockLootTables::new, LootContextParamSets.f_81421_)
        ));
    }
}
