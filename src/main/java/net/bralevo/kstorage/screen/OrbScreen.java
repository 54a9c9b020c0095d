/*
 * Client screen for the orb: it shows the orb's item totals as a scrollable 9 by 5 grid, filtered
 * by a search box and ordered by a cycling sort mode, and it turns clicks on the grid into
 * withdraw requests. Contents arrive through updateContents, which PacketSyncOrbContents calls and
 * which the search box and sort button call again with the cached map. That method rebuilds
 * sortedEntries, the list that rendering, scrolling and hit-testing all index. scrollOffset counts
 * grid rows, not items, and is kept within 0 to maxScroll wherever it changes. Withdrawals are
 * only sent to the server, and the grid changes when the next sync arrives.
 */
package net.bralevo.kstorage.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bralevo.kstorage.network.NetworkHandler;
import net.bralevo.kstorage.network.packets.PacketWithdrawItem;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class OrbScreen extends AbstractContainerScreen<OrbMenu> {

    /**
     * Each mode carries a translatable label that is shown as the sort button's tooltip.
     */
    public enum SortMode {
        COUNT_DESC(Component.m_237115_("orbscreen.kstorage.sortHL")), // High → Low
        COUNT_ASC(Component.m_237115_("orbscreen.kstorage.sortLH")),  // Low → High
        ALPHABETICAL(Component.m_237115_("orbscreen.kstorage.sortAZ"));       // A → Z
        private final Component label;

        SortMode(Component label) { this.label = label; }
        public Component getLabel() { return label; }

        // Cycle to next sort mode
        public SortMode next() {
            SortMode[] modes = SortMode.values();
            // Wraps by ordinal: from ALPHABETICAL (ordinal 2), (2 + 1) % 3 gives 0, which is
            // COUNT_DESC again.
            return modes[(ordinal() + 1) % modes.length];
        } }
    private SortMode currentSortMode = SortMode.COUNT_DESC;
    private Button sortButton;
    private EditBox searchBox;
    /**
     * Keeps the last unfiltered map so that search and sort changes can rebuild sortedEntries
     * without waiting for a new packet.
     */
    Map<Item, Integer> cachedContents = new HashMap<>();
    /**
     * Filtered and ordered entries; index i sits at grid row i / 9 and column i % 9, counted from
     * the first row before scrolling.
     */
    private List<Map.Entry<Item, Integer>> sortedEntries = new ArrayList<>();

    /**
     * Grid origin relative to the f_97735_/f_97736_ origin; each cell is 18 pixels square, so the
     * five-row grid covers 162 by 90 pixels.
     */
    private static final int startX = 8;
    private static final int startY = 8;
    private static final int GRID_COLS = 9;
    private static final int GRID_ROWS = 5;

    int scrollOffset = 0; // Current scroll position (row index)

    // Scrollbar position and size
    private static final int SCROLLBAR_X = 170;
    private static final int SCROLLBAR_Y = 7;
    private static final int SCROLLBAR_WIDTH = 3;
    private static final int SCROLLBAR_HEIGHT = 90;
    /**
     * However many rows there are, the scrollbar handle is never drawn shorter than this.
     */
    private static final int SCROLLBAR_HANDLE_MIN_HEIGHT = 10;
    private boolean draggingScrollbar = false;

    /**
     * Links a press on the grid to its release, so that m_6348_ can consume the release instead of
     * passing it to the container.
     */
    private boolean withdrawingClick = false;

    private static final ResourceLocation TEXTURE =
            ResourceLocation.m_214293_("kstorage", "textures/gui/orb_gui.png");

    public OrbScreen(OrbMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // m_7286_ draws exactly this 184 by 242 region of the texture.
        this.f_97726_ = 184;
        this.f_97727_ = 242;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.f_97736_ += 10; // shift down to leave space for search bar

        // Move the inventory label up
        this.f_97731_ = 109;

        // Hide the title label by moving it offscreen
        this.f_97729_ = 10000;

        // Create the search EditBox
        int boxWidth = 136;
        int boxHeight = 10;
        int boxX = this.f_97735_ + 8;
        // This places the box 12 pixels above the shifted top, so the 10-pixel box ends 2 pixels
        // above the background and 10 above the grid.
        int boxY = this.f_97736_ + 8 - 20;

        searchBox = new EditBox(this.f_96547_, boxX, boxY, boxWidth, boxHeight, Component.m_237113_("Search..."));
        searchBox.m_94199_(35);
        searchBox.m_94182_(true);
        searchBox.m_94194_(true);
        searchBox.m_94202_(0xFFFFFF);
        searchBox.m_93692_(true);
        this.m_264313_(searchBox);

        // Every edit refilters cachedContents with the new query; resetting scrollOffset first
        // starts the new result list at its top row.
        searchBox.m_94151_(text -> {
            scrollOffset = 0;              // reset scroll when searching
            updateContents(cachedContents); // your filtering method
        });

        this.m_142416_(searchBox);


        // Button dimensions
        int buttonWidth = 12;
        int buttonHeight = 12;

        // Place it just right next to the search box
        int buttonX = boxX + boxWidth + 6;
        // The button is 12 pixels tall against the box's 10, so raising it by one pixel centres it
        // on the box.
        int buttonY = boxY - 1; // line it up vertically

        // Each press advances the mode and re-sorts the cached map; updateContents then refreshes
        // the tooltip, because the tooltip set here only reflects the mode at init time.
        sortButton = Button.m_253074_(Component.m_237113_("S"), (btn) -> {
                    currentSortMode = currentSortMode.next();
                    updateContents(cachedContents);
                })
                .m_252987_(buttonX, buttonY, buttonWidth, buttonHeight)
                .m_257505_(Tooltip.m_257550_(currentSortMode.getLabel()))
                .m_253136_();

        this.m_142416_(sortButton);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Bind your custom background texture
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.setShaderTexture(0, TEXTURE);

        // Draw the texture at position (leftPos, topPos)
        int x = f_97735_;
        int y = f_97736_;

        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, f_97727_);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Draw semi-transparent background
        this.m_280273_(guiGraphics);

        // Draw custom background texture
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // Entries and the scrollbar are drawn after super.m_88315_ so they sit over the
        // background, and the tooltip call comes last so it lies on top.
        this.renderVisibleEntries(guiGraphics);
        this.renderScrollbar(guiGraphics);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    public int totalRows() {
        // Ceiling division: 10 entries give (10 + 8) / 9 = 2 rows, and 0 entries give 0.
        return (sortedEntries.size() + GRID_COLS - 1) / GRID_COLS;
    }

    public int maxScroll() {
        // At the last scroll position the final 5 rows are shown: 12 rows give 7, while 5 or fewer
        // give 0, which also hides the scrollbar.
        return Math.max(0, totalRows() - GRID_ROWS);
    }

    // Called whenever contents update
    public void updateContents(Map<Item, Integer> newContents) {

        cachedContents = newContents;
        sortedEntries.clear();

        // searchBox is null until m_7856_ runs, so a sync that arrives earlier is filtered with an
        // empty query, which keeps every entry.
        String query = searchBox != null ? searchBox.m_94155_().toLowerCase() : "";

        // Filter
        for (Map.Entry<Item, Integer> entry : newContents.entrySet()) {
            // An entry matches if the lowercased query appears in its registry path with
            // underscores turned into spaces, or in its lowercased m_41466_ text; for example, the
            // query "iron ing" matches the path iron_ingot.
            String regName = BuiltInRegistries.f_257033_.m_7981_(entry.getKey()).m_135815_().replace("_", " ");
            String displayName = entry.getKey().m_41466_().getString().toLowerCase();

            if (query.isEmpty() || regName.contains(query) || displayName.contains(query)) {
                sortedEntries.add(entry);
            }
        }

        // Base name comparator
        Comparator<Map.Entry<Item, Integer>> nameSort = Comparator.comparing(entry -> BuiltInRegistries.f_257033_.m_7981_(entry.getKey()).toString());

        switch (currentSortMode) {
            case COUNT_DESC -> {
                sortedEntries.sort((a, b) -> {
                    int cmp = Integer.compare(b.getValue(), a.getValue());
                    return cmp != 0 ? cmp : nameSort.compare(a, b);
                });
            }
            case COUNT_ASC -> {
                sortedEntries.sort((a, b) -> {
                    int cmp = Integer.compare(a.getValue(), b.getValue());
                    return cmp != 0 ? cmp : nameSort.compare(a, b);
                });
            }
            case ALPHABETICAL -> sortedEntries.sort(nameSort);
        }

        // sortButton is also null before init, matching the searchBox guard above.
        if (this.sortButton != null) {
            this.sortButton.m_257544_(Tooltip.m_257550_(currentSortMode.getLabel()));
        }

        // Filtering can shorten the list, so the offset is pulled back to the new maxScroll; it is
        // never raised here.
        if (scrollOffset > maxScroll()) {
            scrollOffset = maxScroll();
        }
    }

    public void renderVisibleEntries(GuiGraphics guiGraphics) {
        int entriesPerPage = GRID_COLS * GRID_ROWS;
        // Drawing starts at the first entry of row scrollOffset: with scrollOffset 2, entries 18
        // to 62 fill the 45 cells, or fewer if the list ends sooner.
        int startIndex = scrollOffset * GRID_COLS;
        int endIndex = Math.min(sortedEntries.size(), startIndex + entriesPerPage);

        for (int i = startIndex; i < endIndex; i++) {

            Map.Entry<Item, Integer> entry = sortedEntries.get(i);
            Item item = entry.getKey();
            int count = entry.getValue();

            int relativeIndex = i - startIndex;
            int row = relativeIndex / GRID_COLS;
            int col = relativeIndex % GRID_COLS;

            int x = this.f_97735_ + startX + col * 18;
            int y = this.f_97736_ + startY + row * 18;

            ItemStack fake = new ItemStack(item, 1); // Just for icon rendering
            guiGraphics.m_280480_(fake, x, y);

            // formatCount shortens the total, and the result is drawn as the stack's decoration
            // text so that large totals fit in the cell.
            String displayText = formatCount(count);

            guiGraphics.m_280302_(f_96547_, fake, x, y, displayText);
        }
    }

    public void renderScrollbar(GuiGraphics guiGraphics) {
        if (maxScroll() == 0) return;

        int scrollbarX = this.f_97735_ + SCROLLBAR_X;
        int scrollbarY = this.f_97736_ + SCROLLBAR_Y;

        // Calculate handle height proportional to visible area
        float visibleRatio = (float)GRID_ROWS / totalRows();
        // Example: 20 rows give 5/20 of 90 = 22 pixels, while 100 rows would give 4, which is
        // raised to the 10-pixel minimum.
        int handleHeight = Math.max(SCROLLBAR_HANDLE_MIN_HEIGHT, (int)(SCROLLBAR_HEIGHT * visibleRatio));

        // Calculate handle y position
        int maxHandleMove = SCROLLBAR_HEIGHT - handleHeight;
        // The handle slides over 90 pixels minus its own height and sits flush with the bottom of
        // the track when scrollOffset equals maxScroll; the early return above keeps the divisor
        // positive.
        int handleY = scrollbarY + (int)(maxHandleMove * ((float)scrollOffset / maxScroll()));

        // Draw scrollbar handle
        guiGraphics.m_280509_(scrollbarX, handleY, scrollbarX + SCROLLBAR_WIDTH, handleY + handleHeight, 0xFFAFAFAF);
    }

    private boolean isWithinScrollbar(double mouseX, double mouseY) {
        int scrollbarLeft = this.f_97735_ + SCROLLBAR_X;
        int scrollbarTop = this.f_97736_ + SCROLLBAR_Y;
        return mouseX >= scrollbarLeft && mouseX < scrollbarLeft + SCROLLBAR_WIDTH
                && mouseY >= scrollbarTop && mouseY < scrollbarTop + SCROLLBAR_HEIGHT;
    }

    private void setScrollFromMouseY(double mouseY) {
        if (maxScroll() == 0) return;
        int scrollbarTop = this.f_97736_ + SCROLLBAR_Y;
        // Maps the pointer's position on the 90-pixel track onto rows, clamped to the track: with
        // maxScroll 7, a pointer 45 pixels down gives round(0.5 * 7) = 4.
        float relativeY = (float)((mouseY - scrollbarTop) / SCROLLBAR_HEIGHT);
        relativeY = Math.max(0f, Math.min(1f, relativeY));
        scrollOffset = Math.round(relativeY * maxScroll());
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // While the search box has focus it takes every key except key code 256, which still gets
        // the default handling; returning true keeps all other keys from reaching the container
        // screen's own handling.
        if (searchBox != null && searchBox.m_93696_()) {

            if (keyCode == 256) {
                return super.m_7933_(keyCode, scanCode, modifiers);
            }

            searchBox.m_7933_(keyCode, scanCode, modifiers);
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_5534_(char pCodePoint, int pModifiers) {
        if (searchBox != null && searchBox.m_93696_()) {
            // Typed characters go to the focused box first and pass on only if the box does not
            // use them.
            if (searchBox.m_5534_(pCodePoint, pModifiers)) {
                return true;
            }
        }
        return super.m_5534_(pCodePoint, pModifiers);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // A press on the track starts a drag and jumps there at once; m_7979_ continues the drag
        // and m_6348_ ends it.
        if (isWithinScrollbar(mouseX, mouseY)) {
            draggingScrollbar = true;
            setScrollFromMouseY(mouseY);
            return true;
        }

        Map.Entry<Item, Integer> clicked = getEntryAt(mouseX, mouseY);
        if (clicked != null) {
            withdrawingClick = true;
            int amount = clicked.getValue();
            int stackSize = clicked.getKey().m_41459_();
            // The request is capped at one stack on the client; a right click (button 1) then
            // halves it, rounding up, so 64 becomes 32 and 1 stays 1, and shift sets toInventory.
            int cappedAmount = Math.min(amount, stackSize);

            boolean shiftDown = m_96638_();

            if (button == 1) {
                cappedAmount = (cappedAmount + 1) / 2; // right click = half stack
            }

            ResourceLocation itemId = BuiltInRegistries.f_257033_.m_7981_(clicked.getKey());
            // The request names the menu's block entity position, which the server handler checks
            // against the player's open OrbMenu; the local grid is not changed here.
            NetworkHandler.sendToServer(new PacketWithdrawItem(itemId, cappedAmount, this.f_97732_.blockEntity.m_58899_(), shiftDown));
            return true;

        } else {
            // A press outside the grid clears the flag so that its release is passed on normally.
            withdrawingClick = false;
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (draggingScrollbar) {
            setScrollFromMouseY(mouseY);
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        draggingScrollbar = false;

        if (withdrawingClick) {
            // If this release corresponds to a withdraw click, consume it
            withdrawingClick = false;
            return true;
        }

        return super.m_6348_(mouseX, mouseY, button);
    }

    private Map.Entry<Item, Integer> getEntryAt(double mouseX, double mouseY) {
        int startXAbs = this.f_97735_ + startX;
        int startYAbs = this.f_97736_ + startY;
        int gridWidth = GRID_COLS * 18;
        int gridHeight = GRID_ROWS * 18;

        // Points outside the grid area give null, and so do cells past the end of the list.
        if (mouseX < startXAbs || mouseX >= startXAbs + gridWidth) return null;
        if (mouseY < startYAbs || mouseY >= startYAbs + gridHeight) return null;

        int col = (int)((mouseX - startXAbs) / 18.0);
        int row = (int)((mouseY - startYAbs) / 18.0);
        // Example: with scrollOffset 1, a pointer in row 2, column 3 gives 9 + 18 + 3 = 30.
        int index = scrollOffset * GRID_COLS + row * GRID_COLS + col;

        if (index < 0 || index >= sortedEntries.size()) return null;
        return sortedEntries.get(index);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Only the sign of delta is used, so each wheel event moves one row whatever its size; a
        // positive delta lowers the offset, the result is clamped to 0..maxScroll, and the event
        // is always reported as handled.
        scrollOffset -= (int)Math.signum(delta); // scroll up/down
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        return true;
    }

    public String formatCount(Integer count) {

        // Scale to billions
        if (count >= 1_000_000_000) {
            double value = count / 1_000_000_000.0;
            return trimDecimal(value) + "B";
        }

        // Scale to millions
        if (count >= 1_000_000) {
            double value = count / 1_000_000.0;
            return trimDecimal(value) + "M";
        }

        // Scale to thousands
        if (count >= 1_000) {
            double value = count / 1_000.0;
            return trimDecimal(value) + "K";
        }

        return count.toString();
    }

    private String trimDecimal(double value) {
        // If value is whole number, skip decimal
        if (value == Math.floor(value)) {
            return String.valueOf((int) value);
        }
        // Otherwise, keep 1 decimal place
        return String.format("%.1f", value);
    }
}
