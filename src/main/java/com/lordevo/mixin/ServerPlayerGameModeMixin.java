package com.lordevo.mixin;

import com.lordevo.events.MiningContext;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Holds the breaking player in MiningContext while the block's drops are made.
 */
@Mixin(ServerPlayerGameMode.class)
public abstract class ServerPlayerGameModeMixin {
	@Shadow @Final protected ServerPlayer player;

	@Inject(method = "destroyBlock", at = @At("HEAD"))
	private void lordevo$begin(BlockPos pos, CallbackInfoReturnable<Boolean> cir) { MiningContext.PLAYER.set(player); }

	@Inject(method = "destroyBlock", at = @At("RETURN"))
	private void lordevo$end(BlockPos pos, CallbackInfoReturnable<Boolean> cir) { MiningContext.PLAYER.remove(); }
}
