/*
 * Builds explicit Intents that target a given component class, copies key/value pairs onto them as
 * extras, and starts an activity or a service with the result. Both start helpers go through
 * createIntent(), which calls fillIntentArguments() only when at least one pair is given.
 * fillIntentArguments() walks the pairs in array order and picks a putExtra overload from the
 * runtime type of each value, testing the types in a fixed order. It throws AnkoException for a
 * value it cannot store. Nothing is kept between calls, since every member is static.
 */
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

import org.jetbrains.anko.AnkoException;

/**
 * A final holder of static helpers with no fields, so calls share no state through this class.
 */
public final class AnkoInternals {
    /**
     * Returns what Context.startService() returns: the name of the service that was started or is
     * already running, or null when no such service exists. The intent is built first, so an
     * unsupported extra throws before startService() is called.
     */
    public static final ComponentName internalStartService(Context ctx, Class<? extends Service> service, Pair<String, ? extends Object>[] params) {
        return ctx.startService(createIntent(ctx, service, params));
    }

    /**
     * Builds the same explicit intent as createIntent() and launches it; an unsupported extra type throws
     * before anything is started.
     */
    public static final void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String, ? extends Object>[] params) {
        ctx.startActivity(createIntent(ctx, activity, params));
    }

    /**
     * Each Pair's first element becomes the extra name and its second the value, applied in array
     * order; a later pair with the same key replaces the earlier extra, because Intent extras are
     * kept by name. An empty array yields a bare intent with only the component set, and a null
     * array throws NullPointerException on params.length.
     */
    public static final <T> Intent createIntent(Context ctx, Class<? extends T> clazz, Pair<String, ? extends Object>[] params) {
        // The Intent(Context, Class) constructor sets the explicit component from the context's
        // package and the given class, so no action or intent filter is involved in resolving it.
        Intent intent = new Intent(ctx, clazz);
        if (!(params.length == 0)) {
            fillIntentArguments(intent, params);
        }
        return intent;
    }

    /**
     * The tests run in this order: null, then the boxed number, character, boolean and text types,
     * then Serializable, Bundle and Parcelable, then arrays. The boxed types come before
     * Serializable even though each of them implements it, so they reach the primitive putExtra
     * overloads as unboxed values.
     */
    private static final void fillIntentArguments(Intent intent, Pair<String, ? extends Object>[] params) {
        for (Pair<String, ? extends Object> pair : params) {
            Object v = pair.getSecond();
            if (v == null) {
                // A bare null would match several putExtra overloads, so the cast selects
                // putExtra(String, Serializable) and stores a null extra under the key instead of
                // skipping the pair.
                intent.putExtra(pair.getFirst(), (Serializable) null);
            } else if (v instanceof Integer) {
                // Unboxing with intValue() selects putExtra(String, int); the same pattern below
                // picks the long, float, double, char, short and boolean overloads.
                intent.putExtra(pair.getFirst(), ((Number) v).intValue());
            } else {
                if (v instanceof Long) {
                    intent.putExtra(pair.getFirst(), ((Number) v).longValue());
                } else {
                    if (v instanceof CharSequence) {
                        intent.putExtra(pair.getFirst(), (CharSequence) v);
                    } else {
                        if (v instanceof String) {
                            intent.putExtra(pair.getFirst(), (String) v);
                        } else {
                            if (v instanceof Float) {
                                intent.putExtra(pair.getFirst(), ((Number) v).floatValue());
                            } else {
                                if (v instanceof Double) {
                                    intent.putExtra(pair.getFirst(), ((Number) v).doubleValue());
                                } else {
                                    if (v instanceof Character) {
                                        intent.putExtra(pair.getFirst(), ((Character) v).charValue());
                                    } else {
                                        if (v instanceof Short) {
                                            intent.putExtra(pair.getFirst(), ((Number) v).shortValue());
                                        } else {
                                            if (v instanceof Boolean) {
                                                intent.putExtra(pair.getFirst(), ((Boolean) v).booleanValue());
                                            } else {
                                                if (v instanceof Serializable) {
                                                    intent.putExtra(pair.getFirst(), (Serializable) v);
                                                } else {
                                                    // A Bundle or Parcelable value reaches these tests
                                                    // only when it is not also Serializable.
                                                    if (v instanceof Bundle) {
                                                        intent.putExtra(pair.getFirst(), (Bundle) v);
                                                    } else {
                                                        if (v instanceof Parcelable) {
                                                            intent.putExtra(pair.getFirst(), (Parcelable) v);
                                                        } else {
                                                            if (v instanceof Object[]) {
                                                                Object[] vA = (Object[]) v;
                                                                if (vA instanceof CharSequence[]) {
                                                                    intent.putExtra(pair.getFirst(), (Serializable) vA);
                                                                } else {
                                                                    if (vA instanceof String[]) {
                                                                        intent.putExtra(pair.getFirst(), (Serializable) vA);
                                                                    } else {
                                                                        if (vA instanceof Parcelable[]) {
                                                                            intent.putExtra(pair.getFirst(), (Serializable) vA);
                                                                        } else {
                                                                            throw new AnkoException("Intent extra " + pair.getFirst() + " has wrong type " + ((Object[]) v).getClass().getName());
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                if (v instanceof int[]) {
                                                                    intent.putExtra(pair.getFirst(), (int[]) v);
                                                                } else {
                                                                    if (v instanceof long[]) {
                                                                        intent.putExtra(pair.getFirst(), (long[]) v);
                                                                    } else {
                                                                        if (v instanceof float[]) {
                                                                            intent.putExtra(pair.getFirst(), (float[]) v);
                                                                        } else {
                                                                            if (v instanceof double[]) {
                                                                                intent.putExtra(pair.getFirst(), (double[]) v);
                                                                            } else {
                                                                                if (v instanceof char[]) {
                                                                                    intent.putExtra(pair.getFirst(), (char[]) v);
                                                                                } else {
                                                                                    if (v instanceof short[]) {
                                                                                        intent.putExtra(pair.getFirst(), (short[]) v);
                                                                                    } else {
                                                                                        if (v instanceof boolean[]) {
                                                                                            intent.putExtra(pair.getFirst(), (boolean[]) v);
                                                                                        } else {
                                                                                            // Any other value fails the whole call with
                                                                                            // AnkoException; extras from earlier pairs stay on
                                                                                            // this intent, but internalStartActivity() and internalStartService() never start the
                                                                                            // component.
                                                                                            throw new AnkoException("Intent extra " + pair.getFirst() + " has wrong type " + v.getClass().getName());
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
