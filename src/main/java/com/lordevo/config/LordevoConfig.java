/*
 * Loads the mod settings from lordevo.json in the loader's config directory and clamps them into
 * allowed ranges. It then writes the corrected values back, so the file shows every field as it
 * will be used. A missing file or a null parse result gives defaults. Any IO or runtime failure,
 * including one during the write-back, returns a fresh default config instead of the parsed one.
 */
package com.lordevo.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public final class LordevoConfig {
 private static final Gson GSON=new GsonBuilder().setPrettyPrinting().create();
 /**
  * Keys absent from the JSON keep these initial values, because Gson builds the object through the
  * implicit no-argument constructor.
  */
 public boolean trackIron=true,trackGold=true,trackCopper=true,trackDiamond=true,trackNetherite=true,trackCoordinates=true,trackOwners=true,trackPlayerKills=true,showTooltip=true,archiveDestroyedLegendaryItems=true,enableLegacyTraits=true,enableParticles=false;public int maxMajorEvents=50,maxOwners=10,maxDetailedLineages=8,maxRenameHistory=10,ancientDays=100,bloodiedKills=100,wandererDistance=100_000,reforgedGenerations=5,heirloomOwners=3,deepbornY=-32,notableScore=75,historicScore=250,legendaryScore=600,mythicScore=1100;public String historyKey="H";public List<MaterialDefinition> additionalMaterials=List.of();
 public record MaterialDefinition(String material,boolean tracked,String category){}
 /**
  * Score thresholds are forced strictly increasing: notableScore 75 with historicScore 50 makes
  * historic 76, then legendary and mythic at least 77 and 78; only notableScore has an upper
  * bound.
  */
 public static LordevoConfig load(){Path p=FabricLoader.getInstance().getConfigDir().resolve("lordevo.json");try{LordevoConfig c=Files.exists(p)?GSON.fromJson(Files.readString(p),LordevoConfig.class):new LordevoConfig();if(c==null)c=new LordevoConfig();c.maxMajorEvents=Math.clamp(c.maxMajorEvents,8,100);c.maxOwners=Math.clamp(c.maxOwners,2,20);c.maxDetailedLineages=Math.clamp(c.maxDetailedLineages,2,16);c.maxRenameHistory=Math.clamp(c.maxRenameHistory,2,20);c.ancientDays=Math.clamp(c.ancientDays,1,100_000);c.bloodiedKills=Math.clamp(c.bloodiedKills,1,1_000_000);c.wandererDistance=Math.clamp(c.wandererDistance,100,100_000_000);c.reforgedGenerations=Math.clamp(c.reforgedGenerations,2,100);c.heirloomOwners=Math.clamp(c.heirloomOwners,2,20);c.notableScore=Math.clamp(c.notableScore,1,1_000_000);c.historicScore=Math.max(c.notableScore+1,c.historicScore);c.legendaryScore=Math.max(c.historicScore+1,c.legendaryScore);c.mythicScore=Math.max(c.legendaryScore+1,c.mythicScore);Files.writeString(p,GSON.toJson(c));return c;}catch(IOException|RuntimeException e){return new LordevoConfig();}}
}
