// Stand-in for Minecraft's AttributeSupplier: maximum health only.
package net.minecraft.world.entity.ai.attributes;

public record AttributeSupplier(float maxHealth) {
    public record Builder(float maxHealth) {
        public AttributeSupplier m_22265_() {
            return new AttributeSupplier(maxHealth);
        }
    }
}
