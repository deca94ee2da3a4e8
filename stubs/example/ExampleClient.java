// Stand-in host: plays Forge's part (loading the mod and its client config) and Minecraft's (a world,
// key presses, client ticks and rendered frames), driven by commands on standard input.
package example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.electronwill.nightconfig.toml.TomlParser;
import com.welnoza.eisenlockon.EisenLockOn;
import com.welnoza.eisenlockon.client.LockOnHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.lwjgl.glfw.GLFW;

public final class ExampleClient {

    /** Entities the input added, numbered from 1 in that order. */
    private static final List<LivingEntity> added = new ArrayList<>();

    /**
     * As Forge does: a fresh game bus, the mod constructed on the dist with its own bus, each config
     * it registered loaded from configDir/modid-type.toml when that file exists, then client setup.
     */
    public static ModLoadingContext load(Dist dist, Path configDir) throws IOException {
        DistExecutor.dist = dist;
        MinecraftForge.EVENT_BUS = IEventBus.create();
        ClientRegistry.KEY_BINDINGS.clear();
        IEventBus modBus = IEventBus.create();
        FMLJavaModLoadingContext.begin(modBus);
        ModLoadingContext context = ModLoadingContext.begin();
        new EisenLockOn();

        String modId = EisenLockOn.class.getAnnotation(Mod.class).value();
        for (Map.Entry<ModConfig.Type, ForgeConfigSpec> config : context.configs.entrySet()) {
            Path file = configDir.resolve(modId + "-" + config.getKey().name().toLowerCase(Locale.ROOT) + ".toml");
            if (!Files.exists(file)) {
                config.getValue().load(null);
                continue;
            }
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                config.getValue().load(new TomlParser().parse(reader));
            }
        }

        if (dist == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
        }
        return context;
    }

    /** As Minecraft does when it joins a world: a new one holding the player at the origin. */
    public static PlayerEntity startWorld() {
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71441_e = new World();
        mc.field_71439_g = new PlayerEntity(mc.field_71441_e);
        mc.field_71441_e.entities.add(mc.field_71439_g);
        mc.paused = false;
        added.clear();
        return mc.field_71439_g;
    }

    /** Adds a mob (a monster when hostile), 0.6 wide and 1.95 tall, with its feet at the position. */
    public static LivingEntity addEntity(boolean hostile, String registryName, double x, double y, double z) {
        World world = Minecraft.func_71410_x().field_71441_e;
        EntityType type = new EntityType(registryName, 0.6F, 1.95F);
        LivingEntity entity = hostile ? new MonsterEntity(type, world) : new LivingEntity(type, world);
        entity.x = x;
        entity.y = y;
        entity.z = z;
        world.entities.add(entity);
        added.add(entity);
        return entity;
    }

    /** A key press by its letter; GLFW's letter key codes run from A in alphabetical order. */
    public static void press(char letter) {
        ClientRegistry.pressKey(GLFW.GLFW_KEY_A + Character.toUpperCase(letter) - 'A');
    }

    public static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    /** Frames at about 60 a second, as the mod times its smoothing by the clock. */
    public static void frames(int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            Thread.sleep(16);
            MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
        }
    }

    public static void main(String[] args) throws Exception {
        load(Dist.CLIENT, Paths.get("config"));
        for (KeyBinding binding : ClientRegistry.KEY_BINDINGS) {
            System.out.println("key binding: " + binding.description + " " + binding.keyCode + " " + binding.category);
        }
        PlayerEntity player = startWorld();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            try {
                if (!run(words, player)) {
                    System.out.println("unknown command: " + words[0]);
                    continue;
                }
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                System.out.println("bad number or missing word in: " + line.trim());
                continue;
            }
            LivingEntity target = LockOnHandler.getTarget();
            System.out.printf(Locale.ROOT, "target: %s, glowing: %b, yaw: %.1f, pitch: %.1f%n",
                    target == null ? "none" : target.func_200600_R().getRegistryName() + " #" + (added.indexOf(target) + 1),
                    target != null && target.glowing, player.field_70177_z, player.field_70125_A);
        }
    }

    private static boolean run(String[] words, PlayerEntity player) throws InterruptedException {
        switch (words[0]) {
            case "mob":
            case "living":
                addEntity(words[0].equals("mob"), words[1], number(words, 2), number(words, 3), number(words, 4));
                break;
            case "block":
                Minecraft.func_71410_x().field_71441_e.addBlock(
                        Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                break;
            case "look":
                player.field_70177_z = (float) number(words, 1);
                player.field_70125_A = (float) number(words, 2);
                break;
            case "press":
                press(words[1].charAt(0));
                break;
            case "tick":
                ticks(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                break;
            case "frame":
                frames(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                break;
            case "kill":
                added.get(Integer.parseInt(words[1]) - 1).alive = false;
                break;
            case "move":
                LivingEntity entity = added.get(Integer.parseInt(words[1]) - 1);
                entity.x = number(words, 2);
                entity.y = number(words, 3);
                entity.z = number(words, 4);
                break;
            default:
                return false;
        }
        return true;
    }

    private static double number(String[] words, int index) {
        return Double.parseDouble(words[index]);
    }

    private ExampleClient() {
    }
}
