// Stand-in for Minecraft's Font (no registry serves Minecraft).
package net.minecraft.client.gui;

public class Font {}
