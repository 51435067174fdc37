// Stand-in for FML's loader, doing its part for one mod class.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Loader {
    public static Object load(Class<?> modClass) throws Exception {
        Object mod = modClass.getConstructor().newInstance();
        String modid = modClass.getAnnotation(Mod.class).modid();
        for (Field field : modClass.getDeclaredFields()) {
            Mod.Instance instance = field.getAnnotation(Mod.Instance.class);
            if (instance != null && instance.value().equals(modid)) {
                field.set(null, mod);
            }
        }
        NetworkMod networkMod = modClass.getAnnotation(NetworkMod.class);
        if (networkMod != null) {
            IPacketHandler handler = networkMod.packetHandler().getConstructor().newInstance();
            for (String channel : networkMod.channels()) {
                NetworkRegistry.instance().channels.put(channel, handler);
            }
        }
        for (Method method : modClass.getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)) {
                // Every EventHandler method gets an FMLInitializationEvent here, unlike FML, which
                // passes each method the lifecycle event its parameter names.
                method.invoke(mod, new FMLInitializationEvent());
            }
        }
        return mod;
    }
}
