// Stand-in for Blaze3D, a shell.
package com.mojang.blaze3d.vertex;

/**
 * Takes no vertices, unlike Blaze3D's interface.
 */
public interface VertexConsumer {
}
