/*
 * Hooks server events to build each tracked item's history. Block breaks, damage and kills update
 * the main-hand item, and a periodic scan updates every tracked item in each inventory. Each
 * handler gets the history through ensure with origin FOUND, changes counters and events, then
 * writes it back to the stack. Player positions are kept per UUID between scans to measure travel
 * and are removed when the player leaves.
 */
package com.lordevo.events;

import com.lordevo.Lordevo;
import com.lordevo.advancement.LordevoAdvancements;
import com.lordevo.history.History;
import com.lordevo.history.HistoryManager;
import com.lordevo.material.Materials;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public final class LordevoEvents { private LordevoEvents(){}
 /**
  * Position seen at the previous scan for each player; a missing entry, on the first scan or after
  * a rejoin, counts as zero travel.
  */
 private static final Map<UUID,Vec3> LAST_POSITION=new HashMap<>();
 /**
  * In the tick scan each step's travel is capped at 100 blocks, so a 5000-block teleport adds 100.
  * An owner change is recorded only when the previous owner was non-blank. Any drop in damage
  * value since the last scan counts as one repair.
  */
 public static void register(){
  // Removing the entry on leave keeps the map from growing and means movement while offline is
  // never counted as travel.
  ServerPlayerEvents.LEAVE.register(p->LAST_POSITION.remove(p.getUUID()));
  // First-diamond and first-debris events are added only when no event of that type exists yet,
  // and block ids match by substring, so deepslate_diamond_ore counts too; the 10,000-blocks event
  // fires on exactly that count, once.
  PlayerBlockBreakEvents.AFTER.register((level,player,pos,state,blockEntity)->{if(!(player instanceof ServerPlayer p))return;ItemStack held=p.getMainHandItem();History h=HistoryManager.ensure(held,p,"FOUND");if(h==null)return;h.blocksMined++;String id=BuiltInRegistries.BLOCK.getKey(state.getBlock()).getPath();if(id.contains("diamond_ore") && h.events.stream().noneMatch(e->e.type().equals("FIRST_DIAMOND")))add(h,p,"FIRST_DIAMOND",id,8);if(id.contains("ancient_debris") && h.events.stream().noneMatch(e->e.type().equals("FIRST_DEBRIS")))add(h,p,"FIRST_DEBRIS",id,8);if(h.blocksMined==10_000)add(h,p,"TEN_THOUSAND_BLOCKS","",7);HistoryManager.write(held,h);});
  // Counts only hits where the player is also the direct source, so projectile hits are skipped;
  // the damage taken is rounded, so 2.4 adds 2.
  ServerLivingEntityEvents.AFTER_DAMAGE.register((entity,source,base,taken,blocked)->{if(!(source.getEntity() instanceof ServerPlayer p)||source.getDirectEntity()!=p)return;ItemStack held=p.getMainHandItem();History h=HistoryManager.ensure(held,p,"FOUND");if(h!=null&&taken>0){h.damageDealt+=Math.round(taken);HistoryManager.write(held,h);}});
  // Player kills are counted only when trackPlayerKills is on; mob milestones fire at exactly 100
  // and 1000 kills, and dragon, wither and warden kills set flags and add events.
  ServerLivingEntityEvents.AFTER_DEATH.register((entity,source)->{if(!(source.getEntity() instanceof ServerPlayer p)||source.getDirectEntity()!=p)return;ItemStack held=p.getMainHandItem();History h=HistoryManager.ensure(held,p,"FOUND");if(h==null)return;if(entity instanceof Player){if(Lordevo.CONFIG.trackPlayerKills)h.playersKilled++;}else{h.mobsKilled++;if(h.mobsKilled==100||h.mobsKilled==1000)add(h,p,"MOB_MILESTONE",Long.toString(h.mobsKilled),7);}String id=BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).getPath();if(id.equals("ender_dragon")){h.dragon=true;add(h,p,"DRAGON","",10);LordevoAdvancements.award(p,"dragonforged");}if(id.equals("wither")){h.wither=true;add(h,p,"WITHER","",9);}if(id.equals("warden")){h.warden=true;add(h,p,"WARDEN","",9);}HistoryManager.write(held,h);});
  // every 200 ticks: update carried items' owner, travel distance, age and repairs
  ServerTickEvents.END_SERVER_TICK.register(server->{if(server.getTickCount()%200!=0)return;for(ServerPlayer p:server.getPlayerList().getPlayers()){Vec3 prev=LAST_POSITION.put(p.getUUID(),p.position());long travelled=prev==null?0:Math.round(Math.min(100,prev.distanceTo(p.position())));for(int i=0;i<p.getInventory().getContainerSize();i++){ItemStack s=p.getInventory().getItem(i);if(s.isEmpty()||Materials.of(s).isEmpty())continue;History h=HistoryManager.ensure(s,p,"FOUND");if(h==null)continue;String before=h.currentOwner;if(Lordevo.CONFIG.trackOwners)h.changeOwner(p.getGameProfile().name(),Lordevo.CONFIG.maxOwners);if(Lordevo.CONFIG.trackOwners)h.currentOwnerId=p.getUUID().toString();if(!before.equals(h.currentOwner)&&!before.isBlank()){add(h,p,"OWNER_CHANGED",h.currentOwner,5);LordevoAdvancements.award(p,"heirloom");}h.carriedTicks+=200;h.distance+=travelled;if(p.level().getGameTime()/24000L-h.bornDay>=100)LordevoAdvancements.award(p,"long_history");if(s.isDamageableItem()){int cur=s.getDamageValue();if(cur<h.lastKnownDamage){h.repairs++;add(h,p,"MENDED","",3);}h.lastKnownDamage=cur;}HistoryManager.write(s,h);}if(Lordevo.CONFIG.enableParticles){History h=HistoryManager.read(p.getMainHandItem());if(h!=null&&h.tier(p.level().getGameTime()/24000L).equals("mythic"))p.level().sendParticles(ParticleTypes.ENCHANT,p.getX(),p.getY()+1,p.getZ(),1,0.15,0.15,0.15,0.01);}}});}
 /**
  * Events carry the game day, the dimension, and the short block position only when
  * trackCoordinates is on, else an empty string; maxMajorEvents is passed to addEvent as the
  * limit.
  */
 private static void add(History h,ServerPlayer p,String type,String detail,int importance){h.addEvent(new History.Event(type,p.level().getGameTime()/24000L,detail,p.level().dimension().identifier().toString(),Lordevo.CONFIG.trackCoordinates?p.blockPosition().toShortString():"",importance),Lordevo.CONFIG.maxMajorEvents);}
}
