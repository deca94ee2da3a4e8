// Stand-in host: plays Forge (loading the mod) and Minecraft (world, keys, ticks, frames) from commands.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.welnoza.eisenlockon.EisenLockOn;
import com.welnoza.eisenlockon.client.LockOnHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.lwjgl.glfw.GLFW;

public final class ExampleClient {

    /** As Forge does: the mod constructed on the dist, its configs loaded, then client setup. */
    public static void load(Dist dist, Path configDir) {
        DistExecutor.dist = dist;
        MinecraftForge.EVENT_BUS = IEventBus.create();
        ClientRegistry.KEY_BINDINGS.clear();
        IEventBus modBus = IEventBus.create();
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modBus);
        ModLoadingContext.current = new ModLoadingContext();
        new EisenLockOn();

        // From configDir/modid-type.toml, or defaults when there is none.
        ModLoadingContext.current.configs.forEach((type, spec) -> spec.load(new TomlParser().parse(
                configDir.resolve(EisenLockOn.MOD_ID + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"),
                FileNotFoundAction.READ_NOTHING)));
        // Only the client gets a setup event here; Forge also posts common setup on every side and
        // server setup on a dedicated server.
        if (dist == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
        }
    }

    /** As Minecraft does: a new world holding the player, entity 0, at the origin. */
    public static PlayerEntity startWorld() {
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71441_e = new World();
        mc.field_71439_g = new PlayerEntity(mc.field_71441_e);
        mc.field_71441_e.entities.add(mc.field_71439_g);
        mc.paused = false;
        return mc.field_71439_g;
    }

    public static LivingEntity addEntity(boolean hostile, String registryName, double x, double y, double z) {
        World world = Minecraft.func_71410_x().field_71441_e;
        EntityType type = new EntityType(registryName, 0.6F, 1.95F);
        LivingEntity entity = hostile ? new MonsterEntity(type, world) : new LivingEntity(type, world);
        entity.x = x;
        entity.y = y;
        entity.z = z;
        world.entities.add(entity);
        return entity;
    }

    /** Reaches the registered bindings of the key; GLFW numbers the letters from A in order. */
    public static void press(char letter) {
        int keyCode = GLFW.GLFW_KEY_A + Character.toUpperCase(letter) - 'A';
        ClientRegistry.KEY_BINDINGS.stream().filter(key -> key.keyCode == keyCode).forEach(KeyBinding::press);
    }

    /**
     * Posts START then END back to back; in Minecraft the game's own tick runs between them, so
     * here nothing moves but what commands and tests change.
     */
    public static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    /** 60 a second, as the mod eases the camera by the time between frames. */
    public static void frames(int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            // A fixed 16 ms wait stands for the frame; Minecraft's frame time varies and its
            // render events carry a partial tick.
            Thread.sleep(16);
            MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
        }
    }

    public static void main(String[] args) throws Exception {
        load(Dist.CLIENT, Paths.get("config"));
        ClientRegistry.KEY_BINDINGS.forEach(key -> System.out.println(
                "key binding: " + key.description + " " + key.keyCode + " " + key.category));
        PlayerEntity player = startWorld();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            try {
                double[] n = Arrays.stream(words, words[0].matches("mob|living|press") ? 2 : 1, words.length)
                        .mapToDouble(Double::parseDouble).toArray();
                run(words, n, player);
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("bad command: " + line);
                continue;
            }
            LivingEntity target = LockOnHandler.getTarget();
            System.out.printf(Locale.ROOT, "target: %s, glowing: %b, yaw: %.1f, pitch: %.1f%n",
                    target == null ? "none" : target.func_200600_R().getRegistryName() + " #" + player.field_70170_p.entities.indexOf(target),
                    target != null && target.glowing, player.field_70177_z, player.field_70125_A);
        }
    }

    private static void run(String[] words, double[] n, PlayerEntity player) throws InterruptedException {
        List<Entity> entities = player.field_70170_p.entities;
        switch (words[0]) {
            case "mob":
            case "living":
                addEntity(words[0].equals("mob"), words[1], n[0], n[1], n[2]);
                break;
            case "block":
                player.field_70170_p.addBlock((int) n[0], (int) n[1], (int) n[2]);
                break;
            case "press":
                press(words[1].charAt(0));
                break;
            case "tick":
                ticks(n.length > 0 ? (int) n[0] : 1);
                break;
            case "frame":
                frames(n.length > 0 ? (int) n[0] : 1);
                break;
            case "kill":
                entities.get((int) n[0]).alive = false;
                break;
            case "move":
                entities.get((int) n[0]).x = n[1];
                entities.get((int) n[0]).y = n[2];
                entities.get((int) n[0]).z = n[3];
                break;
            default:
                throw new IllegalArgumentException("unknown command");
        }
    }
}
