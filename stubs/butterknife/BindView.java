// Stand-in for ButterKnife's @BindView (butterknife-annotations): the same annotation with its
// view id optional, since the first commit's holders write it bare; their *_ViewBinding classes
// hold the ids and do the binding.
package butterknife;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

import androidx.annotation.IdRes;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

@Retention(RUNTIME)
@Target(FIELD)
public @interface BindView {
    @IdRes int value() default 0;
}
