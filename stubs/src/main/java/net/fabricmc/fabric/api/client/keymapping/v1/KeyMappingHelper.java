// Stand-in for Fabric API's KeyMappingHelper.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.*;

public final class KeyMappingHelper { public static KeyMapping registerKeyMapping(KeyMapping key) { KeyMapping.ALL.add(key); return key; } }
