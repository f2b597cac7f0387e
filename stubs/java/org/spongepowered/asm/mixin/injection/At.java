// Stand-in for Mixin, not its code: see README.md.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Mixin's @At: the kind of point and the call it names by descriptor. */
@Retention(RetentionPolicy.RUNTIME)
public @interface At {
    String value();

    /**
     * Required here; Mixin defaults it to "".
     */
    String target();
}
