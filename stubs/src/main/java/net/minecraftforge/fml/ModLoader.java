// Stand-in for Forge's mod loader: builds the @Mod class on a side, registers the MOD-bus subscribers of its
// package found on the class path, and posts the loading events in Forge's order. runData is a data run.
package net.minecraftforge.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import com.merlin204.avalon.item.AvalonItems;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

import yesman.epicfight.api.animation.AnimationManager.AnimationRegistryEvent;
import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;
import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;

public class ModLoader {
    public final IEventBus modEventBus = new IEventBus();
    public final Object mod;
    public final List<CreativeModeTab> tabs = List.of(new CreativeModeTab(), AvalonItems.DEFAULT_TAB.get());

    public ModLoader(Class<?> modClass, Dist dist) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        mod = modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modEventBus));
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        // Subscribers are found by walking the mod package's folder on disk, so the classes must
        // sit in a directory rather than a jar, whereas Forge reads them from the mod file's
        // scanned annotation data.
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, modClass.getClassLoader());
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // Subscribers on the FORGE bus are skipped entirely here, whereas Forge registers
                // them on its game event bus.
                if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD && subscriber.modid().equals(modId)) {
                    modEventBus.register(type);
                }
            }
        }
        // Posted once for all registries, whereas Forge posts a separate RegisterEvent for each
        // registry.
        modEventBus.post(new RegisterEvent());
        modEventBus.post(new EntityAttributeCreationEvent());
        modEventBus.post(new EntityPatchRegistryEvent());
        modEventBus.post(new AnimationRegistryEvent());
        modEventBus.post(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            modEventBus.post(new FMLClientSetupEvent());
            modEventBus.post(new PatchedRenderersEvent.Add(new EntityRendererProvider.Context()));
        }
        for (CreativeModeTab tab : tabs) modEventBus.post(new BuildCreativeModeTabContentsEvent(tab));
    }

    public DataGenerator runData(Path output) {
        DataGenerator generator = new DataGenerator(new PackOutput(output));
        modEventBus.post(new GatherDataEvent(generator, CompletableFuture.completedFuture(new HolderLookup.Provider())));
        return generator;
    }
}
