/*
 * Computes one of five values from a source cast to the type that branch needs, with the branch
 * chosen by the kind given at construction. The values are the app's version name, a performer
 * list's filtering mode and filters, an inflated and checked view binding, whether notifications
 * are enabled, or the active content's version. Every branch runs inside a catch that rethrows any
 * Throwable unchanged through sneakyThrow, so checked exceptions such as
 * PackageManager.NameNotFoundException leave invoke without a throws clause. getValue just calls
 * invoke, so nothing is cached.
 */
package app.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.NotificationManagerCompat;
import androidx.viewbinding.ViewBindings;

import app.binding.BindingScope;
import app.files.ContentSource;
import app.lists.BaseListFragment;
import app.base2.MainActivityBase;
import app.params.BindingParams;
import app.ui.binding.ConstraintImageBinding;
import app.util.DateParser;
import app.widgets2.PerformersListFragment;
import com.allevan.core.content.manager.Content;
import com.allevan.interfacekit.filtering.FilteringHandler;
import com.allevan.interfacekit.lists.ListViewModel;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import collect.Reflection;
import kotlin.reflect.KClass;

public final class LazyValueSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public LazyValueSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        try {
            Object source = this.source;
            switch (this.kind) {
                case 0:
                    {
                        Context context = ((RemoteStateStore) source).context;
                        // getPackageInfo throws the checked NameNotFoundException if the package
                        // is unknown; String.valueOf turns a null versionName into "null".
                        return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
                    }
                case 1:
                    {
                        BaseListFragment fragment = (PerformersListFragment) source;
                        int stable = PerformersListFragment.$stable;
                        ListViewModel.SavedFiltering filtering = fragment.savedFiltering;
                        FilteringHandler.Mode mode;
                        // No saved filtering, or one without a mode, gives Mode.DEFAULT.
                        if (filtering == null || (mode = filtering.mode) == null) {
                            mode = FilteringHandler.Mode.DEFAULT;
                        }
                        return CollectionsKt.listOf(new Object[]{mode, fragment.getModeFilters()});
                    }
                case 2:
                    {
                        // Inflated with no parent and without attaching, so each call makes a new,
                        // detached view.
                        View view = ((MainActivityBase) source).getLayoutInflater().inflate(2131427425, null, false);
                        // Every required child view must be present, otherwise the missing id is reported.
                        int id = 2131230879;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131230879);
                        if (imageView != null) {
                            id = 2131231157;
                            if ((Guideline) ViewBindings.findChildViewById(view, 2131231157) != null) {
                                id = 2131231361;
                                if ((ProgressBar) ViewBindings.findChildViewById(view, 2131231361) != null) {
                                    id = 2131231391;
                                    if ((Guideline) ViewBindings.findChildViewById(view, 2131231391) != null) {
                                        // Only the root layout and the image view go into the
                                        // binding; the two guidelines and the progress bar are
                                        // only checked to exist.
                                        return new ConstraintImageBinding((ConstraintLayout) view, imageView);
                                    }
                                }
                            }
                        }
                        String resourceName = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                case 3:
                    // The boolean result is boxed to a Boolean.
                    return ((NotificationManagerCompat) source).areNotificationsEnabled();
                default:
                    {
                        Object[] objArr = new Object[0];
                        Unit unit = Unit.INSTANCE;
                        KClass kClass = Reflection.factory.getOrCreateKotlinClass(ContentSource.class);
                        BindingParams params = new BindingParams(Arrays.copyOf(objArr, 0));
                        // ContentSource is resolved from the binding scope with Unit as qualifier
                        // and no parameters, then passed through DateParser.parse.
                        Content content = ((ContentSource) DateParser.parse(((BindingScope) source).resolve(kClass, unit, params))).getActiveContent();
                        if (content != null) {
                            // Integer.toString never gives null, so "unknownVersion" is returned
                            // only when there is no active content.
                            String version = Integer.valueOf(content.getVersion()).toString();
                            if (version != null) {
                                return version;
                            }
                        }
                        return "unknownVersion";
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so this throw is never reached; it only lets the compiler
            // see that the method ends here.
            throw sneakyThrow(thrown);
        }
    }

    /** The value, read anew on each call (the agent's content version is read at each use). */
    public final Object getValue() {
        return invoke();
    }

    // Rethrows checked exceptions such as the package lookup failure without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
