// Stand-in for Minecraft's Permission.
package net.minecraft.server.permissions;

public final class Permission {}
