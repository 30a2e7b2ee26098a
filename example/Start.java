// The start: does Forge's part through the stand-in host in stubs/, then plays the mod as one player on
// flat ground. It holds no game logic: every scare printed comes from the mod.
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import standin.Host;

public final class Start {
    /** A slow walk, so the first chase ends before the book comes at 1000 blocks. */
    private static final double STEP = 0.4;

    private Start() {
    }

    public static void main(String[] args) throws Exception {
        Host.load(Dist.CLIENT);
        ServerPlayer player = new ServerPlayer(Host.LEVEL, "Player");
        Host.login(player);
        int signs = 0;
        int lookingBack = 0;
        int ticks = 0;
        // Ends past 1000 blocks so the book arrives; at 0.4 a tick that is at least 2750 ticks.
        while (player.z < 1100) {
            if (Host.LEVEL.blockEntities.size() > signs) {
                // A sign went up: turn around to face the spot behind and stand still.
                signs = Host.LEVEL.blockEntities.size();
                // Thirty ticks outlasts the twenty of looking back that send the jumpscare.
                lookingBack = 30;
                player.m_146922_(180.0f);
            } else if (lookingBack > 0 && --lookingBack == 0) {
                // Countdown done: face +z and walk again.
                player.m_146922_(0.0f);
            }
            if (lookingBack == 0) {
                player.m_6034_(player.x, player.y, player.z + STEP);
            }
            Host.tick();
            Host.frame();
            ticks++;
        }
        Host.show("walked to " + player.m_20182_() + " in " + ticks + " ticks");
    }
}
