/*
 * Runs after each vanilla aiStep of a happy ghast on the server: it tags the entity and rewrites
 * the base values of its scale, movement speed and flying speed from the scores set by
 * /happyghastplus. When the objective or a score is missing, it falls back to 0.4 and 0.05. It
 * also gives the ghast an endless fire resistance effect whenever it has none. Because the base
 * values are rewritten every tick, any other change to them lasts only until the next aiStep.
 */
package belnevel.mixin;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ReadOnlyScoreInfo;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Nach {@link HappyGhast#aiStep()}: fixiert Skala/Tempo aus dem Scoreboard und gibt Feuerresistenz.
 */
@Mixin(HappyGhast.class)
public class HappyGhastMixin {

	/**
	 * Checked before adding so the tag is added only once per entity.
	 */
	private static final String STATS_TAG = "Happy_Ghast.BetterStats";

	private static final String CONFIG_OBJECTIVE = "belnevel.configs";
	private static final String HOLDER_SCALE_PERMILLE = "#bhg.attr_scale_permille";
	private static final String HOLDER_MOVE_TENKMILLE = "#bhg.attr_move_tenkmille";

	private static final int DEFAULT_SCALE_PERMILLE = 400;
	private static final int DEFAULT_MOVE_TENKMILLE = 500;

	private static final int MIN_MOVE_TENKMILLE = 10;
	private static final int MAX_MOVE_TENKMILLE = 10000;

	@Inject(method = "aiStep", at = @At("TAIL"))
	private void betterGhastPlus$applyStatsAfterVanillaAiStep(CallbackInfo ci) {
		HappyGhast self = (HappyGhast) (Object) this;
		// Client-side copies are left alone; attributes and effects are only changed on the
		// server.
		if (self.level().isClientSide()) {
			return;
		}

		if (!self.entityTags().contains(STATS_TAG)) {
			self.addTag(STATS_TAG);
		}

		// Used unchanged when the level has no server; these are the same values readConfigScore
		// falls back to.
		double scaleValue = DEFAULT_SCALE_PERMILLE / 1000.0;
		double moveValue = DEFAULT_MOVE_TENKMILLE / 10000.0;

		MinecraftServer server = self.level().getServer();
		if (server != null) {
			// The clamp keeps hand-edited scores in range; for example a score of 5000 becomes
			// 2000, giving scale 2.0, and a score of 0 becomes 50, giving scale 0.05.
			int scalePermille = clampInt(readConfigScore(server, HOLDER_SCALE_PERMILLE, DEFAULT_SCALE_PERMILLE), 50, 2000);
			scaleValue = scalePermille / 1000.0;
			int moveTenkmille = clampInt(readConfigScore(server, HOLDER_MOVE_TENKMILLE, DEFAULT_MOVE_TENKMILLE),
					MIN_MOVE_TENKMILLE, MAX_MOVE_TENKMILLE);
			moveValue = moveTenkmille / 10000.0;
		}

		AttributeInstance scale = self.getAttribute(Attributes.SCALE);
		if (scale != null) {
			scale.setBaseValue(scaleValue);
		}

		AttributeInstance move = self.getAttribute(Attributes.MOVEMENT_SPEED);
		if (move != null) {
			move.setBaseValue(moveValue);
		}

		// Flying speed takes the same value as movement speed, so one score controls both ground
		// and flight speed.
		AttributeInstance flying = self.getAttribute(Attributes.FLYING_SPEED);
		if (flying != null) {
			flying.setBaseValue(moveValue);
		}

		if (!self.hasEffect(MobEffects.FIRE_RESISTANCE)) {
			// A duration of -1 makes the effect endless; it is not ambient, shows no particles,
			// but shows its icon.
			self.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, -1, 0, false, false, true));
		}
	}

	/**
	 * Returns the fallback when the objective or the holder's score is absent; a stored score is
	 * returned unclamped.
	 */
	private static int readConfigScore(MinecraftServer server, String holderName, int fallback) {
		Scoreboard scoreboard = server.getScoreboard();
		Objective objective = scoreboard.getObjective(CONFIG_OBJECTIVE);
		if (objective == null) {
			return fallback;
		}
		ReadOnlyScoreInfo info = scoreboard.getPlayerScoreInfo(ScoreHolder.forNameOnly(holderName), objective);
		if (info == null) {
			return fallback;
		}
		return info.value();
	}

	private static int clampInt(int value, int min, int max) {
		return Math.min(Math.max(value, min), max);
	}
}
