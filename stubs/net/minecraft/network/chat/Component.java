// Stand-in for Minecraft's Component (no registry serves Minecraft).
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }

    class Serializer {
        public static MutableComponent m_130701_(String json) {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            return object.has("translate") ? m_237115_(object.get("translate").getAsString()) : m_237113_(object.get("text").getAsString());
        }

        /**
         * Saves resolved text only; Minecraft keeps the translate key and arguments.
         */
        public static String toJson(Component component) {
            JsonObject object = new JsonObject();
            object.addProperty("text", component.getString());
            return object.toString();
        }
    }
}
