// Stand-in for Minecraft's Connection (no registry serves Minecraft).
package net.minecraft.network;

public class Connection {}
