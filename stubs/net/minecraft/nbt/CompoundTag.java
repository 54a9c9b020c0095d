// Stand-in for Minecraft's CompoundTag (no registry serves Minecraft), backed by a map.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public Tag m_128365_(String key, Tag value) { map.put(key, value); return value; }
    public void m_128405_(String key, int value) { map.put(key, value); }
    public void m_128359_(String key, String value) { map.put(key, value); }
    public void putDouble(String key, double value) { map.put(key, value); }
    public void putFloat(String key, float value) { map.put(key, value); }

    /**
     * Getters read only the exact stored type; Minecraft converts between numeric tags, where this
     * stub gives 0.
     */
    public int m_128451_(String key) { return map.get(key) instanceof Integer i ? i : 0; }
    public String m_128461_(String key) { return map.get(key) instanceof String s ? s : ""; }
    public double getDouble(String key) { return map.get(key) instanceof Double d ? d : 0; }
    public float getFloat(String key) { return map.get(key) instanceof Float f ? f : 0; }
    public CompoundTag m_128469_(String key) { return map.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    /**
     * Ignores type; Minecraft gives an empty list when element types differ.
     */
    public ListTag m_128437_(String key, int type) { return map.get(key) instanceof ListTag l ? l : new ListTag(); }

    public boolean m_128441_(String key) { return map.containsKey(key); }
    public void m_128473_(String key) { map.remove(key); }
    public boolean isEmpty() { return map.isEmpty(); }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        map.forEach((key, value) -> copy.map.put(key, value instanceof Tag tag ? tag.copy() : value));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.map.equals(map); }
    @Override public int hashCode() { return map.hashCode(); }
    @Override public String toString() { return map.toString(); }
}
