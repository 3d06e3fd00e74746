// Stand-in for Minecraft's AdvancementHolder: an advancement file read from data/<namespace>/advancement.
package net.minecraft.advancements;

import com.google.gson.*;
import net.minecraft.resources.*;

public record AdvancementHolder(Identifier id, JsonObject value) {}
