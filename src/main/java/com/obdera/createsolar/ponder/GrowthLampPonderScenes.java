/*
 * Builds the Ponder scene for the growth lamp on a 5x5 base plate. It shows an unlit lamp next to
 * wheat that is still growing, with a text caption. Then it puts an active solar panel on top of
 * the lamp, lights the lamp, makes the wheat fully grown with particles, and shows a second
 * caption. The idle steps add up to 215 ticks and are set so that each caption fades before the
 * next change happens.
 */
package com.obdera.createsolar.ponder;

import com.obdera.createsolar.GrowthLampBlock;
import com.obdera.createsolar.ModBlocks;
import com.obdera.createsolar.SolarPanelBlock;
import com.simibubi.create.foundation.ponder.CreateSceneBuilder;

import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class GrowthLampPonderScenes {

    private GrowthLampPonderScenes() {}

    public static void growthLamp(SceneBuilder builder, SceneBuildingUtil util) {
        CreateSceneBuilder scene = new CreateSceneBuilder(builder);
        scene.title("growth_lamp", "Growth Lamp");
        scene.configureBasePlate(0, 0, 5);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(5);

        // The solar panel sits directly above the lamp, and the wheat is one block from the lamp
        // along the x axis.
        BlockPos lampPos = util.grid().at(2, 1, 2);
        BlockPos solarPanelPos = util.grid().at(2, 2, 2);
        BlockPos wheatPos = util.grid().at(1, 1, 2);
        // Wheat starts at age 5 rather than fully grown, so the jump to MAX_AGE is easy to see.
        BlockState wheatAge5 = Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, 5);
        BlockState wheatFullyGrown = Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, CropBlock.MAX_AGE);

        // The lamp is placed unlit at first, so that it can be switched to LIT later in the scene.
        scene.world().setBlock(lampPos, ModBlocks.GROWTH_LAMP.get().defaultBlockState().setValue(GrowthLampBlock.LIT, false), false);
        scene.world().showSection(util.select().position(lampPos), Direction.DOWN);

        scene.world().setBlock(wheatPos, wheatAge5, false);
        scene.world().showSection(util.select().position(wheatPos), Direction.UP);

        scene.idle(10);
        scene.overlay().showText(70)
                .text("createsolar.ponder.growth_lamp.text_1")
                .placeNearTarget()
                .pointAt(util.vector().topOf(lampPos));
        // The 80-tick idle is longer than the 70-tick caption, so the first caption is gone before
        // the panel appears.
        scene.idle(80);

        scene.world().setBlock(solarPanelPos, ModBlocks.SOLAR_PANEL.get().defaultBlockState().setValue(SolarPanelBlock.ACTIVE, true), false);
        scene.world().showSection(util.select().position(solarPanelPos), Direction.DOWN);
        scene.idle(20);

        // Lighting the lamp and growing the wheat happen in the same tick, right after the active
        // panel arrives.
        scene.world().setBlock(lampPos, ModBlocks.GROWTH_LAMP.get().defaultBlockState().setValue(GrowthLampBlock.LIT, true), false);
        scene.world().setBlock(wheatPos, wheatFullyGrown, false);
        Vec3 center = util.vector().centerOf(wheatPos);
        // Three bone-meal-style particles appear at the centre of the wheat block, slightly offset
        // from each other and with no velocity.
        scene.addInstruction(s -> {
            s.getWorld().addParticle(ParticleTypes.HAPPY_VILLAGER, center.x, center.y, center.z, 0, 0, 0);
            s.getWorld().addParticle(ParticleTypes.HAPPY_VILLAGER, center.x + 0.2, center.y + 0.2, center.z - 0.1, 0, 0, 0);
            s.getWorld().addParticle(ParticleTypes.HAPPY_VILLAGER, center.x - 0.1, center.y + 0.3, center.z + 0.2, 0, 0, 0);
        });

        scene.overlay().showText(80)
                .text("createsolar.ponder.growth_lamp.text_2")
                .placeNearTarget()
                .pointAt(util.vector().topOf(lampPos));
        // The 100-tick idle lets the 80-tick caption finish before the scene ends.
        scene.idle(100);
        scene.markAsFinished();
    }
}
