// Stand-in for Mixin's weaving, not its code: see README.md.
package host;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Stand-in for Mixin's weaving. The stand-in game makes each call that a mixin may aim at through
 * modifyArgs or call, and the handlers of the loaded mixins run there, as woven code would run them.
 */
public final class Weaver {
    private static final List<Class<?>> MIXINS = new ArrayList<>();

    private Weaver() {}

    /** Reads a mixin config from the classpath; its client mixins replace those loaded before. */
    public static void load(String config) throws IOException, ClassNotFoundException {
        JsonObject json;
        try (Reader in = new InputStreamReader(Weaver.class.getClassLoader().getResourceAsStream(config),
                StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(in).getAsJsonObject();
        }
        // Mixin itself applies all registered configs together rather than replacing earlier ones.
        MIXINS.clear();
        for (JsonElement name : json.getAsJsonArray("client")) {
            MIXINS.add(Class.forName(json.get("package").getAsString() + "." + name.getAsString()));
        }
    }

    /** The arguments of the call to target made in method of self, after each @ModifyArg aimed at it. */
    public static Object[] modifyArgs(Object self, String method, String target, Object... args) {
        for (Method handler : handlers(self)) {
            ModifyArg modify = handler.getAnnotation(ModifyArg.class);
            if (modify != null && aims(modify.method(), modify.at(), method, target)) {
                args[modify.index()] = invoke(self, handler, args[modify.index()]);
            }
        }
        return args;
    }

    /**
     * Makes the call to target made in method of self, or calls the @Redirect aimed at it in its
     * place with the receiver and the arguments.
     */
    public static Object call(Object self, String method, String target, Supplier<Object> original,
            Object... receiverAndArgs) {
        for (Method handler : handlers(self)) {
            Redirect redirect = handler.getAnnotation(Redirect.class);
            if (redirect != null && aims(redirect.method(), redirect.at(), method, target)) {
                return invoke(self, handler, receiverAndArgs);
            }
        }
        return original.get();
    }

    private static List<Method> handlers(Object self) {
        List<Method> handlers = new ArrayList<>();
        for (Class<?> mixin : MIXINS) {
            if (Arrays.asList(mixin.getAnnotation(Mixin.class).targets()).contains(self.getClass().getName())) {
                handlers.addAll(Arrays.asList(mixin.getDeclaredMethods()));
            }
        }
        return handlers;
    }

    private static boolean aims(String[] methods, At at, String method, String target) {
        return Arrays.asList(methods).contains(method) && at.target().equals(target);
    }

    /** Calls handler on a new instance of its mixin whose @Shadow fields hold self's values. */
    private static Object invoke(Object self, Method handler, Object... args) {
        try {
            // A fresh instance per call, so writes to @Shadow fields are lost; woven code reads
            // and writes the target's own fields.
            Object mixin = handler.getDeclaringClass().getDeclaredConstructor().newInstance();
            for (Field shadow : mixin.getClass().getDeclaredFields()) {
                if (!shadow.isAnnotationPresent(Shadow.class)) continue;
                Field field = self.getClass().getDeclaredField(shadow.getName());
                field.setAccessible(true);
                shadow.setAccessible(true);
                shadow.set(mixin, field.get(self));
            }
            handler.setAccessible(true);
            return handler.invoke(mixin, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mixin handler " + handler + " failed", e);
        }
    }
}
