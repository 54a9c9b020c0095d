// Stand-in for Minecraft's Direction (no registry serves Minecraft).
package net.minecraft.core;

public enum Direction { DOWN, UP, NORTH, SOUTH, WEST, EAST }
