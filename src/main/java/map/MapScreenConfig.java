/*
 * Abstract map screen setup: it inflates the view binding VB from a LayoutInflater and a parent,
 * binds the data D into it, and supplies the map center.
 */
package map;

import kotlin.jvm.functions.Function2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yandex.mapkit.geometry.Point;

import kotlin.Unit;

public abstract class MapScreenConfig<D, VB extends ViewBinding> {
    public abstract Function2<VB, D, Unit> contentBinder();

    public abstract Point center();

    public abstract Function2<LayoutInflater, ViewGroup, VB> viewInflater();

    public abstract D data();
}
