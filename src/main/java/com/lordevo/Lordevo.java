package com.lordevo;

import com.lordevo.command.LordevoCommands;
import com.lordevo.component.LordevoComponents;
import com.lordevo.config.LordevoConfig;
import com.lordevo.events.LordevoEvents;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main entry point. CONFIG is loaded before anything else registers, and Fabric runs this before
 * client initializers, so LordevoClient can read CONFIG.
 */
public final class Lordevo implements ModInitializer { public static final String MOD_ID = "lordevo";
 public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
 public static LordevoConfig CONFIG; public static Identifier id(String path) { return Identifier.fromNamespaceAndPath(MOD_ID, path); } @Override public void onInitialize() { CONFIG = LordevoConfig.load(); LordevoComponents.init(); LordevoEvents.register(); LordevoCommands.register(); LOGGER.info("Lordevo initialized"); } }
