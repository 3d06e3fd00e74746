/*
 * Holds one server player reference per thread, empty until code sets it.
 */
package com.lordevo.events;

import net.minecraft.server.level.ServerPlayer;

public final class MiningContext { private MiningContext(){} public static final ThreadLocal<ServerPlayer> PLAYER=new ThreadLocal<>(); }
