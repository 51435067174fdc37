// Stand-in for FML's @NetworkMod annotation.
package cpw.mods.fml.common.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Unlike FML's, channels and packetHandler lack defaults.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NetworkMod {
    String[] channels();

    Class<? extends IPacketHandler> packetHandler();
}
