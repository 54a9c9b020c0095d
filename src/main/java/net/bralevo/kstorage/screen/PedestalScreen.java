/*
 * Plain container screen for the pedestal: it draws a fixed background texture centred in the
 * window, then the inherited slots and contents, then the tooltip for the hovered item. Unlike
 * OrbScreen, it keeps the inherited image size and adds no widgets, and its m_7856_ only calls the
 * parent.
 */
package net.bralevo.kstorage.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class PedestalScreen extends AbstractContainerScreen<PedestalMenu> {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.m_214293_("kstorage", "textures/gui/pedestal_gui.png");

    public PedestalScreen(PedestalMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172808_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F); // Ensure white tint
        RenderSystem.setShaderTexture(0, TEXTURE);

        // The background is centred by halving the free space on each axis: a 200-wide image in a
        // 400-wide window starts at x 100.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float delta) {
        this.m_280273_(pGuiGraphics);

        // The darkened backdrop is drawn first and tooltips last, so they layer correctly around
        // the texture and slots.
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, delta);
        this.m_280072_(pGuiGraphics, pMouseX, pMouseY);
    }
}
