/*
 * Two two-argument callbacks chosen by kind: one forwards touch events from a view to a captured
 * ConstraintLayout, and the other builds an InternalStorageManager from the captured owner and
 * CoreServices.
 */
package app.ui;

import Sc.p_2;

import Tc.m_2;

import app.ui3.DpConverter;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import core.CoreServices;

import storage.InternalStorageManager;

public final class TouchLambda implements p_2 {
    public final int kind;
    public final Object owner;

    public TouchLambda(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // Sc.p_2
    public final Object n(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                MotionEvent motionEvent = (MotionEvent) obj2;
                m_2.e(view, "<unused var>");
                m_2.e(motionEvent, "event");
                ConstraintLayout constraintLayout = (ConstraintLayout) this.owner;
                m_2.b(constraintLayout);
                DpConverter.forwardTouch(constraintLayout, motionEvent);
                // FALSE is returned after forwarding, whatever the layout did with the event.
                return Boolean.FALSE;
            default:
                ic.c_2 baseDataBinding = (ic.c_2) obj;
                gc.a_2 baseScreenController = (gc.a_2) obj2;
                m_2.e(baseDataBinding, "$this$bindProvider");
                m_2.e(baseScreenController, "it");
                // Both incoming arguments are only passed through m_2.e and are otherwise unused.
                // The manager is built from the owner's field a and the field a of
                // CoreServices.get().
                return new InternalStorageManager(((fc.e_2) this.owner).a, ((ec.b_2) CoreServices.get()).a);
        }
    }
}
