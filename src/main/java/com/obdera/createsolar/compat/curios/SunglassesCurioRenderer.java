/*
 * A client-only Curios renderer that draws the sunglasses as one box fixed to the wearer's head.
 * mesh() defines that box under the name "glasses", and LAYER names the baked layer built from it.
 * The constructor takes the baked root and keeps that child part. On each frame, render copies the
 * head's rotation onto the part and then draws it with a cutout, no-cull render type over TEXTURE.
 */
package com.obdera.createsolar.compat.curios;

import com.mojang.blaze3d.vertex.PoseStack;
import com.obdera.createsolar.CreateSolar;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

@OnlyIn(Dist.CLIENT)
public class SunglassesCurioRenderer implements ICurioRenderer {
    /**
     * Layer createsolar:sunglasses with layer name "main"; it must match the id under which the
     * layer definition is registered, or baking fails.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(CreateSolar.rl("sunglasses"), "main");
    private static final ResourceLocation TEXTURE = CreateSolar.rl("textures/entity/sunglasses.png");

    private final ModelPart glasses;

    public SunglassesCurioRenderer(ModelPart root) {
        // getChild throws if the baked root has no "glasses" child, so the root must be baked from
        // mesh().
        this.glasses = root.getChild("glasses");
    }

    // A band across the eyes; every face takes the 1x1 texture's one pixel.
    public static MeshDefinition mesh() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.getRoot().addOrReplaceChild("glasses",
                CubeListBuilder.create().addBox(-4.0F, -5.0F, -4.5F, 8.0F, 2.0F, 1.0F), PartPose.ZERO);
        return mesh;
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack matrixStack,
            RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer, int light, float limbSwing,
            float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Must run before render so that in this frame the glasses turn and tilt with the head.
        ICurioRenderer.followHeadRotations(slotContext.entity(), glasses);
        // NO_OVERLAY leaves out the hurt tint, and light is the packed light value that Curios
        // passes in.
        glasses.render(matrixStack, renderTypeBuffer.getBuffer(RenderType.entityCutoutNoCull(TEXTURE)), light, OverlayTexture.NO_OVERLAY);
    }
}
