// Stand-in for Mixin, not its code: see README.md.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for Mixin's @ModifyArg: the handler replaces argument index of the call at at, in method. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ModifyArg {
    String[] method();

    At at();

    /**
     * Required here; Mixin defaults it to -1.
     */
    int index();
}
