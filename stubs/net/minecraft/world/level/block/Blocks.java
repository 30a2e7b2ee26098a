// Stand-in for Minecraft's Blocks: those of the stand-in's world.
package net.minecraft.world.level.block;

public interface Blocks {
    Block AIR = new Block("minecraft:air");
    Block STONE = new Block("minecraft:stone");
    Block f_50095_ = new Block("minecraft:oak_sign");
}
